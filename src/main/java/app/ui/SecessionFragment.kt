/*
 * Runs the secession screen, listing the SearchStateViewModel's options in a radio group and
 * carrying out the secession once the user confirms. Both fragment-result listeners are registered
 * in onCreateView, before any dialog can deliver a result: ResultListener mode 0 for KEY_CONFIRM
 * and mode 1 for KEY_RESULT. onViewCreated then attaches observers for the state and cache
 * LiveData before it starts loading the options in the view model's scope. reasonId is the shared
 * value through which the chosen reason reaches ResultListener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import java.util.ArrayList

import net.melvodex.view.ui.MainActivity

import app.databinding.RadioBinding

import app.dto.SecessionOption

import app.sync.SearchStateViewModel
import app.sync.loadSecessionOptionsLauncher

class SecessionFragment : Fragment() {
  lateinit var binding: RadioBinding
  /**
   * ResultListener reads this when the user confirms the secession.
   */
  @JvmField var reasonId = DEFAULT_ID

  val listItems = ArrayList<SecessionOption>()
  val secessionViewModel: SearchStateViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = RadioBinding.inflate(inflater, container, false).apply { viewModel = this@SecessionFragment }
    (activity as MainActivity).also {
      setFragmentResultListener("KEY_CONFIRM", ResultListener(this, 0))
      setFragmentResultListener("KEY_RESULT", ResultListener(this, 1))
      MainActivity.showWebView(it)
    }
    return binding.root
  }

  /**
   * Hides the progress overlay when the view is torn down, so an overlay shown for an Idle state
   * does not outlive this screen.
   */
  override fun onDestroyView() {
    super.onDestroyView()
    (activity as MainActivity).hideProgress()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // An Idle state shows the progress overlay and any other state hides it. The options fill
    // the radio group; the execute result opens the KEY_RESULT dialog.
    secessionViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
      SecessionOptionsCallback(this).invoke(state)
    }
    secessionViewModel.cache.observe(viewLifecycleOwner) { state ->
      SecessionResultCallback(this).invoke(state)
    }
    secessionViewModel.viewModelScope.launch { loadSecessionOptionsLauncher(secessionViewModel) }
  }

  companion object {
    private const val DEFAULT_ID = 0
  }
}

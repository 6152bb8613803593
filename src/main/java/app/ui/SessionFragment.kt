package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels

import java.util.ArrayList

import net.melvodex.view.ui.MainActivity

import app.databinding.SessionBinding

import app.dto.Idle

import app.sync.SessionViewModel

class SessionFragment : Fragment() {
  private lateinit var binding: SessionBinding
  /**
   * ResultListener reads this when the user confirms the session.
   */
  var sessionId = DEFAULT_ID

  private val listItems = ArrayList<Any>()
  val sessionViewModel: SessionViewModel by viewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = SessionBinding.inflate(inflater, container, false).apply { viewModel = this@SessionFragment }
    (activity as MainActivity).also {
      // The mode picks the handler: 0 for the confirmation answer, 1 for the final result.
      setFragmentResultListener("KEY_CONFIRM", ResultListener(this, 0))
      setFragmentResultListener("KEY_RESULT", ResultListener(this, 1))
      MainActivity.setupScreen(it)
    }
    return binding.root
  }

  override fun onDestroyView() {
    // Progress is hidden here so that an overlay shown for an Idle state does not outlive the
    // view.
    super.onDestroyView()
    (activity as MainActivity).hideProgress()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // An Idle state shows the progress overlay and any other state hides it. The error stream
    // below follows the same rule.
    sessionViewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
      if (state is Idle) {
        (activity as MainActivity).showProgress()
      } else {
        (activity as MainActivity).hideProgress()
      }
    }
    sessionViewModel.errorLiveData.observe(viewLifecycleOwner) { state ->
      if (state is Idle) {
        (activity as MainActivity).showProgress()
      } else {
        (activity as MainActivity).hideProgress()
      }
    }
    sessionViewModel.loadSessions()
  }

  companion object {
    private const val DEFAULT_ID = 0
  }
}

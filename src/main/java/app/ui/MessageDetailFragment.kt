/*
 * Shows one message's details inside MainActivity. onCreateView inflates the layout, sets nav icon
 * 1 and the web view on the host, sends back presses to the parent back stack and makes links in
 * the title clickable. onViewCreated then observes the view model's messages and starts a load for
 * the id that newInstance stores under ARG_MESSAGE_ID. onDestroyView hides the progress indicator
 * again.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.databinding.FragmentInformationBinding
import app.dto.CheckedState
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import dialog.ErrorDialog
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.InformationLauncher
import app.sync.MessageViewModel

class MessageDetailFragment : Fragment() {
    lateinit var binding: FragmentInformationBinding
    private val viewModel by viewModels<MessageViewModel>()
    val linkTransformFilter = LinkTransformFilter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_information, container, false)
        // Fails fast when the fragment is not hosted by MainActivity
        activity as MainActivity
        (activity as MainActivity).updateNavIcons(1)
        MainActivity.showWebView(activity as MainActivity)
        // Passing the fragment as owner keeps this callback active only while the fragment is
        // started and removes it when the fragment is destroyed, so back pops this screen instead
        // of reaching the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
        binding.titleView.movementMethod = UrlLinkMovementMethod(this)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The notice text and date are shown by StateHandler mode 0.
        viewModel.messages.observe(viewLifecycleOwner, ObserverAdapter(16, StateHandler(this, 0)))
        // A missing id argument reads as 0 rather than failing, so the load receives 0.
        val messageId = requireArguments().getLong("ARG_MESSAGE_ID")
        // The load runs in viewModelScope, so it outlives the view and is cancelled only when the
        // view model is cleared; each newly created view starts another load.
        viewModel.viewModelScope.launch { InformationLauncher(viewModel, messageId).invoke() }
    }

    /**
     * Idle shows progress, EmptyEvent hides it, and ErrorEvent hides it and shows the error
     * message in a dialog; any other state is ignored.
     */
    private fun handleState(state: CheckedState) {
        if (state is Idle) {
            (activity as MainActivity).showProgress()
        } else if (state is EmptyEvent) {
            (activity as MainActivity).hideProgress()
        } else if (state is ErrorEvent) {
            (activity as MainActivity).hideProgress()
            ErrorDialog.newInstance(state.error.message).show(parentFragmentManager, "")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(messageId: Long): MessageDetailFragment =
            MessageDetailFragment().apply { arguments = bundleOf("ARG_MESSAGE_ID" to messageId) }
    }
}

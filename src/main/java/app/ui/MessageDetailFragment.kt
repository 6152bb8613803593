package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.TextPairBase2Binding
import dialog.ErrorDialog
import dto.Done
import dto.Failure
import dto.Loading
import dto.UiState
import net.melvodex.view.ui.MainActivity
import app.sync.MessageViewModel

class MessageDetailFragment : Fragment() {
    private lateinit var binding: TextPairBase2Binding
    private val viewModel by viewModels<MessageViewModel>()
    val linkTransformFilter = LinkTransformFilter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TextPairBase2Binding.inflate(inflater, container, false)
        // Fails fast when the fragment is not hosted by MainActivity
        activity as MainActivity
        (activity as MainActivity).updateNavIcons(1)
        MainActivity.showWebContent(activity as MainActivity)
        // The callback is tied to this fragment's lifecycle, so back presses pop the back stack
        // only while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            parentFragmentManager.popBackStack()
        }
        binding.titleView.movementMethod = UrlLinkMovementMethod(this)
        return binding.root
    }

    /**
     * Hides any progress left showing when the view goes away while a load is still running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.messages.observe(viewLifecycleOwner) { handleState(it) }
        // A missing id argument reads as 0 rather than failing, so load receives 0.
        val messageId = requireArguments().getLong("ARG_MESSAGE_ID")
        viewModel.load(messageId)
    }

    /**
     * Each state toggles the activity's progress indicator; a failure also hides it before showing
     * the error dialog.
     */
    private fun handleState(state: UiState) {
        if (state is Loading) {
            (activity as MainActivity).showProgress()
        } else if (state is Done) {
            (activity as MainActivity).hideProgress()
        } else if (state is Failure) {
            (activity as MainActivity).hideProgress()
            ErrorDialog.newInstance(state.error.message).show(parentFragmentManager, "")
        }
    }
}

package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.InputBarBinding
import dialog.ErrorDialog
import dto.Done
import dto.Failure
import dto.Loading
import net.melvodex.view.ui.MainActivity
import app.sync.PostSubmitViewModel

class InquiryFragment : Fragment() {
    private lateinit var binding: InputBarBinding
    private val viewModel by viewModels<PostSubmitViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputBarBinding.inflate(inflater, container, false).apply {
            fragment = this@InquiryFragment
        }
        // Fails fast when the fragment is not hosted by MainActivity
        activity as MainActivity
        (activity as MainActivity).updateNavIcons(7)
        // Called on every view creation, so returning to this screen reapplies the web content
        // state.
        MainActivity.showWebContent(activity as MainActivity)
        return binding.root
    }

    /**
     * Hides any progress left showing when the view goes away while a submit is still running.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Progress follows the submit state; a failure hides it and shows the error message in a
        // dialog.
        viewModel.helper.observe(viewLifecycleOwner) { state ->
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
}

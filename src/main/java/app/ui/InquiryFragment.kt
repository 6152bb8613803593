package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.databinding.InputBarBinding
import app.ui.events.UiEventLambda
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.PostSubmitViewModel

class InquiryFragment : Fragment() {
    lateinit var binding: InputBarBinding
    val viewModel by viewModels<PostSubmitViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<InputBarBinding>(inflater, R.layout.fragment_inquiry, container, false).apply {
            fragment = this@InquiryFragment
        }
        // Fails fast when the fragment is not hosted by MainActivity
        activity as MainActivity
        (activity as MainActivity).updateNavIcons(7)
        // Called on every view creation, so returning to this screen reapplies the web content
        // state.
        MainActivity.showWebView(activity as MainActivity)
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
        // Progress follows the submit state; a sent inquiry clears the input and shows the sent
        // dialog, a failure shows the error message in a dialog (UiEventLambda 11).
        viewModel.helper.observe(viewLifecycleOwner, ObserverAdapter(11, UiEventLambda(11, this)))
    }
}

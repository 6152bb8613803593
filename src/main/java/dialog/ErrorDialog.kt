package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.DialogConfirmBinding
import net.melvodex.R

/**
 * Full-screen message dialog with one OK. With a request key, OK also sends an empty fragment
 * result under that key (the binding does it), so the screen that showed it can go on.
 */
class ErrorDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // mViewModel is this dialog, so OK can dismiss it and read ARG_REQUEST_KEY.
        val binding: DialogConfirmBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_alert, container, false)
        binding.mViewModel = this
        // A missing or null message shows as empty text.
        binding.messageText.text = requireArguments().getString(ARG_MESSAGE)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown. Full size with a transparent background
        // lets the layout draw its own backdrop.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"

        @JvmStatic
        fun newInstance(requestKey: String, message: String?): ErrorDialog = ErrorDialog().apply {
            arguments = bundleOf(ARG_REQUEST_KEY to requestKey, ARG_MESSAGE to message)
        }

        @JvmStatic
        fun newInstance(message: String?): ErrorDialog = newInstance("", message)
    }
}

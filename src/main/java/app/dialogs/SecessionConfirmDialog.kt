package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.ChoiceDialogBinding
import net.melvodex.R

/**
 * Full-screen yes/no confirmation of the account deletion (fragment_custom_dialog_confirm_secession).
 * Either answer closes it and sends RESULT_CHOICE (true/false) under ARG_REQUEST_KEY; the binding
 * does it.
 */
class SecessionConfirmDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: ChoiceDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_confirm_secession, container, false)
        // The layout calls back into this fragment for both answers.
        binding.mViewModel = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}

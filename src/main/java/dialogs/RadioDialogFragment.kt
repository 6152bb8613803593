package dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.RadioDialogBinding
import app.dto.SelectionList
import net.melvodex.R
import java.io.Serializable

/**
 * Picker: one radio button per option. OK sends RESULT_SELECTED_KEY under ARG_REQUEST_KEY (the
 * binding does it, with the checked button's id); Cancel only closes.
 *
 * ARG_TYPE 1 (prefectures) and 2 (cities) are lists: the value sent is the position in the list,
 * which is what SelectionResultListener and PickerResultListener read. Any other type is a menu
 * whose option keys are sent as they are (ComposeMenuLambda's 1 and 2); its title is ARG_MESSAGE.
 */
class RadioDialogFragment : DialogFragment() {
    /** The checked option (written by the binding's RadioCheckListener). */
    @JvmField
    var selectedId: Int? = null

    /** The shown dialog, which the binding's buttons dismiss. */
    @JvmField
    var dialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RadioDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_radio, container, false)
        binding.viewModel = this
        binding.invalidateAll()
        val args = requireArguments()
        // A missing type reads as 0, so the dialog is a menu.
        val type = args.getInt(ARG_TYPE)
        binding.messageView.text = when (type) {
            1 -> getString(R.string.text_select_prefecture)
            2 -> getString(R.string.text_select_city)
            else -> args.getString(ARG_MESSAGE, "")
        }
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val options = (args.getSerializable(ARG_OPTIONS) as? Map<Int, String>).orEmpty()
        val selected = args.getInt(ARG_SELECTED)
        options.entries.forEachIndexed { position, (key, label) ->
            val id = if (type == 1 || type == 2) position else key
            binding.optionGroup.addView(RadioButton(requireContext()).apply {
                this.id = id
                text = label
            })
        }
        // selected must be built the same way as the ids, as a position or a key. A value that
        // matches no button leaves nothing checked, while selectedId still holds it.
        binding.optionGroup.check(selected)
        // Holds the preselection until RadioCheckListener records a new choice, so OK with no
        // change sends the preselection.
        selectedId = selected
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog = requireDialog()
        requireDialog().window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        const val ARG_REQUEST_KEY = "ARG_REQUEST_KEY"
        const val ARG_TYPE = "ARG_TYPE"
        const val ARG_MESSAGE = "ARG_MESSAGE"
        const val ARG_OPTIONS = "ARG_OPTIONS"
        const val ARG_SELECTED = "ARG_SELECTED"

        /** A list picker (type 1 prefectures, 2 cities); selected is a position. */
        @JvmStatic
        fun newInstance(requestKey: String, type: Int, options: Map<Int, String>, selected: Int): RadioDialogFragment =
            RadioDialogFragment().apply {
                // Options are copied into a LinkedHashMap, so the Bundle holds a Serializable that
                // keeps their order.
                arguments = bundleOf(ARG_REQUEST_KEY to requestKey, ARG_TYPE to type,
                    ARG_OPTIONS to LinkedHashMap(options) as Serializable, ARG_SELECTED to selected)
            }

        /** A list picker from the options and preselection the bindings build. */
        @JvmStatic
        fun newInstance(requestKey: String, type: Int, list: SelectionList): RadioDialogFragment =
            newInstance(requestKey, type, list.options, list.selected)

        /** A menu titled message from the options and preselection the bindings build. */
        @JvmStatic
        fun newInstance(requestKey: String, message: String, list: SelectionList): RadioDialogFragment =
            newInstance(requestKey, message, list.options, list.selected)

        /** A menu titled message; selected and the value sent are option keys. */
        @JvmStatic
        fun newInstance(requestKey: String, message: String, options: Map<Int, String>, selected: Int): RadioDialogFragment =
            RadioDialogFragment().apply {
                // Type 0 makes it a menu titled by message.
                arguments = bundleOf(ARG_REQUEST_KEY to requestKey, ARG_TYPE to 0, ARG_MESSAGE to message,
                    ARG_OPTIONS to LinkedHashMap(options) as Serializable, ARG_SELECTED to selected)
            }
    }
}

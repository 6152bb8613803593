/*
 * Shows the form for writing a post, hands picked attachments to the form and routes dialog
 * results and view model events to mode-numbered handlers. The attachment picker stores exactly
 * one uri, in either the image field or the video field. Confirmation dialogs reach this fragment
 * only through fragment result keys, each mapped to a SubmitPostLambda mode. The activity-scoped
 * BoardViewModel and this fragment's own PointViewModel emit through observers tied to the view
 * lifecycle, and both start loading each time the view is created.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.databinding.EditFormBindingBase
import app.sync.PointViewModel
import app.sync.CategoriesLauncher
import app.sync.actionPointDispatch
import app.sync.BoardViewModel
import dialog.ConfirmDialog
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

/**
 * Form screen for a post. Shares the activity-scoped BoardViewModel with other screens and
 * owns its own PointViewModel.
 */
class PostFragment : Fragment() {
    /**
     * Activity-scoped, so the same instance and its loaded data are shared with SearchFragment and
     * survive this fragment being popped.
     */
    val postViewModel: BoardViewModel by activityViewModels()
    /**
     * Fragment-scoped; its viewModelScope is cancelled when this fragment is destroyed.
     */
    private val pointViewModel: PointViewModel by viewModels()

    @JvmField var categories: List<Any?> = emptyList()

    /** Uri of the picked image (attachmentImageUri) or video (attachmentVideoUri); the other stays blank. */
    @JvmField var attachmentImageUri: String = ""
    @JvmField var attachmentVideoUri: String = ""
    var body: String = ""
    @JvmField var selectedIndex: Int = -1

    lateinit var binding: EditFormBindingBase
    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * reaches STARTED. A null uri keeps the previous attachment.
     */
    @JvmField val pickAttachmentLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            // The type comes from the content resolver, so a null or non-video type counts as an
            // image: "video/mp4" fills attachmentVideoUri and clears attachmentImageUri, while
            // "image/png" does the reverse.
            val isVideo = requireContext().contentResolver.getType(uri)?.startsWith("video/") == true
            attachmentImageUri = if (isVideo) "" else uri.toString()
            attachmentVideoUri = if (isVideo) uri.toString() else ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<EditFormBindingBase>(
            inflater,
            R.layout.fragment_bbs_post,
            container,
            false
        ).also {
            binding = it
            // The layout's viewModel variable is set to this fragment, not to a ViewModel.
            it.viewModel = this
            binding.setActivity(activity as MainActivity)
            // Each key goes to SubmitPostLambda with its own mode (0, 1, 2), so a key and its mode
            // must stay paired; registering again on view recreation replaces the listener for
            // that key.
            setFragmentResultListener("KEY_CHOOSE_ATTACHMENT") { key, bundle -> SubmitPostLambda(this, 0).invoke(key, bundle) }
            setFragmentResultListener("KEY_CONFIRM_WRITE") { key, bundle -> SubmitPostLambda(this, 1).invoke(key, bundle) }
            setFragmentResultListener("KEY_CONFIRM_DELETE") { key, bundle -> SubmitPostLambda(this, 2).invoke(key, bundle) }
            // Delete asks first; its OK sends KEY_CONFIRM_DELETE.
            it.root.findViewById<View>(R.id.button_delete).setOnClickListener {
                // Shown on parentFragmentManager because setFragmentResultListener listens on that
                // same manager, so the dialog's result reaches the listener registered for mode 2.
                ConfirmDialog.newInstance("KEY_CONFIRM_DELETE", getString(R.string.dialog_confirm_delete_bbs)).show(parentFragmentManager, "")
            }
        }.also {
            val activity = activity as MainActivity
            // Passes the same nav index as SearchFragment.
            activity.updateNavIcons(2)
        }.also { _ ->
            MainActivity.showWebView(activity as MainActivity)
        }.root
    }

    override fun onDestroyView() {
        // Hiding progress here keeps a spinner started for this form from staying on screen after
        // the form closes.
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        postViewModel.resultLiveData.observe(viewLifecycleOwner, Observer<Any?> { FormEventHandler(this, 0).invoke(it) })
        postViewModel.helper.observe(viewLifecycleOwner, Observer<Any?> { FormEventHandler(this, 1).invoke(it) })

        pointViewModel.heightLiveData.observe(viewLifecycleOwner, Observer<Any?> { FormEventHandler(this, 2).invoke(it) })

        // Runs in the activity-scoped model's scope, so this load is not cancelled when the user
        // leaves the form.
        postViewModel.viewModelScope.launch { CategoriesLauncher(postViewModel)() }
        pointViewModel.viewModelScope.launch { actionPointDispatch(pointViewModel, 0) }
    }
}

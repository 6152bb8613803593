/*
 * Hosts one chat screen: it reads a user id and a message id from its arguments, sets up a
 * reversed message list with endless scrolling, and registers fragment-result, back-press and
 * LiveData listeners. Every listener delegates to MessageEventHandler or ConfirmResultListener,
 * and these read and write the public fields here, so the fields are state shared by the fragment,
 * its adapter and the handlers. Because binding and messageAdapter are lateinit and the handlers
 * use them, onCreateView must run before any observer fires. Loading starts only at the end of
 * onViewCreated, after all observers are attached.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SearchListBinding
import app.sync.DetailViewModel
import app.sync.PointViewModel
import app.sync.MessageViewModel
import app.sync.RegistrationViewModel
import app.sync.SearchParamsViewModel
import callback.ActivityResultHandler
import dialog.ErrorDialog
import app.dto.LoginUser
import app.dto.UserProfile
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class MessageFragment : Fragment() {
    lateinit var binding: SearchListBinding
    /**
     * 0 means no thread exists yet; it is replaced by the id carried in a MessageIdResult.
     */
    var messageId: Long = 0
    var userId: Int = 0
    /** The picked photo's Uri (attachmentImageUri) and the picked video's Uri (attachmentVideoUri), sent with the next message. */
    var attachmentImageUri = ""
    var attachmentVideoUri = ""
    /**
     * Value from the loading LiveData, or -1 when none has arrived or the value was null.
     */
    var pickedIndex = -1
    /**
     * currentUser is the loaded chat profile that holds favourite and report state; loginUser
     * supplies the title nickname and the profile on sent rows.
     */
    var currentUser = UserProfile()
    var loginUser = LoginUser()
    lateinit var messageAdapter: MessageAdapter
    /**
     * viewModels() scopes these three to this fragment, while activityViewModels() shares the next
     * two across the activity, so their state outlives this fragment.
     */
    val chatViewModel: DetailViewModel by viewModels()
    val messageViewModel: MessageViewModel by viewModels()
    val userActionViewModel: PointViewModel by viewModels()
    private val profileViewModel: RegistrationViewModel by activityViewModels()
    val blockViewModel: SearchParamsViewModel by activityViewModels()
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started.
     */
    val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(21, this)
    )

    companion object {
        const val DEFAULT_ID = 0

        /** The chat with a user (by id) or of an existing thread (by message id). */
        @JvmStatic
        fun newInstance(userId: Int, messageId: Long): MessageFragment =
            MessageFragment().apply { arguments = bundleOf("ARG_USER_ID" to userId, "ARG_MESSAGE_ID" to messageId) }
    }

    /**
     * Hides any spinner left by a pending request, because lifecycle-bound observers stop
     * receiving updates while the fragment is not started, so the handlers could not hide it.
     */
    override fun onPause() {
        super.onPause()
        val activity = activity as MainActivity
        activity.hideProgress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message, container, false)
        // Gives the layout's binding expressions access to this fragment.
        binding.fragment = this
        val mainActivity = activity as MainActivity
        // Each result key gets its own kind in ConfirmResultListener, which decides how that
        // result is handled: 0 report, 1 report/block choice, 2 block, 3 favourite, 4 attachment.
        setFragmentResultListener("KEY_FAVORITE", ConfirmResultListener(this, 3))
        setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK", ConfirmResultListener(this, 1))
        setFragmentResultListener("KEY_REPORT", ConfirmResultListener(this, 0))
        setFragmentResultListener("KEY_BLOCK", ConfirmResultListener(this, 2))
        setFragmentResultListener("KEY_CHOOSE_ATTACHMENT", ConfirmResultListener(this, 4))
        MainActivity.showWebView(activity as MainActivity)
        // Back button returns through the activity
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = MessageEventHandler(this, 5)
        )
        // requireArguments throws when no arguments were set; a missing message id or user id
        // reads as 0.
        messageId = requireArguments().getLong("ARG_MESSAGE_ID", DEFAULT_ID.toLong())
        userId = requireArguments().getInt("ARG_USER_ID", 0)
        messageAdapter = MessageAdapter(this)
        binding.listView.setAdapter(messageAdapter)
        // The list is vertical and reversed, so position 0 sits at the bottom;
        // that is why scrolling to 0 shows the first item loaded.
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
        layoutManager.setStackFromEnd(true)
        binding.listView.setLayoutManager(layoutManager)
        binding.listView.addOnScrollListener(EndlessScrollListener(layoutManager, this, 0))
        return binding.getRoot()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and a recreated view does not stack duplicate handlers.
        profileViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(16, MessageEventHandler(this, 0))
        )
        chatViewModel.cache.observe(
            viewLifecycleOwner,
            ObserverAdapter(16, MessageEventHandler(this, 1))
        )
        messageViewModel.messages.observe(
            viewLifecycleOwner,
            ObserverAdapter(16, MessageEventHandler(this, 2))
        )
        messageViewModel.sendStatus.observe(
            viewLifecycleOwner,
            ObserverAdapter(16, MessageEventHandler(this, 3))
        )
        userActionViewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            ObserverAdapter(16, MessageEventHandler(this, 4))
        )
        // Load messages by user id or by message id
        if (messageId == DEFAULT_ID.toLong() && userId > 0) {
            // For example, newInstance(42, 0) calls loadMessageId(42), newInstance(42, 7) calls
            // loadUser(42, 7), and newInstance(0, 0) shows the common error; a positive message id
            // always takes the second branch.
            messageViewModel.loadMessageId(userId)
        } else if (messageId > 0) {
            chatViewModel.loadUser(userId, messageId)
        } else {
            // Reached when neither id is usable, e.g. both are 0, or the user id is 0 or negative
            // and there is no message id.
            val message = getString(R.string.error_common)
            val errorDialog = ErrorDialog.newInstance(message)
            errorDialog.show(getChildFragmentManager(), "")
        }
    }
}

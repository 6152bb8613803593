/*
 * Routes LiveData updates and the back press for MessageFragment through one callable, and the
 * caseIndex given at construction selects the branch. The fragment wires index 0 to the login
 * user, 1 to the profile cache, 2 to message pages, 3 to send status, 4 to the loading value and 5
 * to the back press. Branches write shared state on the fragment (loginUser, currentUser,
 * messageId, pickedIndex, the attachment fields) and on its adapter, then start further loads
 * whose results arrive through other branches. For example, a MessageIdResult in case 3 calls
 * loadUser on the view model whose cache case 1 observes, and the profile handled there calls
 * fetchMessages, whose page case 2 shows.
 */
package app.ui

import dialog.ErrorDialog
import app.dto.BlockResult
import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.FavoriteResult
import app.dto.Idle
import app.dto.LoginUser
import app.dto.MessageIdResult
import app.dto.Messages
import app.dto.ReportResult
import app.dto.ResultEvent
import app.dto.MessageSent
import app.dto.UserProfile
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

// Event handlers, invoked when observed values change or back is pressed
class MessageEventHandler(
    private val fragment: MessageFragment,
    private val caseIndex: Int
) : (Any?) -> Unit {

    /**
     * Each case casts p1 without a check, so the value must have the type of the source the
     * fragment wired to that index, or a ClassCastException is thrown.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The login user also becomes the adapter's partner, so sent rows bound after this
                // show its avatar and nickname.
                val profile = p1 as LoginUser
                fragment.loginUser = profile
                fragment.messageAdapter.partner = profile
            }
            1 -> {
                // Display user details and update UI
                val profileState = p1 as CheckedState
                // Idle is treated as loading and shows the spinner; ResultEvent and ErrorEvent
                // hide it again.
                if (profileState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (profileState is ResultEvent<*>) {
                    val activity = fragment.activity as MainActivity
                    activity.hideProgress()
                    val result = profileState.result
                    // A loaded profile resets the thread: adapter items are cleared and paging
                    // restarts at 0, so the next page replaces the list instead of extending it.
                    // While messageId is still 0, nothing is fetched here and the list stays
                    // empty.
                    if (result is UserProfile) {
                        val profile = result
                        fragment.currentUser = profile
                        // The two strings are joined with no separator, e.g. pointModeText "A" and
                        // originalNickName "B" give "AB".
                        val subtitle = "${profile.pointModeText}${profile.originalNickName}"
                        fragment.binding.subtitleText.text = subtitle
                        // The nickname comes from loginUser, set by case 0, not from the loaded
                        // profile, so it stays empty until the login user has arrived.
                        val nickname = fragment.loginUser.nickname
                        fragment.binding.titleText.text = nickname
                        // loadActionPoint with 14 runs only for users who are not unlimited, while
                        // the call with 9 runs for every loaded profile.
                        if (!fragment.currentUser.isUnlimited) {
                            fragment.userActionViewModel.loadActionPoint(14, fragment.currentUser.userId)
                        }
                        fragment.userActionViewModel.loadActionPoint(9, fragment.currentUser.userId)
                        fragment.messageAdapter.user = fragment.currentUser
                        fragment.messageAdapter.items.clear()
                        fragment.messageViewModel.page = 0
                        if (fragment.messageId > 0L) {
                            (fragment.activity as MainActivity).showProgress()
                            fragment.messageViewModel.fetchMessages(fragment.messageId)
                        }
                        return
                    }
                    val message: String
                    // A favourite result that is neither an add nor a remove returns with no
                    // dialog and no state change.
                    if (result is FavoriteResult) {
                        if (result.isAdd) {
                            fragment.currentUser.isFavorite = true
                            message = fragment.getString(R.string.dialog_add_favorite_result)
                        } else if (result.isRemove) {
                            fragment.currentUser.isFavorite = false
                            message = fragment.getString(R.string.dialog_remove_favorite_result)
                        } else {
                            return
                        }
                    } else if (result is ReportResult) {
                        fragment.currentUser.isReport = true
                        message = fragment.getString(R.string.dialog_report_result)
                    } else if (result is BlockResult) {
                        // Blocking filters the user out through the activity-scoped view model,
                        // shows the confirmation and then leaves this screen through
                        // popOrOpenHome, so the shared dialog at the end is skipped.
                        fragment.blockViewModel.filterByUser(fragment.currentUser)
                        val blockMessage = fragment.getString(R.string.dialog_block_result)
                        // Show confirmation dialog
                        val dialog = ErrorDialog.newInstance(blockMessage)
                        dialog.show(fragment.childFragmentManager, "")
                        val mainActivity = fragment.activity as MainActivity
                        mainActivity.popOrOpenHome()
                        return
                    } else {
                        // Any other result type is ignored and shows no dialog.
                        return
                    }
                    val dialog2 = ErrorDialog.newInstance(message)
                    dialog2.show(fragment.childFragmentManager, "")
                } else if (profileState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    val errorResult = profileState.error
                    // Point errors get a toast instead of a dialog, and every other error shows
                    // its message in an ErrorDialog.
                    if (errorResult.isPointError) {
                        (fragment.activity as MainActivity).showNotEnoughPointToast()
                    } else {
                        val message = errorResult.message
                        val dialog = ErrorDialog.newInstance(message)
                        dialog.show(fragment.childFragmentManager, "")
                    }
                }
            }
            2 -> {
                val messagesState = p1 as CheckedState
                if (messagesState is ResultEvent<*>) {
                    val result = messagesState.result
                    if (result is Messages) {
                        // The cast to List<Message> is unchecked, so a list holding another
                        // element type only fails later, when rows read their items.
                        val items = result.messages as List<app.dto.Message>
                        // Add new items to list and refresh page
                        fragment.messageAdapter.items.addAll(items)
                        // notifyDataSetChanged redraws the whole list, so this also shows any
                        // clear done in case 1 or case 3 before this page arrived.
                        fragment.messageAdapter.notifyDataSetChanged()
                        // Scroll to the start when the first page was loaded
                        if (fragment.messageViewModel.page == 0) {
                            fragment.binding.listView.scrollToPosition(0)
                        }
                        // The spinner is hidden only for a Messages result; any other result, or
                        // an Idle state, leaves it as it is in this case.
                        val activity = fragment.activity as MainActivity
                        activity.hideProgress()
                    }
                } else if (messagesState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    val errorState = messagesState.error
                    val message = errorState.message
                    val dialog = ErrorDialog.newInstance(message)
                    dialog.show(fragment.childFragmentManager, "")
                }
            }
            3 -> {
                val sendState = p1 as CheckedState
                if (sendState is Idle) {
                    val mainActivity = fragment.activity as MainActivity
                    mainActivity.showProgress()
                } else if (sendState is ResultEvent<*>) {
                    val mainActivity = fragment.activity as MainActivity
                    mainActivity.hideProgress()
                    val result = sendState.result
                    if (result is MessageIdResult) {
                        // The new thread id is stored before loadUser, so case 1 finds a messageId
                        // above 0 and fetches the messages once the profile arrives.
                        val messageId = result.messageId
                        fragment.messageId = messageId
                        val chatViewModel = fragment.chatViewModel
                        val userId = fragment.userId
                        chatViewModel.loadUser(userId, fragment.messageId)
                    } else if (result is MessageSent) {
                        // The field, attachmentVideoUri and attachmentImageUri are all cleared together so no
                        // leftover text or attachment is sent twice.
                        fragment.binding.inputField.text.clear()
                        fragment.attachmentVideoUri = ""
                        fragment.attachmentImageUri = ""
                        // With no thread yet, loadMessageId on the user id is called again;
                        // otherwise the thread is refetched from page 0.
                        if (fragment.messageId == 0L) {
                            val messageViewModel = fragment.messageViewModel
                            messageViewModel.loadMessageId(fragment.userId)
                        } else {
                            fragment.messageAdapter.items.clear()
                            fragment.messageViewModel.page = 0
                            val messageViewModel = fragment.messageViewModel
                            messageViewModel.fetchMessages(fragment.messageId)
                        }
                    }
                } else if (sendState is ErrorEvent) {
                    val mainActivity = fragment.activity as MainActivity
                    mainActivity.hideProgress()
                    val errorState = sendState.error
                    if (errorState.isPointError) {
                        (fragment.activity as MainActivity).showNotEnoughPointToast()
                    } else {
                        val message = errorState.message
                        val dialog = ErrorDialog.newInstance(message)
                        dialog.show(fragment.childFragmentManager, "")
                    }
                }
            }
            4 -> {
                val position = p1 as Int?
                val messageFragment = fragment
                // A null value maps to -1, which is also the value pickedIndex starts with.
                messageFragment.pickedIndex = position ?: -1
            }
            else -> {
                // Back button event handling
                val activity = fragment.activity as MainActivity
                activity.popOrOpenHome()
            }
        }
    }
}

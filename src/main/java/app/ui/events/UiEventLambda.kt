/*
 * Turns one Function1 object into many different UI callbacks. The constructor's type code picks a
 * branch in invoke, and target is cast to whatever that branch needs: a fragment, an activity, a
 * collection, a function or text. Most branches follow a CheckedState stream. Idle shows a
 * progress indicator or logo, ResultEvent hides it and applies the result if it has the expected
 * DTO class, and ErrorEvent hides it and shows the error message in an ErrorDialog. Other branches
 * refill adapters and call notifyDataSetChanged, or handle a back press. If target's runtime class
 * does not match what the chosen type expects, the cast throws ClassCastException.
 */
package app.ui.events

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.canhub.cropper.CropImageActivity
import dialog.ErrorDialog
import app.dto.ActionEvent
import app.dto.Article
import app.dto.BbsCategory
import app.dto.BbsParam
import app.dto.BlockResult
import app.dto.CheckedState
import app.dto.CrossingEnableResult
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.InquiryResult
import app.dto.ModifyUserResult
import app.dto.ResultEvent
import app.dto.UserList
import app.ui.ArticleFragment
import app.ui.BbsSearchFragment
import app.ui.BbsSelectFragment
import app.ui.AccountSucceedFragment
import app.ui.CrossingSettingFragment
import app.ui.InquiryFragment
import app.ui.HelpListFragment
import app.ui.BlockedUserListFragment
import app.ui.SettingFragment
import app.ui.SucceedFragment
import app.ui.WebFragment
import net.melvodex.view.ui.MainActivity
import net.melvodex.view.ui.StartupActivity
import net.melvodex.R
import kotlin.jvm.internal.Lambda

/**
 * Shared one-argument callback; [type] selects the behaviour and [target] is the object it acts on.
 */
@Suppress("UNCHECKED_CAST")
class UiEventLambda(@JvmField val type: Int, @JvmField val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The value o is cast separately in each branch, so it must have the class that branch
     * expects. Branches 0, 1 and 2 return a computed value; every other branch returns Unit.
     */
    override fun invoke(o: Any?): Any? {
        when (type) {
            // Renders one element of a collection as text. If the element is the collection
            // itself, a placeholder is returned instead, which stops a self-containing collection
            // from recursing forever. A null element becomes "null" through Kotlin's
            // Any?.toString.
            0 -> return if (o === (target as AbstractCollection<*>)) "(this Collection)" else o.toString()
            // Ignores o and returns whatever the stored no-argument function produces.
            1 -> return (target as Function0<*>).invoke()
            // IntRange is inclusive at both ends: for "abcdef" and 1..3 the result is "bcd".
            2 -> return (target as CharSequence).substring(o as IntRange)
            4 -> {
                // The cast only checks that o is a back-press callback; the callback itself is not
                // used, and a back press cancels the crop result.
                o as OnBackPressedCallback
                (target as CropImageActivity).setResultCancel()
                return Unit
            }
            6 -> {
                val checkedState = o as CheckedState
                val fragment = target as ArticleFragment
                // Which loading indicator appears depends on the host activity. A host that is
                // neither StartupActivity nor MainActivity shows nothing.
                if (checkedState is Idle) {
                    when (fragment.activity) {
                        is StartupActivity -> (fragment.activity as StartupActivity).showLogo()
                        is MainActivity -> (fragment.activity as MainActivity).showProgress()
                    }
                } else if (checkedState is ResultEvent<*>) {
                    // The fragment navigates back first, on both the result and the error path,
                    // and only then handles the payload.
                    fragment.navigateBack()
                    val result = checkedState.result
                    if (result is Article) {
                        val binding = fragment.binding
                        // HTML ignores plain newlines, so they are turned into breaks: "a\nb"
                        // becomes "a<br>b" and keeps the line split.
                        val html = result.content.replace("\n", "<br>")
                        // The two-argument Html.fromHtml overload exists from API 24 (N); older
                        // devices use the one-argument form.
                        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(html)
                        binding.titleText.text = spanned
                    }
                } else if (checkedState is ErrorEvent) {
                    fragment.navigateBack()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            7 -> {
                // A null list is ignored. Otherwise the fragment's categories and the adapter's
                // data end up as the same list instance.
                val list = o as List<Any?>?
                if (list != null) {
                    val fragment = target as BbsSearchFragment
                    fragment.categories = list as List<BbsCategory>
                    val adapter = fragment.bbsSearchSettingListAdapter
                    adapter.data = list
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            8 -> {
                val checkedState = o as CheckedState
                val fragment = target as BlockedUserListFragment
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as MainActivity).hideProgress()
                    // Block results that are not blocks reload the blocked-user list; other data types
                    // are ignored.
                    val result = checkedState.result
                    if (result is UserList) {
                        // The adapter's list is cleared and refilled in place, so the adapter
                        // keeps its own backing list object.
                        val items = fragment.adapter.items as ArrayList<Any?>
                        items.clear()
                        items.addAll(result.users)
                        fragment.adapter.notifyDataSetChanged()
                        val binding = fragment.binding
                        // titleText works as an empty-state label: it is visible only when the
                        // user list has no entries.
                        binding.titleText.visibility = if (result.users.isEmpty()) View.VISIBLE else View.GONE
                    } else if (result is BlockResult && !result.isBlock) {
                        // The reload sends new states back through this same branch, so the
                        // progress show/hide cycle runs again.
                        fragment.viewModel.loadBlockedUsers()
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            9 -> {
                val checkedState = o as CheckedState
                val fragment = target as CrossingSettingFragment
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as MainActivity).hideProgress()
                    // Only a ModifyUserResult shows the save confirmation. Any other result just
                    // hides the progress indicator.
                    if (checkedState.result is ModifyUserResult) {
                        ErrorDialog.newInstance(fragment.getString(R.string.dialog_save_result)).show(fragment.parentFragmentManager, "")
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            10 -> {
                // Each row must have at least three elements: index 1 is the title and index 2 the
                // body, and index 0 is not read. A shorter row throws IndexOutOfBoundsException,
                // and a non-String value throws ClassCastException.
                val list = o as List<List<*>>
                val arrayList = ArrayList<ActionEvent>()
                for (row in list) {
                    arrayList.add(ActionEvent(11, row[1] as String, body = row[2] as String))
                }
                val fragment = target as HelpListFragment
                // Four fixed entries are always added after the dynamic rows, so two input rows
                // give six items in total.
                arrayList.add(ActionEvent(12, fragment.getString(R.string.text_terms_of_use)))
                arrayList.add(ActionEvent(13, fragment.getString(R.string.text_privacy_policy)))
                arrayList.add(ActionEvent(14, fragment.getString(R.string.text_law)))
                arrayList.add(ActionEvent(15, fragment.getString(R.string.text_purchase)))

                // The new list is fully built before the adapter's list is cleared, so the
                // clear-and-fill happens in one go.
                val items = fragment.adapter.items as ArrayList<Any?>
                items.clear()
                items.addAll(arrayList)
                fragment.adapter.notifyDataSetChanged()
                return Unit
            }
            11 -> {
                val checkedState = o as CheckedState
                val fragment = target as InquiryFragment
                // message is assigned only on the result and error paths. Idle returns without
                // reading it.
                val message: String
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as MainActivity).hideProgress()
                    if (checkedState.result is InquiryResult) {
                        // The input field is cleared only after a successful InquiryResult, so the
                        // text survives an error and the user can resend it.
                        fragment.binding.inputField.text.clear()
                        message = fragment.getString(R.string.dialog_send_inquiry_result)
                        ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    message = checkedState.error.message
                    ErrorDialog.newInstance(message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            12 -> {
                val checkedState = o as CheckedState
                val fragment = target as SucceedFragment
                // Same pattern as the MainActivity branches, but the host here is StartupActivity
                // and the logo is used instead of a progress indicator.
                if (checkedState is Idle) {
                    (fragment.activity as StartupActivity).showLogo()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as StartupActivity).hideLogo()
                    if (checkedState.result is ModifyUserResult) {
                        // Uses the newInstance overload that takes "KEY_SUCCEED" before the
                        // message; branch 15 makes the same call.
                        ErrorDialog.newInstance("KEY_SUCCEED", fragment.getString(R.string.dialog_succeed_result)).show(fragment.parentFragmentManager, "")
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as StartupActivity).hideLogo()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            13 -> {
                val list = o as List<BbsCategory>
                val fragment = target as BbsSelectFragment
                // The category list is used only when the fragment is selecting a category ID; for
                // any other bbsParam it is ignored.
                if (fragment.bbsParam == BbsParam.CATEGORY_ID) {
                    val arrayList = ArrayList<String>()
                    // The "not specified" entry takes position 0, so list[i] appears at adapter
                    // position i + 1.
                    arrayList.add(fragment.getString(R.string.text_no_specified))
                    for (category in list) {
                        arrayList.add(category.categoryName)
                    }
                    val adapter = fragment.paramListAdapter
                    // Unlike the other branches, this one swaps the adapter's list reference
                    // instead of clearing the existing list.
                    adapter.items = arrayList
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            14 -> {
                val checkedState = o as CheckedState
                val fragment = target as SettingFragment
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as MainActivity).hideProgress()
                    val result = checkedState.result
                    if (result is CrossingEnableResult) {
                        // The flag is stored before buildSettingList runs, so the rebuilt list
                        // shows the new crossing state.
                        fragment.isCrossingEnable = result.isCrossingEnable
                        fragment.buildSettingList()
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            15 -> {
                val checkedState = o as CheckedState
                val fragment = target as AccountSucceedFragment
                // Same flow as branch 12, but it runs under MainActivity and uses its progress
                // indicator.
                if (checkedState is Idle) {
                    (fragment.activity as MainActivity).showProgress()
                } else if (checkedState is ResultEvent<*>) {
                    (fragment.activity as MainActivity).hideProgress()
                    if (checkedState.result is ModifyUserResult) {
                        ErrorDialog.newInstance("KEY_SUCCEED", fragment.getString(R.string.dialog_succeed_result)).show(fragment.parentFragmentManager, "")
                    }
                } else if (checkedState is ErrorEvent) {
                    (fragment.activity as MainActivity).hideProgress()
                    ErrorDialog.newInstance(checkedState.error.message).show(fragment.parentFragmentManager, "")
                }
                return Unit
            }
            else -> {
                // Every type value not matched above ends up here, with target expected to be a
                // WebFragment. The callback argument is only type-checked.
                o as OnBackPressedCallback
                val fragment = target as WebFragment
                // The back press first steps back through the WebView's history. The fragment is
                // popped off the back stack only when there is no earlier page.
                if (fragment.binding.webView.canGoBack()) fragment.binding.webView.goBack() else fragment.parentFragmentManager.popBackStack()
                return Unit
            }
        }
    }
}

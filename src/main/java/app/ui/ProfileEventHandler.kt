/*
 * Turns values observed by UserFragment into updates of the profile screen. Index 0 carries a
 * CheckedState whose UserProfile result fills the avatar, board, intro and detail list and stores
 * host.user. The favorite, report and block results then read and update that stored user. Indexes
 * 1 to 4 store integer values on the host and reveal a badge or a video button. Any other index
 * carries the state of point requests: the UserProfile branch issues loadActionPoint with codes 4
 * to 7, and each PointSuccess that comes back opens the matching image or video.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.melvodex.R
import app.billing2.UserListAdapter
import app.dto.PointSuccess
import app.dto.BlockResult
import app.dto.CheckedState
import app.dto.ErrorEvent
import app.dto.FavoriteResult
import app.dto.Idle
import app.dto.ProfileText
import app.dto.ReportResult
import app.dto.ResultEvent
import app.dto.UserProfile
import com.bumptech.glide.Glide
import androidx.recyclerview.widget.DividerItemDecoration
import dialog.ErrorDialog
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import net.melvodex.view.ui.MainActivity
import profile.ProfileOptions

// Observer callbacks of UserFragment; index selects which observed value is handled.
class ProfileEventHandler(
    val host: UserFragment,
    val index: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                // Idle shows the progress indicator, and both ResultEvent and ErrorEvent hide it.
                // Any other CheckedState does nothing.
                val event = value as CheckedState
                when (event) {
                    is Idle -> {
                        (host.activity as MainActivity).showProgress()
                    }
                    is ResultEvent<*> -> {
                        (host.activity as MainActivity).hideProgress()
                        when (event.result) {
                            is UserProfile -> {
                                // host.user is set here. The favorite, report, block and point
                                // branches below read it, so they act on the most recently
                                // received profile.
                                host.user = event.result
                                if (host.user.imageUrl.isNotBlank()) {
                                    Glide.with(host.requireActivity()).load(host.user.imageUrl).circleCrop().into(host.binding.avatarImage)
                                    // With a nonblank imageUrl, Glide loads the avatar cropped to
                                    // a circle and a point action with code 6 is requested. Its
                                    // PointSuccess later opens the full image.
                                    host.pointViewModel.loadActionPoint(6, host.user.userId)
                                } else {
                                    // Without an image, a sexCd of 1 picks the male icon, and any
                                    // other value, such as 0 or 2, picks the female icon.
                                    val imgId = if (host.user.sexCd == 1) {
                                        R.drawable.ic_icon_man
                                    } else {
                                        R.drawable.ic_icon_woman
                                    }
                                    host.binding.avatarImage.setImageResource(imgId)
                                }
                                // Code 7 is requested only when a profile video exists. The
                                // videoButton itself is revealed by index 3, not here.
                                if (host.user.videoUrl.isNotBlank()) {
                                    host.pointViewModel.loadActionPoint(7, host.user.userId)
                                }
                                // The board section is shown only when bbsId is positive. With
                                // zero or a negative id, boardLayout keeps its default visibility
                                // and board media is never requested.
                                if (host.bbsId > 0) {
                                    // Codes 4 and 5 are requested only for board media that is
                                    // present, so a board with text alone asks for no points.
                                    if (host.user.boardImageUrl.isNotBlank()) {
                                        host.pointViewModel.loadActionPoint(4, host.user.userId)
                                    }
                                    if (host.user.boardVideoUrl.isNotBlank()) {
                                        host.pointViewModel.loadActionPoint(5, host.user.userId)
                                    }
                                    host.binding.boardLayout.visibility = View.VISIBLE
                                    host.binding.boardTitleText.text = host.user.boardTitle
                                    host.binding.boardContentText.text = host.user.boardContent
                                }
                                host.binding.nickNameText.text = host.user.nickName
                                // An existing favorite hides the button. For a user who is not a
                                // favorite, the button keeps whatever visibility it already had.
                                if (host.user.isFavorite) {
                                    host.binding.favoriteButton.visibility = View.GONE
                                }
                                // Blank self-introduction text hides the whole intro section
                                // instead of showing an empty field.
                                if (host.user.selfIntroduction.isNotBlank()) {
                                    host.binding.introText.text = host.user.selfIntroduction
                                } else {
                                    host.binding.introLayout.visibility = View.GONE
                                }
                                val data = mutableListOf<ProfileText>()
                                data.add(ProfileText(host.getString(R.string.text_nick_name), host.user.nickName))
                                data.add(ProfileText(host.getString(R.string.text_location), host.user.address))
                                // An age or height of zero or less becomes empty text. For
                                // example, age 0 shows nothing, while 25 is formatted through
                                // age_value.
                                data.add(ProfileText(host.getString(R.string.text_age), if (host.user.age > 0) host.getString(R.string.age_value, host.user.age) else ""))
                                data.add(ProfileText(host.getString(R.string.text_height), if (host.user.height > 0) host.getString(R.string.height_unit, host.user.height) else ""))
                                // Option lookups are shifted by one. A profileParam1 of 0 reads
                                // occupationFilters[1], a negative value shows empty text, and a
                                // null lookup also falls back to empty text.
                                data.add(ProfileText(host.getString(R.string.text_profile_param1), if (host.user.profileParam1 < 0) "" else ProfileOptions.occupationFilters[host.user.profileParam1 + 1] ?: ""))
                                data.add(ProfileText(host.getString(R.string.text_profile_param2), if (host.user.profileParam2 < 0) "" else ProfileOptions.incomeFilters[host.user.profileParam2 + 1] ?: ""))
                                data.add(ProfileText(host.getString(R.string.text_profile_param3), if (host.user.profileParam3 < 0) "" else ProfileOptions.bloodTypeFilters[host.user.profileParam3 + 1] ?: ""))
                                data.add(ProfileText(host.getString(R.string.text_profile_param4), if (host.user.profileParam4 < 0) "" else ProfileOptions.zodiacFilters[host.user.profileParam4 + 1] ?: ""))
                                // The adapter is attached with an empty list. It receives the
                                // eight detail rows only after the divider and the vertical layout
                                // manager are in place.
                                val adapter = UserListAdapter(2)
                                adapter.items = emptyList<Any?>()
                                host.binding.recyclerView.adapter = adapter
                                val divider = DividerItemDecoration(host.requireContext(), DividerItemDecoration.VERTICAL)
                                host.binding.recyclerView.addItemDecoration(divider)
                                val layoutManager = LinearLayoutManager(host.context, RecyclerView.VERTICAL, false)
                                host.binding.recyclerView.layoutManager = layoutManager
                                host.binding.recyclerView.setHasFixedSize(true)
                                adapter.items = data
                            }
                            is FavoriteResult -> {
                                // Only an add is handled. A FavoriteResult with isAdd false leaves
                                // the user and the button unchanged.
                                if (event.result.isAdd) {
                                    host.user.isFavorite = true
                                    host.binding.favoriteButton.visibility = View.GONE
                                    ErrorDialog.newInstance(host.getString(R.string.dialog_add_favorite_result)).show(host.parentFragmentManager, "")
                                }
                            }
                            is ReportResult -> {
                                // The report is recorded on the stored user, and then a
                                // confirmation dialog is shown.
                                host.user.isReport = true
                                ErrorDialog.newInstance(host.getString(R.string.dialog_report_result)).show(host.parentFragmentManager, "")
                            }
                            is BlockResult -> {
                                // blockViewModel filters out the stored user, the confirmation
                                // dialog is shown, and then popOrOpenHome leaves the screen.
                                host.blockViewModel.filterByUser(host.user)
                                ErrorDialog.newInstance(host.getString(R.string.dialog_block_result)).show(host.parentFragmentManager, "")
                                (host.activity as MainActivity).popOrOpenHome()
                            }
                        }
                    }
                    is ErrorEvent -> {
                        (host.activity as MainActivity).hideProgress()
                        // A point shortage shows a toast, and any other error shows its message in
                        // a dialog.
                        if (event.error.isPointError) {
                            (host.activity as MainActivity).showNotEnoughPointToast()
                        } else {
                            ErrorDialog.newInstance(event.error.message).show(host.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
            1 -> {
                // A null value becomes -1. Only a positive index reveals the badge, and nothing
                // here hides it again, so 0 or -1 leaves it as it was.
                val index = value as Int? ?: -1
                host.reportIndex = index
                if (index > 0) {
                    host.binding.badgeView.visibility = View.VISIBLE
                }
            }
            2 -> {
                val index = value as Int? ?: -1
                // The same rule as the report index applies here, on the same badgeView, so a
                // positive report index or a positive block index shows it.
                host.blockIndex = index
                if (index > 0) {
                    host.binding.badgeView.visibility = View.VISIBLE
                }
            }
            3 -> {
                // The video button is shown for any value, including null.
                host.favoriteIndex = value as Int? ?: -1
                host.binding.videoButton.visibility = View.VISIBLE
            }
            4 -> {
                // As with index 3, the board video button is shown for any value, and null is
                // stored as -1.
                host.reasonIndex = value as Int? ?: -1
                host.binding.boardVideoButton.visibility = View.VISIBLE
            }
            else -> {
                // Every index outside 0 to 4 arrives here with the state of a loadActionPoint
                // request.
                val event = value as CheckedState
                when (event) {
                    is Idle -> {
                        (host.activity as MainActivity).showProgress()
                    }
                    is ResultEvent<*> -> {
                        (host.activity as MainActivity).hideProgress()
                        when (event.result) {
                            is PointSuccess -> {
                                // These type codes match the loadActionPoint ids issued in the
                                // UserProfile branch: 4 and 5 are board media, 6 is the avatar,
                                // and 7 is the profile video. Any other code is ignored.
                                when (event.result.type) {
                                    4 -> (host.activity as MainActivity).openImagePage(host.user.boardImageUrl)
                                    5 -> host.openIntent(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(host.user.boardVideoUrl), "video/*"))
                                    6 -> (host.activity as MainActivity).openImagePage(host.user.imageUrl)
                                    7 -> host.openIntent(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(host.user.videoUrl), "video/*"))
                                }
                            }
                            else -> {}
                        }
                    }
                    is ErrorEvent -> {
                        (host.activity as MainActivity).hideProgress()
                        if (event.error.isPointError) {
                            (host.activity as MainActivity).showNotEnoughPointToast()
                        } else {
                            ErrorDialog.newInstance(event.error.message).show(host.parentFragmentManager, "")
                        }
                    }
                    else -> {}
                }
            }
        }
        // Every branch falls through to this Unit result, because the observed value is only
        // consumed for its side effects.
        return Unit
    }
}

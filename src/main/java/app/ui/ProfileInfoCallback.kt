/*
 * Turns profile events, received as untyped values, into updates of HomeFragment's menu screen
 * through the formBinding extension, so the fragment's view must exist whenever either callback
 * runs. ProfileInfoCallback stores a LoginUser as the fragment's draft, sets the avatar and the
 * video marker, and builds label/value rows for the recycler view. ProfileStateCallback maps
 * CheckedState values to the progress indicator and a dialog, and pops the back stack after a
 * profile-modify result.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.melvodex.R
import app.billing2.UserListAdapter
import com.bumptech.glide.Glide
import dialog.ErrorDialog
import app.dto.CheckedState
import app.dto.Idle
import app.dto.ErrorEvent
import app.dto.LoginUser
import app.dto.ModifyProfileResult
import app.dto.ProfileText
import app.dto.ResultEvent
import net.melvodex.view.ui.MainActivity
import profile.ProfileOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import util.PrefsHelper
import androidx.databinding.DataBindingUtil
import app.databinding.MainMenuBaseBinding

/** HomeFragment's binding, looked up from its view (the fragment keeps its field private). */
private val HomeFragment.formBinding: MainMenuBaseBinding
	get() = DataBindingUtil.getBinding(requireView())!!

internal class ProfileInfoCallback(private val owner: HomeFragment) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		// Any value that is not a LoginUser is ignored, leaving the draft and the views unchanged.
		val user = p1 as? LoginUser ?: return
            owner.draft = user
            // A blank image URL falls back to a bundled icon chosen by sexCd: 1 gets the man icon,
            // and every other value gets the woman icon.
            if (!user.imageUrl.isBlank()) {
                Glide.with(owner.requireActivity()).load(user.imageUrl).circleCrop().into(owner.formBinding.imageView)
            } else owner.formBinding.imageView.setImageResource(if (user.sexCd == 1) R.drawable.ic_icon_man else R.drawable.ic_icon_woman)
            // The video marker is only ever made visible here, so a later user with a blank video
            // URL leaves it as it was.
            if (!user.videoUrl.isBlank()) {
                owner.formBinding.view1.visibility = View.VISIBLE
            }
            if (user.registCd != 1) {
                val texts = mutableListOf<ProfileText>()
                texts.add(ProfileText(owner.getString(R.string.text_nick_name),user.nickname))
                texts.add(ProfileText(owner.getString(R.string.text_location),user.address))
                // Age in whole years from the "yyyy-MM-dd" birthday; unset birthdays count as 0
                val birthday = user.birthday
                // Subtracting the two yyyyMMdd numbers and dividing by 10000 gives whole years,
                // because a month-day part still ahead this year borrows one: a difference of
                // 339695 becomes 33.
                val age = if (!birthday.isBlank() && birthday != "0000-00-00") {
                    val today = SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(Date())
                    ((today.toLong() - birthday.replace("-", "").toLong()) / 10000L).toInt()
                } else 0
                texts.add(ProfileText(owner.getString(R.string.text_age),owner.getString(R.string.text_age_value, age)))
                texts.add(ProfileText(owner.getString(R.string.text_height),owner.getString(R.string.text_height_value, user.height)))
                // Each option lookup uses the stored parameter plus one as its key, and a null
                // result is shown as empty text.
                texts.add(ProfileText(owner.getString(R.string.text_profile_param1),ProfileOptions.occupationFilters[user.profileParam1 + 1] ?: ""))
                texts.add(ProfileText(owner.getString(R.string.text_profile_param2),ProfileOptions.incomeFilters[user.profileParam2 + 1] ?: ""))
                texts.add(ProfileText(owner.getString(R.string.text_profile_param3),ProfileOptions.bloodTypeFilters[user.profileParam3 + 1] ?: ""))
                texts.add(ProfileText(owner.getString(R.string.text_profile_param4),ProfileOptions.zodiacFilters[user.profileParam4 + 1] ?: ""))
                // Despite its name, this holds the fragment's Context, which is used only to read
                // the stored "UID" preference.
                val viewModel = owner.requireContext()
                texts.add(ProfileText(owner.getString(R.string.text_user_id),PrefsHelper.getString(viewModel, "UID")))
                // A new adapter is attached on every call. It starts empty and receives the rows
                // only after the vertical layout manager is set.
                val adapter = UserListAdapter(1)
                adapter.items = emptyList<Any?>()
                owner.formBinding.recyclerView.adapter = adapter
                owner.formBinding.recyclerView.layoutManager = LinearLayoutManager(owner.context, RecyclerView.VERTICAL, false)
                owner.formBinding.recyclerView.setHasFixedSize(true)
                adapter.items = texts
            }
	}
}

/**
 * p1 is cast without a check, so a value of any type other than CheckedState throws
 * ClassCastException.
 */
private class ProfileStateCallback(private val owner: HomeFragment) : Function1<Any?, Unit> {
	override fun invoke(p1: Any?) {
		val state = p1 as CheckedState
		// Only the result and error branches assign this. Every other branch returns first, so the
		// dialog at the end appears only for those two.
		val message: String
		when (state) {
			is Idle -> {
				(owner.activity as MainActivity).showProgress()
				return
			}
			is ResultEvent<*> -> {
				// Other result types are ignored, so only a profile-modify result pops the back
				// stack. HomeFragment keeps its attachment-specific text private, so the saved text is shown.
				if (state.result !is ModifyProfileResult) return
				(owner.activity as MainActivity).supportFragmentManager.popBackStack()
				(owner.activity as MainActivity).hideProgress()
				message = owner.getString(R.string.dialog_save_result)
			}
			is ErrorEvent -> {
				(owner.activity as MainActivity).hideProgress()
				message = state.error.message
			}
			else -> return
		}
		ErrorDialog.newInstance(message).show(owner.parentFragmentManager, "")
	}
}

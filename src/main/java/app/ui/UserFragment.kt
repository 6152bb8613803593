/*
 * Shows a user profile opened with a UserProfile and a board id passed in arguments. The profile's
 * four dialog result keys go to ReportBlockResultListener modes 0 to 3. Six LiveData streams go to
 * ProfileEventHandler modes 0 to 5, and once a user is present the profile load starts with a
 * progress indicator. A missing user argument shows an error dialog and leaves user unset, which
 * onViewCreated checks before loading.
 */
package app.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import dialog.ErrorDialog
import app.databinding.BaseUserProfileBinding
import app.dto.UserProfile
import app.sync.DetailViewModel
import app.sync.PointViewModel
import app.sync.SearchParamsViewModel
import app.sync.UserDataLauncher
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class UserFragment : Fragment() {
    /**
     * Fragment-scoped view model that loads and caches this profile; its scope is cancelled when
     * the fragment is destroyed.
     */
    val userViewModel: DetailViewModel by viewModels()
    val pointViewModel: PointViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other screens in the same activity.
     */
    val blockViewModel: SearchParamsViewModel by activityViewModels()

    /**
     * Stays uninitialized when ARG_USER is missing; check isInitialized before reading it.
     */
    lateinit var user: UserProfile
    /**
     * 0 when the profile was not opened from a post.
     */
    var bbsId: Int = 0

    var reportIndex: Int = -1
    var favoriteIndex: Int = -1
    var blockIndex: Int = -1

    var reasonIndex: Int = -1

    lateinit var binding: BaseUserProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<BaseUserProfileBinding>(
            inflater,
            R.layout.fragment_profile,
            container,
            false
        ).also {
            binding = it
            it.fragment = this
            binding.activity = activity as MainActivity
            // Each key is paired with a fixed ReportBlockResultListener mode, and a key must match
            // the one the dialog sends.
            setFragmentResultListener("KEY_FAVORITE") { key, bundle -> ReportBlockResultListener(this, 0).invoke(key, bundle) }
            setFragmentResultListener("KEY_CHOOSE_REPORT_BLOCK") { key, bundle -> ReportBlockResultListener(this, 1).invoke(key, bundle) }
            setFragmentResultListener("KEY_REPORT") { key, bundle -> ReportBlockResultListener(this, 2).invoke(key, bundle) }
            setFragmentResultListener("KEY_BLOCK") { key, bundle -> ReportBlockResultListener(this, 3).invoke(key, bundle) }
        }.also { _ ->
            MainActivity.showWebView(activity as MainActivity)
        }.also {
            // API 33 and up use the typed getSerializable; older versions use the deprecated
            // untyped one, and the result is cast to a nullable UserProfile.
            val userArg = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requireArguments().getSerializable("ARG_USER", UserProfile::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getSerializable("ARG_USER")
            }) as UserProfile?
            if (userArg == null) {
                val msg = getString(R.string.error_common)
                ErrorDialog.newInstance(msg).show(parentFragmentManager, "")
                // Only this step is left; the view is still returned, with no user and bbsId at 0.
                return@also
            }
            user = userArg
            // getInt returns 0 when the key is absent.
            bbsId = requireArguments().getInt("ARG_BBS_ID")
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = userViewModel
        // The cache observer is on userViewModel; the five below are on pointViewModel, using
        // modes 1 to 5.
        vm.cache.observe(viewLifecycleOwner, Observer<Any?> { ProfileEventHandler(this, 0).invoke(it) })

        val bvm = pointViewModel
        bvm.tabLiveData.observe(viewLifecycleOwner, Observer<Any?> { ProfileEventHandler(this, 1).invoke(it) })

        bvm.ageLiveData.observe(viewLifecycleOwner, Observer<Any?> { ProfileEventHandler(this, 2).invoke(it) })

        bvm.sexLiveData.observe(viewLifecycleOwner, Observer<Any?> { ProfileEventHandler(this, 3).invoke(it) })

        bvm.areaLiveData.observe(viewLifecycleOwner, Observer<Any?> { ProfileEventHandler(this, 4).invoke(it) })

        bvm.searchStateLiveData.observe(viewLifecycleOwner, Observer<Any?> { ProfileEventHandler(this, 5).invoke(it) })
        // Without ARG_USER onCreateView has shown the error dialog and there is no user to load.
        if (!this::user.isInitialized) return
        (activity as MainActivity).showProgress()
        val uvm = userViewModel
        val uid = user.userId
        val bid = bbsId
        // The board id goes as text only when it is positive: 42 becomes "42" and 0 becomes "".
        uvm.viewModelScope.launch { UserDataLauncher(uvm, uid, 0, if (bid > 0) bid.toString() else "")() }
    }

    /** Starts an external app (the video player) for the given intent. */
    fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    companion object {
        /** Profile screen for [user]; [bbsId] is the board post it was opened from (0 for none). */
        @JvmStatic
        fun newInstance(user: UserProfile, bbsId: Int): UserFragment = UserFragment().apply {
            // These keys must match the ones read in onCreateView, or the user reads as null.
            arguments = bundleOf("ARG_USER" to user, "ARG_BBS_ID" to bbsId)
        }
    }
}

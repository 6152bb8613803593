package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.ProfileEditBinding
import app.dto.Cities
import app.sync.CitiesViewModel
import app.sync.PostSubmitViewModel
import app.sync.RegistrationViewModel
import net.melvodex.view.ui.MainActivity

class ProfileFragment : Fragment() {
    lateinit var binding: ProfileEditBinding

    val registrationViewModel: RegistrationViewModel by activityViewModels()
    /** Java callers (ProfileEditBinding, PickerResultListener) reach the view models through these. */
    @JvmField val postSubmitViewModelLazy: Lazy<PostSubmitViewModel> = viewModels()
    @JvmField val citiesViewModelLazy: Lazy<CitiesViewModel> = viewModels()
    val postSubmitViewModel: PostSubmitViewModel by postSubmitViewModelLazy
    val areaViewModel: CitiesViewModel by citiesViewModelLazy

    // 入力中のプロフィールの初期値
    var nickname = ""
    /**
     * Defaults shown until the user picks a prefecture, city or birth date; results from the
     * pickers overwrite them.
     */
    @JvmField var selectedPrefecture = 13
    @JvmField var cityOptions = Cities()
    /** The address text "日本, P, C" the form sends; filled from the user and by the pickers. */
    @JvmField var address = ""
    var birthYear = 1980
    var birthMonth = 1
    var birthDay = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProfileEditBinding.inflate(inflater, container, false).apply {
            // The layout's data binding reads the profile fields through this fragment, so they
            // must be set before the view is drawn.
            fragment = this@ProfileFragment
        }

        val mainActivity = activity as MainActivity

        // The pickers post their choice under RESULT_SELECTED_KEY; PickerResultListener stores the
        // prefecture (and loads its cities) and builds the address from the city pick.
        setFragmentResultListener("KEY_PREFECTURE") { key, bundle ->
            PickerResultListener(this, 0).invoke(key, bundle)
        }
        setFragmentResultListener("KEY_CITY") { key, bundle ->
            PickerResultListener(this, 1).invoke(key, bundle)
        }

        (activity as MainActivity).updateNavIcons(5)
        MainActivity.showWebView(activity as MainActivity)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ProfileObserver fills the form from the logged-in user (0), offers the cities of the
        // picked prefecture (1) and reports the save result (2).
        registrationViewModel.resultLiveData.observe(viewLifecycleOwner) {
            ProfileObserver(this, 0).invoke(it)
        }
        areaViewModel.stateLiveData.observe(viewLifecycleOwner) {
            ProfileObserver(this, 1).invoke(it)
        }
        postSubmitViewModel.helper.observe(viewLifecycleOwner) { event ->
            ProfileObserver(this, 2).invoke(event)
        }
    }
}

package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.ProfileEditBinding
import app.dto.Cities
import app.sync.AreaViewModel
import app.sync.PostSubmitViewModel
import app.sync.RegistrationViewModel
import app.ui.base.BaseFragment
import app.ui.dialog.UiEventAlertFragment
import net.melvodex.view.ui.MainActivity

class ProfileFragment : BaseFragment() {
    private lateinit var binding: ProfileEditBinding

    private val registrationViewModel: RegistrationViewModel by activityViewModels()
    private val postSubmitViewModel: PostSubmitViewModel by viewModels()
    private val areaViewModel: AreaViewModel by viewModels()

    // 入力中のプロフィールの初期値
    var nickname = ""
    /**
     * Defaults shown until the user picks a prefecture, city or birth date; results from the
     * pickers overwrite them.
     */
    var prefectureCode = 13
    var city = Cities()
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

        // Each listener keeps the current value when the result bundle lacks its key or holds a
        // value of another type.
        setFragmentResultListener("KEY_PREFECTURE") { _, bundle ->
            prefectureCode = bundle.getInt("KEY_PREFECTURE", prefectureCode)
        }
        setFragmentResultListener("KEY_CITY") { _, bundle ->
            (bundle.getSerializable("KEY_CITY") as? Cities)?.let { city = it }
        }

        (activity as MainActivity).selectNavigation(5)
        (activity as MainActivity).showHomeLink()

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View) {
        // Rebinding everything makes the layout re-read the fragment's fields after registration
        // or city data arrives.
        registrationViewModel.registration.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        areaViewModel.cities.observe(viewLifecycleOwner) {
            binding.invalidateAll()
        }
        // Each event opens a new alert under an empty tag, so repeated events stack dialogs.
        postSubmitViewModel.uiEvent.observe(viewLifecycleOwner) { event ->
            UiEventAlertFragment.create<UiEventAlertFragment>(event).show(parentFragmentManager, "")
        }
    }
}

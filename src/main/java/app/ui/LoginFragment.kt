/*
 * Inflates the login layout, hides the host activity's loading views, and then drives registration
 * from the activity-scoped RegistrationViewModel. Its state and result streams are each observed
 * through a StartupHandler built with this fragment and a distinct index (0 for state, 1 for
 * result). register() is started only after both observers are attached.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.databinding.RootLayoutBinding
import net.melvodex.R
import net.melvodex.view.ui.MainActivity
import app.sync.PostSubmitViewModel
import app.sync.RegistrationViewModel

/** 登録処理を開始するFragment
 * See [RegistrationViewModel]*/
class LoginFragment : Fragment() {
    private lateinit var binding: RootLayoutBinding
    
    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity, unlike accountViewModel below.
     */
    private val loginViewModel: RegistrationViewModel by activityViewModels()
    val settingViewModel: PostSubmitViewModel by viewModels()
    /**
     * Same type as loginViewModel but scoped to this fragment, so it is a separate instance;
     * register() is called only on loginViewModel.
     */
    val accountViewModel: RegistrationViewModel by viewModels()
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)
        (activity as MainActivity).hideLoadingViews()
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginViewModel.stateLiveData.observe(viewLifecycleOwner, Observer(StartupHandler(this, 0)))
        loginViewModel.resultLiveData.observe(viewLifecycleOwner, Observer(StartupHandler(this, 1)))
        // Both observers are bound to the view lifecycle before this call, so whatever register()
        // posts reaches them while the view is active.
        loginViewModel.register()
    }
}

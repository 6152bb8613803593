package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.databinding.LoginFormBinding
import app.flow.support.FragmentResultHandler
import app.sync.PostSubmitViewModel
import app.ui.events.UiEventLambda
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class AccountSucceedFragment : Fragment() {

    lateinit var binding: LoginFormBinding
    val viewModel: PostSubmitViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_succeed, container, false)
        // The layout's viewModel variable is bound to this fragment, not to LoginViewModel.
        binding.viewModel = this
        val mainActivity = activity as MainActivity
        // A result under "KEY_SUCCEED" restarts the app from StartupActivity (FragmentResultHandler's
        // default kind); its bundle is ignored.
        setFragmentResultListener("KEY_SUCCEED", FragmentResultHandler(8, this))
        MainActivity.showWebView(mainActivity)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Idle shows progress; a ModifyUserResult shows the KEY_SUCCEED dialog, an error its
        // message (UiEventLambda 15). Observation ends when the view is destroyed.
        viewModel.helper.observe(viewLifecycleOwner, ObserverAdapter(15, UiEventLambda(15, this)))
    }

    /**
     * Loading views are hidden however the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideLoadingViews()
    }

}

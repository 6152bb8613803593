package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import databinding.FragmentSucceedBinding
import net.melvodex.R
import net.melvodex.view.ui.MainActivity
import viewmodel.LoginViewModel

class BlockListFragment : Fragment() {

    private lateinit var binding: FragmentSucceedBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_succeed, container, false)
        // The layout's viewModel variable is bound to this fragment, not to LoginViewModel.
        binding.viewModel = this
        val mainActivity = activity as MainActivity
        // Any result under "KEY_SUCCEED" pops this fragment, and its bundle is ignored.
        setFragmentResultListener("KEY_SUCCEED") { _, _ ->
            parentFragmentManager.popBackStack()
        }
        mainActivity.showWebContent()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Every emission pops the back stack, whatever its value. Observation ends when the view
        // is destroyed.
        viewModel.helper.observe(viewLifecycleOwner) {
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Loading views are hidden however the view is torn down, including by either pop above.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideLoadingViews()
    }

}

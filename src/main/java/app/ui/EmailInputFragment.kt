/*
 * Shows the email registration form. It observes the activity-scoped RegistrationViewModel to fill
 * in the stored login details, and the fragment-scoped PostSubmitViewModel for the progress and
 * result of the submit call. ResultObserver handles both, with mode 0 for the account data and
 * mode 1 for the submit status.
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
import app.databinding.FragmentRegisterEmailBinding
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.PostSubmitViewModel
import app.sync.RegistrationViewModel

class EmailInputFragment : Fragment() {

    lateinit var binding: FragmentRegisterEmailBinding
    /**
     * Shared with the activity, so the account data it holds outlives this fragment.
     */
    private val accountViewModel: RegistrationViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so its state is dropped when the fragment is destroyed.
     */
    val emailViewModel: PostSubmitViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_email, container, false)
        // Lets the layout's binding expressions call into this fragment and reach emailViewModel.
        binding.fragment = this

        val mainActivity = activity as MainActivity
        MainActivity.showWebView(activity as MainActivity)

        return binding.root
    }

    /**
     * Clears any progress indicator that is still visible when this screen comes back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()

        // 進捗表示をやめる
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // 認証情報を表示する
        accountViewModel.resultLiveData.observe(viewLifecycleOwner,  ObserverAdapter(21, ResultObserver(this, 0)))
        // ステータスの変化を通知する
        emailViewModel.helper.observe(viewLifecycleOwner,  ObserverAdapter(21, ResultObserver(this, 1)))
    }
}

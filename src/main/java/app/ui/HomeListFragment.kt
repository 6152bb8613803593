/*
 * Shows the billing information list in a RecyclerView through RecordAdapter, and hides it when
 * the application's hideBillingList flag is set. Once the view exists, it observes two
 * activity-scoped view models through ProductBannerLambda in modes 0 and 1. It then starts loading
 * product IDs, calls register on the account model, and asks the activity's billing client to
 * query purchases. The observers are attached before these requests are made, so the results they
 * deliver reach this screen.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTextTextHolder
import app.dialogs.RecordAdapter
import app.sync.LoadProductIdsCoroutine
import kotlinx.coroutines.launch
import net.melvodex.MyApplication
import net.melvodex.view.ui.MainActivity
import app.sync.FormViewModel
import app.sync.RegistrationViewModel

/**
 * 課金情報の一覧画面
 */
class HomeListFragment : Fragment() {

    lateinit var binding: RecyclerTextTextHolder
    lateinit var productBannerListAdapter: RecordAdapter

    private val viewModel: FormViewModel by activityViewModels()
    /**
     * Activity-scoped, shared with other screens that call register on the same instance.
     */
    private val accountViewModel: RegistrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, 2131427382, container, false)

        val mainActivity = activity as MainActivity
        MainActivity.showWebView(activity as MainActivity)

        binding.run {
            // Set up the RecyclerView
            productBannerListAdapter = RecordAdapter(this@HomeListFragment)
            recyclerView.adapter = productBannerListAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())

            // Since changes in the RecyclerView
            // don't change the layout size, setHasFixedSize is called
            // to improve performance.
            recyclerView.setHasFixedSize(true)

            // Only visibility changes here; the adapter stays attached, so the list still receives
            // data even though it is hidden.
            if ((requireActivity().application as MyApplication).hideBillingList) {
                binding.recyclerView.visibility = View.GONE
            }

        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 進捗表示をやめる
        (activity as MainActivity).hideProgress()
    }

    /**
     * The mode argument, 0 or 1, selects which of the two sources ProductBannerLambda handles.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ステータスの変化を通知する
        viewModel.resultLiveData.observe(viewLifecycleOwner,  ObserverAdapter(4, ProductBannerLambda(this, 0)))
        // 処理成否を通知する
        accountViewModel.resultLiveData.observe(viewLifecycleOwner,  ObserverAdapter(4, ProductBannerLambda(this, 1)))

        // Launched in the view model's scope, so the load continues if this fragment's view is
        // destroyed first.
        viewModel.viewModelScope.launch { viewModel.LoadProductIdsCoroutine() }

        accountViewModel.register()

        (requireActivity() as MainActivity).run {
            // Purchase queries go through the activity's billing client, so this screen shares it
            // rather than creating its own.
            billingClientLifecycle.queryPurchases()
        }
    }
}

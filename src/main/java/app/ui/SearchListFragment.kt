/*
 * Shows search results in a pull-to-refresh list backed by the activity-scoped
 * SearchParamsViewModel. onCreateView inflates the layout, sets up the adapter and wires
 * pull-to-refresh to a new search. onViewCreated attaches two SearchListObserver instances for the
 * state and the result list. It starts a search only when no results are cached, so returning to
 * the screen keeps earlier results.
 */
package app.ui

import app.dialogs.RecordAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.MainRefreshBinding
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.SearchParamsViewModel
import androidx.recyclerview.widget.DividerItemDecoration

class SearchListFragment : Fragment() {
    lateinit var binding: MainRefreshBinding
    lateinit var searchListAdapter: RecordAdapter
    /**
     * This is scoped to the activity, so listLiveData keeps its last results across recreations of
     * this fragment's view.
     */
    val viewModel: SearchParamsViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_list, container, false)
        // The fragment itself is passed as the layout's viewModel variable.
        binding.setViewModel(this)
        binding.setActivity(activity as MainActivity)
        (activity as MainActivity).updateNavIcons(3)
        MainActivity.showWebView(activity as MainActivity)
        searchListAdapter = RecordAdapter(binding)
        binding.recyclerView.adapter = searchListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // This lets the RecyclerView skip re-measuring itself when items change.
        binding.recyclerView.setHasFixedSize(true)
        // Pull-to-refresh runs the search again.
        binding.refreshLayout.setOnRefreshListener { SearchParamsViewModel.startSearch(viewModel) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stateLiveData.observe(viewLifecycleOwner, Observer(SearchListObserver(this, 0)))
        viewModel.listLiveData.observe(viewLifecycleOwner, Observer(SearchListObserver(this, 1)))
        // The value is null before any search has emitted a result.
        val list = viewModel.listLiveData.value as List<*>?
        if (list == null || list.isEmpty()) {
            // An empty cached list is treated the same as no list, so a search that found nothing
            // runs again on the next visit.
            SearchParamsViewModel.startSearch(viewModel)
        }
    }
}

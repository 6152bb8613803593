/*
 * Shows board search results in a list with pull-to-refresh and a button that opens the post form.
 * The activity-scoped BoardViewModel holds the results and loading flag, so they survive a trip to
 * the post form and back. SearchResultObserver, in modes 0 to 2, turns the attachment index, load
 * state and result list into UI changes. On view creation the fragment either continues a pending
 * load through the point view model or loads only when no results are cached.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.ListScreenBindingBase
import app.dialogs.RecordAdapter
import app.sync.PointViewModel
import app.sync.BoardViewModel
import app.sync.actionPointDispatch
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class SearchFragment : Fragment() {
    /**
     * Activity-scoped and the same BoardViewModel type PostFragment uses, so both screens share
     * one instance.
     */
    val searchViewModel: BoardViewModel by activityViewModels()
    private val pointViewModel: PointViewModel by viewModels()

    lateinit var binding: ListScreenBindingBase
    lateinit var bbsSearchListAdapter: RecordAdapter
    var selectedIndex: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DataBindingUtil.inflate<ListScreenBindingBase>(
            inflater,
            R.layout.fragment_bbs_search,
            container,
            false
        ).also {
            binding = it
            it.activity = activity as MainActivity
        }.also {
            val activity = activity as MainActivity
            activity.updateNavIcons(2)
        }.also { _ ->
            MainActivity.showWebView(activity as MainActivity)
        }.also {
            // The adapter keeps the binding it is given; SearchResultObserver later replaces the
            // adapter's items list in place.
            bbsSearchListAdapter = RecordAdapter(binding)
            binding.recyclerView.setAdapter(bbsSearchListAdapter)
            binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
            binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            // Safe only while item changes do not resize the RecyclerView itself.
            binding.recyclerView.setHasFixedSize(true)
            // A pull reloads with index 0; SearchResultObserver clears the refresh spinner when
            // the load ends empty or fails.
            binding.refreshLayout.setOnRefreshListener { searchViewModel.loadSearchParams(0) }
            // New post opens the post form over the list, and Back returns to it.
            binding.root.findViewById<View>(R.id.button_new_post).setOnClickListener {
                parentFragmentManager.beginTransaction().replace(R.id.container, PostFragment()).addToBackStack("").commit()
            }
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Mode 0 reads the index and may start the pending load; modes 1 and 2 handle load state
        // and the result list.
        pointViewModel.attachmentLiveData.observe(viewLifecycleOwner, Observer(SearchResultObserver(this, 0)))

        searchViewModel.stateLiveData.observe(viewLifecycleOwner, Observer(SearchResultObserver(this, 1)))

        searchViewModel.messageLiveData.observe(viewLifecycleOwner, Observer(SearchResultObserver(this, 2)))
        // With a load pending, dispatching point action 3 is expected to emit on
        // attachmentLiveData, whose mode 0 observer clears isLoading and loads with that index.
        if (searchViewModel.isLoading) {
            pointViewModel.viewModelScope.launch { actionPointDispatch(pointViewModel, 3) }
        } else {
            // Results kept in the activity-scoped model are reused, so coming back from the post
            // form with 12 cached results skips the reload, while a null or empty list loads with
            // index 0.
            val list = searchViewModel.messageLiveData.value as List<*>?
            if (list == null || list.isEmpty()) {
                searchViewModel.loadSearchParams(0)
            }
        }
    }
}

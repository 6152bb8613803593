/*
 * Lists the user's history in a vertical RecyclerView driven by the activity-scoped
 * DetailViewModel. onCreateView inflates the layout and sets up the adapter. onViewCreated
 * attaches two HistoryListObserver instances, one for the loading state and one for the list. It
 * then starts a coroutine load only if the loading state is not already Idle. Because Idle marks a
 * load in progress, re-entering the view during a load does not start a second one.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTextBaseBinding
import app.dto.Idle
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.DetailViewModel
import app.sync.FootprintLauncher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class HistoryListFragment : Fragment() {
    /**
     * HistoryListObserver reads this to toggle titleView.
     */
    lateinit var binding: RecyclerTextBaseBinding
    lateinit var historyListAdapter: HistoryListAdapter
    val viewModel: DetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned binding is typed as RecyclerTextBaseBinding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_footprints_list, container, false)
        binding.activity = activity as MainActivity
        MainActivity.showWebView(activity as MainActivity)
        // The 1 selects the HistoryListAdapter mode used for this list.
        historyListAdapter = HistoryListAdapter(binding, 1)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = historyListAdapter
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // This lets the RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer(HistoryListObserver(this, 0)))
        // Kind 1 treats each photoLiveData value as the history list.
        viewModel.photoLiveData.observe(viewLifecycleOwner, Observer(HistoryListObserver(this, 1)))
        val state = viewModel.loadingLiveData
        // Starts loading the history unless a load is already running
        if (state.value != Idle) {
            // Setting the value synchronously, which must happen on the main thread, makes the
            // kind-0 observer show progress at once and makes a repeat call skip the launch.
            state.value = Idle
            // The coroutine runs in viewModelScope, so it outlives view recreation and is
            // cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch { FootprintLauncher(viewModel, "desc").invoke() }
        }
    }
}

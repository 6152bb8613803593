/*
 * Shows the crossing log, a list of UserProfile records, through HistoryListAdapter. The
 * DetailViewModel is scoped to the activity, so its loading state and data outlive this fragment's
 * view. onViewCreated subscribes two HistoryStateHandler instances: type 0 follows the loading
 * state and type 1 fills the list. onViewCreated then starts crossingsDispatch unless a fetch is
 * already marked as running.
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
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerTitleBinding
import app.dto.Idle
import app.sync.DetailViewModel
import app.sync.crossingsDispatch
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class HistoryFragment : Fragment() {
    lateinit var binding: RecyclerTitleBinding
    lateinit var historyListAdapter: HistoryListAdapter
    /**
     * Activity scope lets a recreated fragment see the loading state and list from a fetch started
     * by an earlier instance.
     */
    private val viewModel: DetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<RecyclerTitleBinding>(inflater, R.layout.fragment_crossing_log, container, false).apply {
            activity = this@HistoryFragment.activity as MainActivity
        }
        MainActivity.showWebView(activity as MainActivity)
        historyListAdapter = HistoryListAdapter(binding, 0).also { adapter ->
            binding.recyclerView.adapter = adapter
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Fixed size means a new set of rows does not resize the RecyclerView's own bounds.
        binding.recyclerView.setHasFixedSize(true)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Type 0 turns the loading state into progress or an error dialog; type 1 replaces the
        // list contents.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer(HistoryStateHandler(0, this)))
        viewModel.profileLiveData.observe(viewLifecycleOwner, Observer(HistoryStateHandler(1, this)))
        // 読み込み中でなければ読み込みを開始する
        // Fetching only when not Idle avoids a second concurrent crossing-log fetch when the view is
        // recreated mid-load.
        if (viewModel.loadingLiveData.value != Idle) {
            // Idle is set synchronously before the coroutine starts, so the loading observer shows
            // progress at once and any later check sees a fetch in flight.
            viewModel.loadingLiveData.value = Idle
            viewModel.viewModelScope.launch { crossingsDispatch(viewModel) }
        }
    }
}

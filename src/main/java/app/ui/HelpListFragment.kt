package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentHelpListBinding
import app.sync.HelpListLauncher
import app.sync.PushTokenViewModel
import app.ui.events.UiEventLambda
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class HelpListFragment : Fragment() {
    private lateinit var binding: FragmentHelpListBinding
    lateinit var adapter: ActionListAdapter
    private val viewModel: PushTokenViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_list, container, false)
        MainActivity.showWebView(activity as MainActivity)
        adapter = ActionListAdapter(0, this)

        binding.recyclerView.apply {
            adapter = this@HelpListFragment.adapter
            layoutManager = LinearLayoutManager(this@HelpListFragment.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@HelpListFragment.context, DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observed with the view lifecycle so the observer is dropped when the view is destroyed
        // and re-added on the next onCreateView.
        // The help rows become ActionEvents, followed by the four fixed rows (UiEventLambda 10).
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(10, UiEventLambda(10, this)))

        val emptyList = viewModel.resultLiveData.value as List<*>?
        // Load only when the shared list is null or empty, so returning to this screen reuses data
        // already held by the activity-scoped view model.
        if (emptyList?.size  ?: 0 == 0) {
            viewModel.viewModelScope.launch { HelpListLauncher(viewModel).invoke() }
        }
    }
}

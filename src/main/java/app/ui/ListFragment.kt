package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBase2Binding
import app.sync.PushTokenViewModel
import net.melvodex.view.ui.MainActivity

class ListFragment : Fragment() {
    private lateinit var binding: RecyclerBase2Binding
    private lateinit var adapter: RecyclerAdapter
    private val viewModel: PushTokenViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RecyclerBase2Binding.inflate(inflater, container, false)
        (activity as MainActivity).showWebContent()
        adapter = RecyclerAdapter(0, this)

        binding.recyclerView.apply {
            adapter = this@ListFragment.adapter
            layoutManager = LinearLayoutManager(this@ListFragment.context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(this@ListFragment.context, DividerItemDecoration.VERTICAL))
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
        viewModel.helpLiveData.observe(viewLifecycleOwner, Observer { helpList ->
            adapter.items = ArrayList(helpList)
            adapter.notifyDataSetChanged()
        })

        val emptyList = viewModel.helpLiveData.value
        // Load only when the shared list is null or empty, so returning to this screen reuses data
        // already held by the activity-scoped view model.
        if (emptyList?.size  ?: 0 == 0) {
            viewModel.loadHelps()
        }
    }
}

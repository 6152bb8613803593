package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ErrorDialog
import app.databinding.MainRecyclerHolder
import app.dialogs.RecordAdapter
import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.UserProfile
import app.sync.DetailViewModel
import net.melvodex.view.ui.MainActivity

class ListFragment2 : Fragment() {
    lateinit var binding: MainRecyclerHolder
    lateinit var adapter: RecordAdapter
    private val viewModel: DetailViewModel by activityViewModels()
    var userProfile: UserProfile = UserProfile()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's mainActivity is set here, so this fragment must only ever be hosted by
        // MainActivity or the cast throws.
        binding = DataBindingUtil.inflate<MainRecyclerHolder>(inflater, 2131427383, container, false).apply {
            mainActivity = activity as MainActivity
        }
        // A "KEY_REMOVE" result from a child dialog reloads the profile, so the list reflects the
        // removal.
        setFragmentResultListener("KEY_REMOVE") { _, _ -> viewModel.loadProfile() }
        (activity as MainActivity).updateNavIcons(4)
        (activity as MainActivity).showWebContent()
        // The adapter is attached before the layout manager; both must be in place before the
        // first layout pass.
        adapter = RecordAdapter(this).also { adapter ->
            binding.recyclerView.adapter = adapter
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Fixed size is declared, so item changes do not resize the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true)
        return binding.root
    }

    /**
     * Hides the progress indicator on pause, so it does not stay visible after leaving while a
     * load is pending.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Idle shows progress; any other state hides it, and only ErrorEvent also opens an error
        // dialog.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { state ->
            if (state is Idle) {
                (activity as MainActivity).showProgress()
            } else {
                (activity as MainActivity).hideProgress()
                if (state is ErrorEvent) {
                    ErrorDialog.newInstance(state.error.message).show(childFragmentManager, "")
                }
            }
        }
        // Every view creation triggers a fresh load, including returning from the back stack.
        viewModel.loadProfile()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

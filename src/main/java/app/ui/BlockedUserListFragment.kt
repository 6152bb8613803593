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
import app.databinding.MainRecyclerHolder
import app.dialogs.RecordAdapter
import app.dto.UserProfile
import app.flow.support.FragmentResultHandler
import app.sync.DetailViewModel
import app.ui.events.UiEventLambda
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class BlockedUserListFragment : Fragment() {
    lateinit var binding: MainRecyclerHolder
    lateinit var adapter: RecordAdapter
    val viewModel: DetailViewModel by activityViewModels()
    var userProfile: UserProfile = UserProfile()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding's mainActivity is set here, so this fragment must only ever be hosted by
        // MainActivity or the cast throws.
        binding = DataBindingUtil.inflate<MainRecyclerHolder>(inflater, R.layout.fragment_block_list, container, false).apply {
            mainActivity = activity as MainActivity
        }
        // A "KEY_REMOVE" result releases the block on the chosen user (FragmentResultHandler 2);
        // the list is reloaded when the release result arrives.
        setFragmentResultListener("KEY_REMOVE", FragmentResultHandler(2, this))
        (activity as MainActivity).updateNavIcons(4)
        MainActivity.showWebView(activity as MainActivity)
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
        // Idle shows progress; a UserList fills the list, a released block reloads it, and an
        // ErrorEvent opens an error dialog (UiEventLambda 8).
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ObserverAdapter(8, UiEventLambda(8, this)))
        // Every view creation triggers a fresh load, including returning from the back stack.
        viewModel.loadBlockedUsers()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

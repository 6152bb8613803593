/*
 * Shows the user's favourites in a vertical RecyclerView that is fed by the DetailViewModel shared
 * across the activity. onCreateView inflates the layout, sets up the adapter and registers the
 * KEY_REMOVE result listener. onViewCreated then attaches three FavoriteListObserver instances and
 * asks the view model to load the favourites. The observers write into the binding and adapter
 * fields, so those must be set in onCreateView before any LiveData value arrives. That holds
 * because onViewCreated always runs after it.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBaseBinding
import app.dto.UserProfile
import app.flow.support.FragmentResultHandler
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.DetailViewModel

class FavoriteListFragment : Fragment() {
    /**
     * FavoriteListObserver reads this to toggle subtitleView, so it must be set before any
     * observer fires.
     */
    lateinit var binding: RecyclerBaseBinding
    /**
     * Its items list is cleared and refilled in place by the observer's list branch.
     */
    lateinit var favoriteListAdapter: PostDetailAdapter
    /**
     * This is scoped to the activity, so other fragments of the same MainActivity share the same
     * DetailViewModel instance and its cached LiveData values.
     */
    val viewModel: DetailViewModel by activityViewModels()
    /**
     * Starts as a blank UserProfile and is the value the KEY_REMOVE handler acts on.
     */
    var userToRemove = UserProfile()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_list, container, false)
        // A host activity that is not a MainActivity makes this cast, and each similar cast below,
        // throw ClassCastException.
        binding.activity = activity as MainActivity
        // Results sent under "KEY_REMOVE" by other fragments reach this fragment through
        // FragmentResultHandler (kind 4 removes userToRemove from the favourites).
        setFragmentResultListener("KEY_REMOVE", FragmentResultHandler(4, this))
        (activity as MainActivity).updateNavIcons(4)
        MainActivity.showWebView(activity as MainActivity)
        // The adapter receives both the binding and this fragment.
        favoriteListAdapter = PostDetailAdapter(binding, this)
        binding.recyclerView.adapter = favoriteListAdapter
        // Vertical, not reversed.
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // This tells the RecyclerView that item changes do not alter its own size, so it can skip
        // re-measuring itself.
        binding.recyclerView.setHasFixedSize(true)
        return binding.root
    }

    override fun onDestroyView() {
        // This hides a progress indicator left showing by a load that is still running when the
        // view goes away.
        super.onDestroyView()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tying the observers to viewLifecycleOwner removes them when the view is destroyed, so
        // they never touch a stale binding. Kind 2 treats each messageLiveData value as the list.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, Observer(FavoriteListObserver(this, 0)))
        viewModel.cache.observe(viewLifecycleOwner, Observer(FavoriteListObserver(this, 1)))
        viewModel.messageLiveData.observe(viewLifecycleOwner, Observer(FavoriteListObserver(this, 2)))
        // The load starts only after all observers are attached, so the Idle state and the
        // resulting list both reach them.
        DetailViewModel.loadFavorites(viewModel)
    }
}

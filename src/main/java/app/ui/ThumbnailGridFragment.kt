/*
 * Shows search results as a one-column list for registered users and sends other users to
 * ProfileFragment. onCreateView sets up the adapter and pull-to-refresh only on the registered
 * path. onViewCreated then observes SearchParamsViewModel, whose state events drive the progress
 * indicator, the refresh spinner and error reporting, and whose list events replace the adapter
 * contents. Both view models are shared at activity scope, so a list that was already fetched is
 * shown again when the view is rebuilt.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.SettingsRefreshBinding
import app.sync.RegistrationViewModel
import app.sync.SearchParamsViewModel
import dialog.ErrorDialog
import app.dto.EmptyEvent
import app.dto.ErrorEvent
import app.dto.Idle
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class ThumbnailGridFragment : Fragment() {
    private lateinit var binding: SettingsRefreshBinding
    private lateinit var gridAdapter: ThumbnailAdapter
    private val thumbnailViewModel: SearchParamsViewModel by activityViewModels()
    private val sessionViewModel: RegistrationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SettingsRefreshBinding.inflate(inflater, container, false)
        // The layout receives both the fragment and the host activity as binding variables. The
        // cast to MainActivity throws if the fragment is hosted by any other activity.
        binding.fragment = this
        binding.setActivity(activity as MainActivity)
        (activity as MainActivity).updateNavIcons(3)
        MainActivity.showWebView(activity as MainActivity)
        (activity as MainActivity).fetchHomeData()
        // Unregistered users are redirected before gridAdapter is initialised; onViewCreated then
        // registers no observers.
        if (!sessionViewModel.isRegistered()) {
            // The replacement is scheduled through commit, and this view is still returned because
            // onCreateView must supply one.
            parentFragmentManager.commit {
                replace(R.id.container, ProfileFragment())
            }
            return binding.root
        }
        gridAdapter = ThumbnailAdapter(1, binding)
        binding.recyclerView.adapter = gridAdapter
        // A GridLayoutManager with a span count of 1 lays the items out in a single column.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerView.setHasFixedSize(true)
        // Pulling to refresh starts a new search. The EmptyEvent and ErrorEvent branches below are
        // where the spinner is stopped.
        binding.refreshLayout.setOnRefreshListener { SearchParamsViewModel.startSearch(thumbnailViewModel) }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).hideProgress()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::gridAdapter.isInitialized) return
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed and
        // registered again with each new view.
        thumbnailViewModel.stateLiveData.observe(viewLifecycleOwner, Observer<Any?> { uiEvent ->
            when (uiEvent) {
                is Idle -> (activity as MainActivity).showProgress()
                is EmptyEvent -> {
                    (activity as MainActivity).hideProgress()
                    binding.refreshLayout.isRefreshing = false
                }
                is ErrorEvent -> {
                    (activity as MainActivity).hideProgress()
                    binding.refreshLayout.isRefreshing = false
                    // A point shortage gets the activity's toast, and every other error gets a
                    // dialog with its message.
                    if (uiEvent.error.isPointError) {
                        (activity as MainActivity).showNotEnoughPointToast()
                    } else {
                        ErrorDialog.newInstance(uiEvent.error.message).show(parentFragmentManager, "")
                    }
                }
                else -> {}
            }
        })
        // Each emitted list replaces the adapter contents entirely, and the status text is shown
        // only when that list is empty.
        thumbnailViewModel.listLiveData.observe(viewLifecycleOwner, Observer<List<Any?>> { result ->
            gridAdapter.items.clear()
            gridAdapter.items.addAll(result)
            gridAdapter.notifyDataSetChanged()
            binding.statusText.visibility = if (result.isNotEmpty()) View.GONE else View.VISIBLE
        })
        // A non-empty list that is already held is redisplayed by the observer above, so a search
        // starts only when no list has been loaded yet or the last list was empty.
        val emptyList = thumbnailViewModel.listLiveData.value as List<*>?
        if (emptyList.isNullOrEmpty()) {
            SearchParamsViewModel.startSearch(thumbnailViewModel)
        }
    }

    companion object {
        const val INITIAL_PAGE = 0
    }
}

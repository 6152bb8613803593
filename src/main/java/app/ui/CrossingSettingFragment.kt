/*
 * Builds a list of crossing settings from saved preferences and shows it through a RecordAdapter.
 * Thirteen CrossingItem rows are made in onCreateView, and the fragment keeps them in items.
 * openSearch pushes a CrossingParamListFragment under the request key "KEY_CROSSING_PARAM", and
 * the picked value comes back through the result listener that onCreateView registers. updateParam
 * then writes the value into the matching row in place and redraws the list. A separate LiveData
 * observer set up in onViewCreated covers saving.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.flow.support.FragmentResultHandler
import app.ui.events.UiEventLambda
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBinding
import app.dialogs.RecordAdapter
import app.dto.CrossingItem
import app.dto.CrossingParam
import app.sync.PostSubmitViewModel
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class CrossingSettingFragment : Fragment() {
    lateinit var binding: ListBinding
    lateinit var crossingSettingListAdapter: RecordAdapter
    var selectedIndex: Int = 0
    private val viewModel: PostSubmitViewModel by viewModels()
    /**
     * Rows are matched by their type id, 1 to 13, and updateParam edits them in place, so the
     * objects in this list are the rows the adapter draws.
     */
    var items: List<CrossingItem> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's viewModel variable is bound to this fragment, not to the
        // PostSubmitViewModel field.
        binding = DataBindingUtil.inflate<ListBinding>(inflater, R.layout.fragment_crossing_setting, container, false).apply {
            viewModel = this@CrossingSettingFragment
        }
        // The host must be a MainActivity; any other host makes this cast throw
        // ClassCastException.
        binding.activity = activity as MainActivity
        // A "KEY_CROSSING_PARAM" result applies the picked value to its row (FragmentResultHandler 3).
        setFragmentResultListener("KEY_CROSSING_PARAM", FragmentResultHandler(3, this))
        MainActivity.showWebView(activity as MainActivity)
        crossingSettingListAdapter = RecordAdapter(this).also { adapter ->
            binding.recyclerView.adapter = adapter
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Changes to row content do not resize the RecyclerView itself, so a full redraw after
        // updateParam does not trigger a layout pass of the parent.
        binding.recyclerView.setHasFixedSize(true)
        val prefs = viewModel.preferences
        val app = viewModel.getApplication<android.app.Application>()
        // Only the notice row has an explicit default, 1, when its key was never stored; every
        // other row takes whatever getInt returns for an absent key.
        val notice = if (prefs.contains(app, "CROSSING_PARAM_NOTICE")) prefs.getInt(app, "CROSSING_PARAM_NOTICE") else 1
        val area = prefs.getInt(app, "CROSSING_PARAM_AREA")
        val sex = prefs.getInt(app, "CROSSING_PARAM_SEX")
        val minAge = prefs.getInt(app, "CROSSING_PARAM_MIN_AGE")
        val maxAge = prefs.getInt(app, "CROSSING_PARAM_MAX_AGE")
        val minHeight = prefs.getInt(app, "CROSSING_PARAM_MIN_HEIGHT")
        val maxHeight = prefs.getInt(app, "CROSSING_PARAM_MAX_HEIGHT")
        val prof1 = prefs.getInt(app, "CROSSING_PARAM_PROF1")
        val prof2 = prefs.getInt(app, "CROSSING_PARAM_PROF2")
        val prof3 = prefs.getInt(app, "CROSSING_PARAM_PROF3")
        val prof4 = prefs.getInt(app, "CROSSING_PARAM_PROF4")
        val attachment = prefs.getInt(app, "CROSSING_PARAM_ATTACHMENT")
        val word = prefs.getString(app, "CROSSING_WORD")
        val sendMessageFlag = prefs.getInt(app, "CROSSING_SEND_MESSAGE_FLAG")
        val message = prefs.getString(app, "CROSSING_MESSAGE")

        // Rows 4 and 5 carry a min/max pair in value and value2; rows 11 and 13 carry text in
        // stringValue; the rest carry one integer code.
        items = listOf(
            CrossingItem(1, notice),
            CrossingItem(2, area),
            CrossingItem(3, sex),
            CrossingItem(4, minAge, maxAge),
            CrossingItem(5, minHeight, maxHeight),
            CrossingItem(6, prof1),
            CrossingItem(7, prof2),
            CrossingItem(8, prof3),
            CrossingItem(9, prof4),
            CrossingItem(10, attachment),
            CrossingItem(11, stringValue = word),
            CrossingItem(12, sendMessageFlag),
            CrossingItem(13, stringValue = message)
        )
        crossingSettingListAdapter.items = items
        return binding.root
    }

    /**
     * Hiding progress on pause keeps a save spinner from staying on screen after the user leaves
     * this list.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Progress while saving, then the saved dialog or the error (UiEventLambda 9).
        viewModel.helper.observe(viewLifecycleOwner, ObserverAdapter(9, UiEventLambda(9, this)))
    }

    /**
     * The search screen is added into the activity's container and pushed on the back stack, so
     * back returns to this list.
     */
    fun openSearch(crossingParam: CrossingParam, searchText: String) = parentFragmentManager.commit {
        // add rather than replace keeps this list's view alive underneath the search screen, so
        // its rows keep their edited values when back is pressed.
        add(R.id.container, CrossingParamListFragment().apply {
            // The request key must equal the key registered with setFragmentResultListener, or the
            // picked value never reaches updateParam.
            arguments = bundleOf("ARG_REQUEST_KEY" to "KEY_CROSSING_PARAM", "ARG_CROSSING_PARAM" to crossingParam, "ARG_SEARCH_TEXT" to searchText)
        })
        addToBackStack("")
    }

    /**
     * A negative secondCode leaves value2 unchanged, e.g. updateParam(2, 5, -1) sets only
     * area. An unknown id changes nothing, but the list is still redrawn.
     */
    fun updateParam(id: Int, firstCode: Int, secondCode: Int) {
        // Every row whose type equals id is updated; the list built in onCreateView has one row
        // per type, so at most one row changes.
        items.forEach {
            if (it.type == id) {
                it.value = firstCode
                if (secondCode >= 0) it.value2 = secondCode
            }
        }
        crossingSettingListAdapter.items = items
        // notifyDataSetChanged rebinds every row, not only the edited one.
        crossingSettingListAdapter.notifyDataSetChanged()
    }
}

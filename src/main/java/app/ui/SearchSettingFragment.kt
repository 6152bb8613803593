/*
 * Shows the saved search conditions as a list and lets the user edit them. onCreateView reads each
 * stored value from the activity-scoped SearchParamsViewModel's prefs into SearchSetting rows and
 * hands them to a RecordAdapter. openSearchFragment pushes a SearchParamListFragment on top of
 * this one. That fragment's answer returns through the "KEY_SEARCH_PARAM" result listener.
 * updateSearchSetting then rewrites the matching rows in place and redraws the list.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import net.melvodex.R
import app.databinding.FragmentSearchSettingBinding
import app.dialogs.RecordAdapter
import app.flow.support.FragmentResultHandler
import app.dto.SearchParam
import app.dto.SearchSetting
import app.sync.PointViewModel
import app.sync.SearchParamsViewModel
import app.sync.SearchPointScheduler
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity

/**
 * 検索設定を変更するためのフラグメントクラス
 */
class SearchSettingFragment : Fragment() {
    private lateinit var binding: FragmentSearchSettingBinding
    lateinit var searchSettingListAdapter: RecordAdapter
    /**
     * Activity-scoped, so this fragment and others in the same activity share one instance and its
     * prefs; pointViewModel below lives only as long as this fragment.
     */
    private val searchViewModel by activityViewModels<SearchParamsViewModel>()
    private val pointViewModel by viewModels<PointViewModel>()
    @JvmField var pageIndex = ZERO_INDEX
    /**
     * The same row objects given to the adapter, so updateSearchSetting's in-place edits reach the
     * adapter directly.
     */
    @JvmField var searchSettings: List<SearchSetting> = emptyList()
     /**
      * Runs its steps in this order: bind the layout, register the result listener, set up the
      * list, then build one row per stored condition.
      */
     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout's viewModel variable receives this fragment, not a ViewModel, so layout
        // expressions reach the fragment's public members through it.
        DataBindingUtil.inflate<FragmentSearchSettingBinding>(
            inflater,
            R.layout.fragment_search_setting,
            container,
            false
        ).also {
            binding = it
            // Assumes the host is MainActivity; any other host makes this cast throw.
            it.activity = activity as MainActivity
            it.viewModel = this
        }

        // The result listener is registered before any request is made, because
        // SearchParamListFragment returns its choice (RESULT_SEARCH_PARAM, RESULT_SELECT_POSITION)
        // under this key; FragmentResultHandler kind 7 applies it to the rows.
        setFragmentResultListener("KEY_SEARCH_PARAM", fun(
            requestKey: String,
            binding: Bundle
        ) {
            FragmentResultHandler(7, this).invoke(requestKey, binding)
        })

        (activity as MainActivity).also {
            it.updateNavIcons(tab = 3)
        }
        MainActivity.showWebView(activity as MainActivity)
        searchSettingListAdapter = RecordAdapter(this)
        // The adapter and layout manager are set before rows arrive, so the list is ready when
        // items is assigned below.
        binding.recyclerView.adapter = searchSettingListAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.recyclerView.setHasFixedSize(true)

        // 保存済みの検索条件を種別番号ごとに読み込む
        val items = mutableListOf<SearchSetting>()
        // Rows are appended in a fixed order whose type codes do not run in ascending order (6, 8,
        // 5, 7 for the four profile keys). Range conditions pass min and max as the second and
        // third arguments. Single-value conditions pass 0 as the third.
        searchViewModel.let {
            it.prefs.getInt(
                requireContext(), "SEARCH_PARAM_SEX"
            ).let { sex ->
                items += SearchSetting(1, sex, 0, 4, "")
            }

            // Age and height each combine two stored ints into one row, so one row carries both
            // bounds.
            it.prefs.getInt(
                requireContext(), "SEARCH_PARAM_MIN_AGE")
                .let { min ->
                    it.prefs.getInt(
                        requireContext(),
                        "SEARCH_PARAM_MAX_AGE"
                    ).let { max ->
                        items += SearchSetting(
                            2,
                            min,
                            max, 0, ""
                        )
                    }
                }

            it.prefs.getInt(
                requireContext(), "SEARCH_PARAM_AREA")
                .let { area ->
                    items += SearchSetting(3, area, 0, 4, "")
                }

            it.prefs.getInt(
                requireContext(),
                "SEARCH_PARAM_MIN_HEIGHT"
            )
                .let { min ->
                    it.prefs.getInt(requireContext(), "SEARCH_PARAM_MAX_HEIGHT").let { max ->
                        items += SearchSetting(
                            4,
                            min,
                            max, 0, ""
                        )
                    }
                }
            it.prefs.getInt(requireContext(), "SEARCH_PARAM_PROF1")
                .let { typeId ->
                    items += SearchSetting(
                        6,
                        typeId, 0, 4, ""
                    )
                }
            it.prefs.getInt(requireContext(), "SEARCH_PARAM_PROF2")
                .let { typeId ->
                    items += SearchSetting(
                        8,
                        typeId, 0, 4, ""
                    )
                }
            it.prefs.getInt(requireContext(), "SEARCH_PARAM_PROF3")
                .let { typeId ->
                    items += SearchSetting(
                        5,
                        typeId, 0, 4, ""
                    )
                }
            it.prefs.getInt(requireContext(), "SEARCH_PARAM_PROF4")
                .let { typeId ->
                    items += SearchSetting(
                        7,
                        typeId, 0, 4, ""
                    )
                }
            it.prefs.getInt(
                requireContext(), "SEARCH_PARAM_ATTACHMENT")
                .let { attachment ->
                    items += SearchSetting(9, attachment, 0, 4, "")
                }
            // The lambda names its parameter searchWord because `it` here still refers to the view
            // model. This is the only row whose value is a string and whose int values are both 0.
            it.prefs.getString(requireContext(), "SEARCH_WORD").let {
                    searchWord ->
                items += SearchSetting(10, 0, 0, 6, searchWord)
            }
        }
        // Both the field and the adapter reference this one list; nothing copies it.
        searchSettings = items
        searchSettingListAdapter.items = searchSettings

        return binding.root
    }
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // The scheduler runs only while selectedTab is negative. It runs in the fragment-scoped
        // view model's coroutine scope, so it is cancelled when that view model is cleared.
        pointViewModel.run {
            if (selectedTab < 0) viewModelScope.launch {
                SearchPointScheduler(this@run).schedule()
            }
        }
    }
    /**
     * The fragment is added, not replaced, so this fragment stays underneath. The back-stack entry
     * lets Back pop the list. ARG_REQUEST_KEY matches the listener key registered in onCreateView.
     */
    fun openSearchFragment(searchParam: SearchParam,
                           searchText: String,
    ) {
        parentFragmentManager.beginTransaction().let {
            it.add(R.id.container, SearchParamListFragment().apply {
                arguments = bundleOf(
                    "ARG_REQUEST_KEY" to "KEY_SEARCH_PARAM",
                    "ARG_SEARCH_PARAM" to searchParam,
                    "ARG_SEARCH_TEXT" to searchText,
                )
            })
            it.addToBackStack("z0")
            it.commit()
        }
    }
    /**
     * Updates every row whose type matches, and a negative max leaves intValue2 untouched. For
     * example, (2, 20, -1) sets the type-2 row's intValue1 to 20 and keeps its upper bound. With
     * no matching type, nothing changes, but the list is still redrawn.
     */
    fun updateSearchSetting(type: Int, min: Int, max: Int) {
        searchSettings.forEach {
            if (it.type == type) {
                it.intValue1 = min
                if (max >= 0) {
                    it.intValue2 = max
                }
            }
        }
        searchSettingListAdapter.items = searchSettings
        // Needed because the row objects were mutated in place; notifyDataSetChanged rebinds every
        // visible row.
        searchSettingListAdapter.notifyDataSetChanged()
    }
    companion object {
        /**
         * Starting value of pageIndex.
         */
        const val ZERO_INDEX = 0
    }
}

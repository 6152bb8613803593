/*
 * Builds a list of board search conditions from stored preference values and shows it in a
 * RecyclerView through PostDetailAdapter. openSearchResult opens BbsSelectFragment with the
 * request key "KEY_PARAM", and the fragment result listener registered in onCreateView listens on
 * that same key. updateSearchParam writes new values into the matching rows and redraws the list.
 * settingList and the adapter's items start as the same list object, so edits made through one
 * show up in the other.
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
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerHolder
import app.dto.BbsCategory
import app.dto.BbsParam
import app.dto.BbsSearchSetting
import app.flow.support.FragmentResultHandler
import app.ui.events.UiEventLambda
import net.melvodex.R
import net.melvodex.view.ui.MainActivity
import app.sync.BoardViewModel
import app.sync.CategoriesLauncher
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * メニュー - 検索
 */
class BbsSearchFragment : Fragment() {

    /**
     * Assigned in onCreateView, so it may only be read from then on.
     */
    private lateinit var binding: RecyclerHolder
    /**
     * Created in onCreateView; calling updateSearchParam before the view exists would touch an
     * uninitialized property.
     */
    lateinit var bbsSearchSettingListAdapter: PostDetailAdapter

    var selectedIndex = NONE

    private val viewModel: BoardViewModel by activityViewModels()

    /**
     * Filled in onCreateView with the same list the adapter receives; updateSearchParam edits its
     * elements in place.
     */
    var settingList: List<BbsSearchSetting> = listOf()
    var categories: List<BbsCategory> = listOf()

    companion object {
        const val NONE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bbs_search_setting, container, false)
        // Exposes this fragment to the layout's binding expressions, which can then call its
        // public methods.
        binding.fragment = this

        val mainActivity = activity as MainActivity

        // 検索条件の変更結果を受け取る
        setFragmentResultListener("KEY_PARAM", FragmentResultHandler(1, this))

        (activity as MainActivity).updateNavIcons(2)
        MainActivity.showWebView(activity as MainActivity)

        // Inside run, recyclerView resolves to the binding's view, while this@BbsSearchFragment
        // names the fragment for the adapter.
        binding.run {
            // Set up the RecyclerView
            bbsSearchSettingListAdapter = PostDetailAdapter(this@BbsSearchFragment)
            recyclerView.adapter = bbsSearchSettingListAdapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            )

            // Since changes in the RecyclerView
            // don't change the layout size, setHasFixedSize is called
            // to improve performance.
            recyclerView.setHasFixedSize(true)
        }

        // 保存済みの検索条件から一覧を作る
        val list = ArrayList<BbsSearchSetting>()
        // The preferences are read with the Application from the view model, so the same values
        // are seen whatever the fragment's lifecycle state.
        val preferences = viewModel.preferences
        val app = viewModel.getApplication<android.app.Application>()
        // Rows with a single value pass 0 as the third argument; only the age and height rows fill
        // both, as a min and max pair.
        list.add(BbsSearchSetting(1, preferences.getInt(app, "BBS_PARAM_SEX"), 0, 12, ""))
        // Type 2 stores the minimum age in the second argument and the maximum in the third, read
        // from two separate preference keys.
        list.add(
            BbsSearchSetting(
                2,
                preferences.getInt(app, "BBS_PARAM_MIN_AGE"),
                preferences.getInt(app, "BBS_PARAM_MAX_AGE"), 8, ""
            )
        )
        list.add(BbsSearchSetting(3, preferences.getInt(app, "BBS_PARAM_AREA"), 0, 12, ""))
        list.add(BbsSearchSetting(4, preferences.getInt(app, "BBS_PARAM_CATEGORY_ID"), 0, 12, ""))
        list.add(
            BbsSearchSetting(
                5,
                preferences.getInt(app, "BBS_PARAM_MIN_HEIGHT"),
                preferences.getInt(app, "BBS_PARAM_MAX_HEIGHT"), 8, ""
            )
        )
        list.add(BbsSearchSetting(6, preferences.getInt(app, "BBS_PARAM_PROF1"), 0, 12, ""))
        list.add(BbsSearchSetting(7, preferences.getInt(app, "BBS_PARAM_PROF2"), 0, 12, ""))
        list.add(BbsSearchSetting(8, preferences.getInt(app, "BBS_PARAM_PROF3"), 0, 12, ""))
        list.add(BbsSearchSetting(9, preferences.getInt(app, "BBS_PARAM_PROF4"), 0, 12, ""))
        list.add(BbsSearchSetting(10, preferences.getInt(app, "BBS_PARAM_ATTACHMENT"), 0, 12, ""))
        // Type 11 is the free-word row: both ints are 0 and its text comes from the stored
        // "BBS_WORD" string.
        list.add(BbsSearchSetting(11, 0, 0, 6, preferences.getString(app, "BBS_WORD")))

        // Keeping this reference lets updateSearchParam find rows by type without asking the
        // adapter.
        settingList = list
        bbsSearchSettingListAdapter.items = list

        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner, so they are removed when the view is destroyed and not
     * stacked up when it is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ステータスの変化を通知する
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(3, UiEventLambda(7, this)))
        // the category row and its picker name the categories of boards/getCategories
        viewModel.viewModelScope.launch { CategoriesLauncher(viewModel)() }
    }

    /**
     * 条件を指定して検索する
     */
    fun openSearchResult(bbsParam: BbsParam, searchText: String) {
        // The "KEY_PARAM" request key passed here matches the listener registered in onCreateView,
        // which is how the edited condition is routed back.
        val fragment: Fragment = BbsSelectFragment()
        fragment.arguments = bundleOf(
            "ARG_REQUEST_KEY" to "KEY_PARAM",
            "ARG_BBS_PARAM" to bbsParam,
            "ARG_SEARCH_TEXT" to searchText
        )

        // add keeps this fragment under the new one, and the back stack entry lets Back return to
        // this list.
        with(parentFragmentManager.beginTransaction()) {
            add(R.id.container, fragment)
            addToBackStack("")
            commit()
        }
    }

    /**
     * Every row whose type equals type gets intValue1 = value; intValue2 changes only when delta
     * >= 0. For example, updateSearchParam(2, 20, -1) sets the minimum age to 20 and keeps the
     * stored maximum. If no row matches, nothing changes but the list is still redrawn.
     */
    fun updateSearchParam(type: Int, value: Int, delta: Int) {
        settingList.forEach {
            if (it.type == type) {
                it.intValue1 = value
                if (delta >= 0) {
                    it.intValue2 = delta
                }
            }
        }
        // In-place edits are not noticed by the adapter, so notifyDataSetChanged forces every row
        // to rebind.
        bbsSearchSettingListAdapter.items = settingList
        bbsSearchSettingListAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows the settings menu as a RecyclerView list of ActionEvent rows. onCreateView inflates the
 * layout, shows the web view through MainActivity, reads the crossing flag from preferences,
 * installs the ActionListAdapter and fills it. Each row is an ActionEvent identified by its
 * numeric id. The crossing row also carries "do" or "do not" text chosen from that flag. Values
 * from the view model's helper stream are forwarded to UiEventLambda with code 14.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RecyclerBindingBase
import app.dto.ActionEvent
import app.ui.events.UiEventLambda
import app.sync.PostSubmitViewModel
import net.melvodex.R
import net.melvodex.view.ui.MainActivity
import androidx.recyclerview.widget.DividerItemDecoration

/** 設定メニューを表示するFragment */
class SettingFragment : Fragment() {
    private lateinit var binding: RecyclerBindingBase
    /**
     * Scoped to this fragment; it supplies both the preferences store read in onCreateView and the
     * helper stream observed in onViewCreated.
     */
    val viewModel: PostSubmitViewModel by viewModels()
    
    /**
     * Assigned inside onCreateView before buildSettingList runs; calling buildSettingList before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var settingListAdapter: ActionListAdapter
    
    /**
     * Starts as true and is overwritten from preferences in onCreateView. It only picks the text
     * of row 7 when buildSettingList runs, so changing it alone does not update the visible row.
     */
    var isCrossingEnable: Boolean = true
    
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false)
        // Requires the host to be a MainActivity, as the cast throws otherwise.
        MainActivity.showWebView(activity as MainActivity)
        
        // クロッシング可否の設定（未保存の場合は有効）
        isCrossingEnable =
                        if (viewModel.preferences.contains(requireContext(), "USER_CROSSING_ENABLE")) viewModel.preferences.getBoolean(requireContext(), "USER_CROSSING_ENABLE") else true
        
        // 位置情報の設定を読み込む（値は使用しない）
        if (viewModel.preferences.contains(requireContext(), "USER_OPEN_LOCATION")) viewModel.preferences.getBoolean(requireContext(), "USER_OPEN_LOCATION")
        if (viewModel.preferences.contains(requireContext(), "USER_FIXED_LOCATION")) viewModel.preferences.getBoolean(requireContext(), "USER_FIXED_LOCATION")
        
        // 設定リスト
        binding.list.apply {
            // Adapterを設定
            adapter = ActionListAdapter(
                            1,
                            this@SettingFragment,
                    )
                            .also { settingListAdapter = it }
            // LayoutManagerを設定
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // DecorationはaddItemDecorationで設定
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            setHasFixedSize(true)
            // Runs after the adapter is assigned through also, so settingListAdapter is already
            // initialized when the list is filled.
            buildSettingList()
        }
        
        return binding.root
    }
    
    /** 再開イベント */
    override fun onResume() {
        super.onResume()
        // ローディングを解除。
        (activity as MainActivity).hideProgress()
    }
    
    /** 初期処理 */
    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so delivery stops when the view is destroyed and resumes
        // for a recreated view without a duplicate observer.
        viewModel.helper.observe(viewLifecycleOwner, { this.onChanged(it) })
    }
    
    /** メニュー表示項目を設定 */
    fun buildSettingList() {
        // Ids are not contiguous (1, then 5 to 11). Each row is identified by its id rather than
        // its position, so reordering these adds changes only the display order.
        val settingList = ArrayList<ActionEvent>().apply {
            // ポイント
            add(ActionEvent(1, getString(R.string.text_add_point)))
            // メールアドレス登録
            add(ActionEvent(5, getString(R.string.text_register_email_address)))
            // 成功
            add(ActionEvent(6, getString(R.string.text_succeed)))
            // クロッシング
            add(ActionEvent(7,
                            getString(R.string.text_crossing),
                            getString(if (isCrossingEnable) R.string.text_do else R.string.text_do_not)))
            // クロッシング設定
            add(ActionEvent(8, getString(R.string.text_crossing_setting)))
            // お問い合わせ
            add(ActionEvent(9, getString(R.string.text_inquiry)))
            // 退会
            add(ActionEvent(10, getString(R.string.text_secession)))
            // ヘルプ
            add(ActionEvent(11, getString(R.string.text_help)))
        }
        
        // The adapter's own list is cleared and refilled in place rather than replaced, so the
        // adapter keeps the same list instance. Calling this again rebuilds all eight rows with no
        // duplicates.
        settingListAdapter.items.run { clear(); addAll(settingList) }
        // No per-item change is reported, so every row is rebound after each rebuild.
        settingListAdapter.notifyDataSetChanged()
    }
    
    private fun onChanged(event: Any?) {
        // Each emitted value, including null, is passed unchanged to a newly built UiEventLambda
        // with code 14 and this fragment.
        UiEventLambda(14, this).invoke(event)
    }
}

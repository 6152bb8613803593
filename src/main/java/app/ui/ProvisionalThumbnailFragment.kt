package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RefreshListBindingBase
import app.dto.UserProfile
import net.melvodex.view.ui.MainActivity
import net.melvodex.R
import app.sync.DetailViewModel
import app.sync.RefreshViewModel
import app.sync.RegistrationViewModel

/**
 * メニュー - 一覧
 */
class ProvisionalThumbnailFragment : Fragment() {

    lateinit var binding: RefreshListBindingBase
    lateinit var searchThumbnailAdapter: ThumbnailAdapter

    val viewModel: RefreshViewModel by activityViewModels()

    private val profileViewModel: RegistrationViewModel by activityViewModels()

    val thumbnailViewModel: DetailViewModel by viewModels()

    /**
     * The option map keys are passed to the select dialog; its result is matched by these numbers.
     */
    companion object {
        // 項目の一覧（ 1 から始まる ）
        @JvmField
        val dialogOptions = mapOf(
            1 to "プロフィール作成",
            2 to "このお相手をブロックする"
        )

    }

    var state = UserProfile()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_provisional_search_thumbnail, container, false)

        val mainActivity = activity as MainActivity
        (activity as MainActivity).updateNavIcons(3)
        MainActivity.showWebView(activity as MainActivity)

        // 選択ダイアログの結果を受け取る
        setFragmentResultListener("KEY_REGISTER_OR_BLOCK") { key, bundle -> ComposeMenuLambda(this, 0).invoke(key, bundle) }
        // Both keys share one listener class; the second argument tells the two cases apart.
        setFragmentResultListener("KEY_REGISTER") { key, bundle -> ComposeMenuLambda(this, 1).invoke(key, bundle) }

        // A registered account gets BlockFragment added instead of the list, and the method
        // returns before the RecyclerView is set up; onViewCreated then registers no observers.
        if (profileViewModel.isRegistered()) {
            parentFragmentManager.beginTransaction()
                .add(BlockFragment(), null)
                .commit()
            return binding.root
        }

        binding.run {
            // Set up the RecyclerView
            searchThumbnailAdapter = ThumbnailAdapter(0, this@ProvisionalThumbnailFragment)
            recyclerView.adapter = searchThumbnailAdapter
            // The grid has three columns. The same layoutManager is handed to the scroll listener,
            // which reads positions from it.
            val layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.layoutManager = layoutManager

            // Since changes in the RecyclerView
            // don't change the layout size, setHasFixedSize is called
            // to improve performance.
            recyclerView.setHasFixedSize(true)

            // Scroll listener
            recyclerView.addOnScrollListener(EndlessScrollListener(layoutManager, this@ProvisionalThumbnailFragment, 1))

            // Swipe-to-refresh is wired only when the list is built, so it is absent when the
            // method returned early.
            refreshLayout.setOnRefreshListener { viewModel.page = 0; viewModel.completed = false; viewModel.loadPage() }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 進捗表示をやめる
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!this::searchThumbnailAdapter.isInitialized) return

        // ステータスの変化を通知する
        viewModel.stateLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, ThumbnailResultObserver(this, 0)))
        // 処理成否を通知する
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, ThumbnailResultObserver(this, 1)))
        thumbnailViewModel.cache.observe(viewLifecycleOwner, ObserverAdapter(20, ThumbnailResultObserver(this, 2)))

        // 一覧が空のときのみ読み込む
        val value = viewModel.resultLiveData.value as List<*>?
        // resultLiveData is shared through the activity, so coming back to this screen reuses the
        // loaded list instead of fetching it again.
        if (value.isNullOrEmpty()) {
            viewModel.loadPage()
        }
    }

}

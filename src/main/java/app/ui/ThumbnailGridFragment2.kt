package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dto.UserProfile
import net.melvodex.view.ui.MainActivity
import app.sync.DetailViewModel
import app.sync.RefreshViewModel
import app.sync.RegistrationViewModel

/**
 * メニュー - 一覧
 */
class ThumbnailGridFragment2 : Fragment() {

    private lateinit var binding: RefreshListBindingBase
    private lateinit var adapter: ResultAction

    private val viewModel: RefreshViewModel by activityViewModels()

    private val profileViewModel: RegistrationViewModel by activityViewModels()

    private val thumbnailViewModel: DetailViewModel by viewModels()

    /**
     * The option map keys are passed to the select dialog; its result is matched by these numbers.
     */
    companion object {
        // 項目の一覧（ 1 から始まる ）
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
        binding = DataBindingUtil.inflate(inflater, 2131427406, container, false)

        val mainActivity = activity as MainActivity
        (activity as MainActivity).updateNavIcons(3)
        (activity as MainActivity).showWebContent()

        // 選択ダイアログの結果を受け取る
        CoroutineUtils.setResultListener(this, "KEY_REGISTER_OR_BLOCK", ThumbnailResultListener(this, 0))
        // Both keys share one listener class; the second argument tells the two cases apart.
        CoroutineUtils.setResultListener(this, "KEY_REGISTER", ThumbnailResultListener(this, 1))

        // A registered account gets BlockFragment added instead of the list, and the method
        // returns before the RecyclerView is set up, so adapter stays uninitialized.
        if (profileViewModel.isRegistered()) {
            parentFragmentManager.beginTransaction()
                .add(BlockFragment(), null)
                .commit()
            return binding.root
        }

        binding.run {
            // Set up the RecyclerView
            adapter = ResultAction(0, this@ThumbnailGridFragment2)
            recyclerView.adapter = adapter
            // The grid has three columns. The same layoutManager is handed to the scroll listener,
            // which reads positions from it.
            val layoutManager = GridLayoutManager(requireContext(), 3)
            recyclerView.layoutManager = layoutManager

            // Since changes in the RecyclerView
            // don't change the layout size, setHasFixedSize is called
            // to improve performance.
            recyclerView.setHasFixedSize(true)

            // Scroll listener
            recyclerView.addOnScrollListener(EndlessScrollListener(layoutManager, this@ThumbnailGridFragment2, 1))

            // Swipe-to-refresh is wired only when the list is built, so it is absent when the
            // method returned early.
            refreshLayout.setOnRefreshListener(SwipeLambda(22, this@ThumbnailGridFragment2))
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // 進捗表示をやめる
        (activity as MainActivity).hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // ステータスの変化を通知する
        viewModel.stateLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, ThumbnailObserver(this, 0)))
        // 処理成否を通知する
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(20, ThumbnailObserver(this, 1)))
        thumbnailViewModel.cache.observe(viewLifecycleOwner, ObserverAdapter(20, ThumbnailObserver(this, 2)))

        // 一覧が空のときのみ読み込む
        val value: List<UserProfile>? = viewModel.resultLiveData.value
        // resultLiveData is shared through the activity, so coming back to this screen reuses the
        // loaded list instead of fetching it again.
        if (value.isNullOrEmpty()) {
            viewModel.startSync()
        }
    }

}

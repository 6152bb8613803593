/*
 * Shows one article chosen by an integer code held in the fragment arguments. onCreateView reads
 * the code, sets a matching title, and stores the code in articleCd. onViewCreated then observes
 * the cache view model and starts loading that code, so articleCd must already be set by then.
 * onResume hides the host activity's logo or progress indicator.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import net.melvodex.R
import app.databinding.TitlePairBinding
import app.sync.CacheViewModel
import app.sync.GetArticleLauncher
import app.ui.events.UiEventLambda
import dialog.ErrorDialog
import kotlinx.coroutines.launch
import net.melvodex.view.ui.MainActivity
import net.melvodex.view.ui.StartupActivity

/**
 * 記事表示画面
 *
 * 引数のARG_ARTICLE_CDに従って記事を表示する。引数が[DEFAULT_ARTICLE_CD]の場合は利用規約を表示する。
 */
class ArticleFragment : Fragment() {
    lateinit var binding: TitlePairBinding
    /**
     * Holds the code copied from the arguments; the load in onViewCreated reads it.
     */
    private var articleCd = DEFAULT_ARTICLE_CD

    private val articleViewModel: CacheViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<TitlePairBinding>(inflater, R.layout.fragment_article, container, false).apply {
            fragment = this@ArticleFragment
        }

        // If the argument is missing, the code falls back to 0, which gives the terms-of-use
        // title.
        val cd = requireArguments().getInt("ARG_ARTICLE_CD", DEFAULT_ARTICLE_CD)
        articleCd = cd

        // 記事種別に応じたタイトル（不明な種別はエラー表示のみ）
        val messageText = binding.subtitleText
        val titleId = when (cd) {
            0 -> R.string.sync_title_term_of_use
            1 -> R.string.sync_title_privacy
            2 -> R.string.sync_title_law
            else -> {
                // For an unknown code such as 5, the title stays unset, but articleCd is already
                // 5, so the load below still runs with 5.
                ErrorDialog.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
                return binding.root
            }
        }
        messageText.text = getString(titleId)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        navigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Idle shows progress; a result shows the article text, an error a dialog (UiEventLambda 6).
        articleViewModel.stateLiveData.observe(viewLifecycleOwner, ObserverAdapter(6, UiEventLambda(6, this)))
        // The launch uses the view model's scope, so it is tied to the view model's lifetime
        // rather than to the view.
        articleViewModel.viewModelScope.launch { GetArticleLauncher(articleViewModel, articleCd) }
    }

    fun navigateBack() {
        // For any other activity type, nothing happens.
        when (activity) {
            is StartupActivity -> (activity as StartupActivity).hideLogo()
            is MainActivity -> (activity as MainActivity).hideProgress()
        }
    }

    companion object {
        const val DEFAULT_ARTICLE_CD = 0

        @JvmStatic
        fun newInstance(articleCd: Int): ArticleFragment =
            ArticleFragment().apply { arguments = bundleOf("ARG_ARTICLE_CD" to articleCd) }
    }
}

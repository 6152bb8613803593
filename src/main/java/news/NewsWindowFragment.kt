package news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The news overlay MainActivity adds into R.id.main when the server says a news window is to be
 * shown (MainActivityCallbacks mode 3). It shows ARG_URL when one is given; a tap on it removes it.
 */
class NewsWindowFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        val url = requireArguments().getString(ARG_URL, "")
        if (url.isNotBlank()) webView.loadUrl(url)
        webView.setOnClickListener { parentFragmentManager.beginTransaction().remove(this).commit() }
        return webView
    }

    companion object {
        const val ARG_URL = "ARG_URL"
        const val ARG_IS_SHOW = "ARG_IS_SHOW"

        @JvmStatic
        fun newInstance(url: String, isShow: Boolean): NewsWindowFragment =
            NewsWindowFragment().apply { arguments = bundleOf(ARG_URL to url, ARG_IS_SHOW to isShow) }
    }
}

/*
 * Shows a title and a body text, both taken from the fragment arguments, in a simple two-text
 * layout.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.TextPairBaseBinding
import net.melvodex.view.ui.MainActivity
import net.melvodex.R

class InfoFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: TextPairBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_help_detail, container, false)
        activity as MainActivity
        MainActivity.showWebView(activity as MainActivity)
        // requireArguments throws if the fragment has no arguments Bundle, while a missing key
        // yields an empty string.
        val title = requireArguments().getString("ARG_TITLE", "")
        binding.subtitleView.text = title
        val content = requireArguments().getString("ARG_CONTENT", "")
        // The content goes into titleView and the title goes into subtitleView.
        binding.titleView.text = content
        return binding.root
    }
}

/*
 * Shows one search filter screen, chosen by the SearchParam passed under ARG_SEARCH_PARAM.
 * onCreateView reads that argument and sets the title. For WORD it shows a text field prefilled
 * from ARG_SEARCH_TEXT; for any other filter it fills the results list with the filter's items
 * through a ResultDispatchAction adapter of kind 2. Without a usable argument, an error dialog
 * appears and the bare layout is returned.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListBindingBase
import dialog.ErrorDialog
import app.dto.SearchParam
import java.io.Serializable
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class SearchParamListFragment : Fragment() {
    lateinit var binding: ListBindingBase
    /**
     * Set only on the list path, so for WORD or a missing argument it stays uninitialized and
     * reading it throws.
     */
    private lateinit var paramListAdapter: ResultDispatchAction
    lateinit var searchParam: SearchParam

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ListBindingBase.inflate(inflater, container, false)
        binding.fragment = this@SearchParamListFragment
        (activity as MainActivity).updateNavIcons(3)
        MainActivity.showWebView(activity as MainActivity)
        requireArguments().let { args ->
            // The typed lookup is only available from API 33 on
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("ARG_SEARCH_PARAM", SearchParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("ARG_SEARCH_PARAM") as? Serializable
            }
            searchParam = serializable as SearchParam?
                ?: run {
                    ErrorDialog.newInstance(getString(R.string.error_common))
                        .show(parentFragmentManager, "")
                    // let and run are inline, so this return leaves onCreateView itself, before
                    // the title or list is set.
                    return binding.root
                }
            binding.titleText.setText(searchParam.title(requireContext()))
            if (searchParam == SearchParam.WORD) {
                binding.rootLayout.visibility = View.VISIBLE
                binding.resultsList.visibility = View.GONE
                args.getString("ARG_SEARCH_TEXT").let { binding.searchField.setText(it) }
                // Leaves only the let block and skips the list setup; onCreateView then returns
                // the root below.
                return@let
            }
            paramListAdapter = ResultDispatchAction(2, this@SearchParamListFragment).apply {
                items = searchParam.items(requireContext())
            }
            binding.resultsList.adapter = paramListAdapter
            binding.resultsList.layoutManager = LinearLayoutManager(context)
            binding.resultsList.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            binding.resultsList.setHasFixedSize(true)
        }
        return binding.root
    }
}

package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.CrossingBindingBase
import dialog.ErrorDialog
import app.dto.CrossingParam
import java.io.Serializable
import net.melvodex.R
import net.melvodex.view.ui.MainActivity

class CrossingParamListFragment : Fragment() {
    lateinit var binding: CrossingBindingBase
    private lateinit var paramListAdapter: ResultDispatchAction
    lateinit var crossingParam: CrossingParam

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_crossing_param, container, false)
        binding.fragment = this@CrossingParamListFragment
        MainActivity.showWebView(activity as MainActivity)
        requireArguments().let { args ->
            // The typed lookup is only available from API 33 on
            val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("ARG_CROSSING_PARAM", CrossingParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getSerializable("ARG_CROSSING_PARAM") as? Serializable
            }
            // A missing or wrongly typed argument shows a generic error and returns the bare
            // layout, leaving the list and adapter unset.
            crossingParam = serializable as CrossingParam?
                ?: run {
                    ErrorDialog.newInstance(getString(R.string.error_common))
                        .show(parentFragmentManager, "")
                    return binding.root
                }
            binding.titleText.setText(crossingParam.title(requireContext()))
            // Word and message searches show the search field instead of the list and skip adapter
            // setup, so the adapter stays uninitialized for them.
            if (crossingParam == CrossingParam.WORD || crossingParam == CrossingParam.MESSAGE) {
                binding.rootLayout.visibility = View.VISIBLE
                binding.resultsList.visibility = View.GONE
                // A missing search text arrives as null and is passed to the field as is.
                args.getString("ARG_SEARCH_TEXT").let { binding.searchField.setText(it) }
                return@let
            }
            paramListAdapter = ResultDispatchAction(1, this).apply {
                items = crossingParam.items(requireContext())
            }
            binding.resultsList.adapter = paramListAdapter
            binding.resultsList.layoutManager = LinearLayoutManager(context)
            binding.resultsList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Fixed size is declared because the items are set once here and not changed by this
            // fragment.
            binding.resultsList.setHasFixedSize(true)
        }
        return binding.root
    }
}

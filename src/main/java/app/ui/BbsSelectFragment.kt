package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import net.melvodex.view.ui.MainActivity

import app.databinding.SearchBinding

import app.ui.StoreLambda

import x0.VerticalSpacingDecoration

import app.sync.SearchParamsViewModel2

class BbsSelectFragment : Fragment() {
  private lateinit var binding: SearchBinding
  private lateinit var bbsParam: StoreLambda
  private lateinit var selectProfileListAdapter: ResultDispatchAction
  private val listViewModel: SearchParamsViewModel2 by activityViewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = SearchBinding.inflate(inflater, container, false).apply { viewModel = this@BbsSelectFragment }
    MainActivity.setupScreen(activity as MainActivity)

    // API 33 added the typed getSerializable, and older versions use the deprecated untyped form
    // with a cast. A missing argument only shows an error dialog.
    val p = requireArguments().run {
      @Suppress("DEPRECATION")
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable("ARG_BBS_PARAM", StoreLambda::class.java)
      } else {
        getSerializable("ARG_BBS_PARAM") as? Serializable
      }
    } as StoreLambda?
    if (p == null) {
      // R.string.error_common
      ErrorDialog.show(getString(2131820693)).show(parentFragmentManager, "")
    } else {
      bbsParam = p
      binding.subtitleView.text = bbsParam.getText(requireContext())

      // WORD shows the search field filled with the passed text. Every other parameter shows a
      // selectable list instead.
      if (bbsParam == StoreLambda.WORD) {
        binding.rootLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.searchField.setText(requireArguments().getString("ARG_SEARCH_TEXT"))
      } else {
        // The adapter starts with the list that bbsParam supplies, and later results from the view
        // model replace it.
        selectProfileListAdapter = ResultDispatchAction(0, this).apply {
          target = bbsParam.get(requireContext())
        }

        binding.recyclerView.apply {
          adapter = selectProfileListAdapter
          layoutManager = LinearLayoutManager(this@BbsSelectFragment.context, RecyclerView.VERTICAL, false)
          addItemDecoration(VerticalSpacingDecoration(this@BbsSelectFragment.context))
          // Fixed size tells the RecyclerView that changes to its items never change its own
          // dimensions.
          setHasFixedSize(true)
        }
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    listViewModel.resultLiveData.observe(viewLifecycleOwner) {
      selectProfileListAdapter.target = it
    }
  }

  companion object {
    private const val DEFAULT_ID = 0
  }
}

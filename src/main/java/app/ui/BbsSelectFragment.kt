/*
 * Shows a picker for the one BbsParam passed in the fragment arguments. The WORD parameter shows a
 * search field prefilled from the arguments. Every other parameter shows a vertical list with
 * dividers, filled from the parameter's own items. The layout is inflated with data binding and
 * the fragment is bound as its viewModel. Once the view exists, the activity-scoped
 * BoardViewModel's result LiveData is observed for the view's lifetime.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable

import net.melvodex.view.ui.MainActivity
import net.melvodex.R

import app.databinding.SearchBinding

import app.dto.BbsParam
import app.ui.events.UiEventLambda
import dialog.ErrorDialog

import app.sync.BoardViewModel

class BbsSelectFragment : Fragment() {
  lateinit var binding: SearchBinding
  lateinit var bbsParam: BbsParam
  lateinit var paramListAdapter: ResultDispatchAction
  private val boardViewModel: BoardViewModel by activityViewModels()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = DataBindingUtil.inflate<SearchBinding>(inflater, R.layout.fragment_select_bbs_param, container, false).apply { viewModel = this@BbsSelectFragment }
    MainActivity.showWebView(activity as MainActivity)

    // Uses the typed getSerializable on API 33 and later and the untyped call before that. A
    // missing argument ends as null.
    val param = requireArguments().run {
      @Suppress("DEPRECATION")
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable("ARG_BBS_PARAM", BbsParam::class.java)
      } else {
        getSerializable("ARG_BBS_PARAM") as? Serializable
      }
    } as BbsParam?
    if (param == null) {
      // Here only an error dialog is shown, so bbsParam and paramListAdapter stay uninitialized
      // and nothing may read them afterwards.
      ErrorDialog.newInstance(getString(R.string.error_common)).show(parentFragmentManager, "")
    } else {
      bbsParam = param
      binding.subtitleView.text = bbsParam.getText(requireContext())

      // Only WORD uses the free-text field. paramListAdapter is created only in the other branch,
      // so it is unset for WORD.
      if (bbsParam == BbsParam.WORD) {
        binding.rootLayout.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        binding.searchField.setText(requireArguments().getString("ARG_SEARCH_TEXT"))
      } else {
        paramListAdapter = ResultDispatchAction(0, this).apply {
          items = bbsParam.get(requireContext())
        }

        binding.recyclerView.apply {
          adapter = paramListAdapter
          layoutManager = LinearLayoutManager(this@BbsSelectFragment.context, RecyclerView.VERTICAL, false)
          addItemDecoration(DividerItemDecoration(this@BbsSelectFragment.context, DividerItemDecoration.VERTICAL))
          setHasFixedSize(true)
        }
      }
    }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Categories replace the list only for the category parameter (UiEventLambda 13).
    boardViewModel.resultLiveData.observe(viewLifecycleOwner, ObserverAdapter(13, UiEventLambda(13, this)))
  }

  companion object {
    private const val DEFAULT_ID = 0
  }
}

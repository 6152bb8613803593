package app.ui

import android.annotation.SuppressLint
import android.text.util.Linkify
import android.util.Patterns

import kotlin.jvm.internal.Lambda

import net.melvodex.view.ui.MainActivity
import net.melvodex.R

import app.dto.ErrorEvent
import app.dto.Idle
import app.dto.Information
import app.dto.ResultEvent
import dialog.ErrorDialog

/**
 * Observer for MessageDetailFragment. Mode 0 renders the notice state, and any other mode passes on
 * to back-press handling.
 */
class StateHandler(private val owner: MessageDetailFragment, private val mode: Int) : Lambda<Unit>(1), Function1<Any, Unit> {
  @SuppressLint("SetTextI18n")
  override operator fun invoke(state: Any) {
    with (owner) {
      when (mode) {
        0 -> {
          when (state) {
            is Idle -> {
              (activity as MainActivity).showProgress()
            }
            is ResultEvent<*> -> {
              (activity as MainActivity).hideProgress()
              val result = state.result
              if (result is Information) {
                binding.titleView.text = result.message
                // Only web URLs are linked, and the fragment's transform filter shapes the links so that
                // taps go through its own handling.
                Linkify.addLinks(binding.titleView, Patterns.WEB_URL, "", null, linkTransformFilter)
                DateTimeUtil.split(result.messageDateTime).also { array ->
                  if (array.size == 6) {
                    binding.subtitleView.text = getString(R.string.text_notice_datetime,
                        array[1].toInt(), array[2].toInt(), array[3].toInt(), array[4])
                  }
                }
              }
            }
            is ErrorEvent -> {
              (activity as MainActivity).hideProgress()
              ErrorDialog.newInstance(state.error.message).show(parentFragmentManager, "")
            }
          }
        }
        else -> {
          // 戻るボタンのコールバック
          (activity as MainActivity).popOrOpenHome()
        }
      }
    }
  }
}

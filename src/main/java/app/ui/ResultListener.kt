/*
 * Handles the two fragment results that SecessionFragment registers for. A positive confirmation
 * launches the secession in the view model's scope with the fragment's current reasonId. A
 * negative or missing RESULT_CHOICE pops back or opens home. Any other result finishes the
 * activity.
 */
package app.ui

import android.os.Bundle

import androidx.lifecycle.viewModelScope
import app.sync.executeSecessionCoroutine
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

import net.melvodex.view.ui.MainActivity

/**
 * Fragment-result callback for SecessionFragment. Mode 0 handles the confirmation answer, and any
 * other mode finishes the activity.
 */
class ResultListener(private val owner: SecessionFragment, private val mode: Int)
  : Lambda<Unit>(2), Function2<String, Bundle, Unit> {
  override operator fun invoke(key: String, bundle: Bundle) {
    with(owner) {
      when (mode) {
        0 -> {
          if (bundle.getBoolean("RESULT_CHOICE", false)) {
            secessionViewModel.viewModelScope.launch { executeSecessionCoroutine(secessionViewModel, reasonId) }
          } else {
            (activity as MainActivity).popOrOpenHome()
          }
        }
        else -> {
          activity?.finish()
        }
      }
    }
  }
}

package app.databinding;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Focus callback of the form screens' text fields (one class for all of them; kind names the
 * screen: 0 post, 1 inquiry, 2 message, 3 profile edit, 4 register, 5 register e-mail, 6 take-over,
 * 8 crossing param, 9 search param, 10 succeed). When a field loses focus the soft keyboard of
 * the target fragment's window is hidden.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public Fragment target;
    public final int kind;

    public FocusListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing. Losing it before target is set also does nothing, which
        // leaves the keyboard open.
        if (hasFocus || target == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token is taken from the view losing focus. Flag 0 requests no special
            // hide behaviour.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

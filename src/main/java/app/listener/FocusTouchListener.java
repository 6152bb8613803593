package app.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Touch callback of the form screens' backgrounds (one class for all of them; kind names the
 * screen as in FocusListener). A touch on the background takes the focus off the field being
 * edited and hides the soft keyboard; the touch itself is not consumed.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public Fragment target;
    public final int kind;

    public FocusTouchListener(int kind) {
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only once target is set, and only on the touch-down; moves and the release pass
        // through.
        if (target == null || event.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // The focused view is searched from the root, so a field anywhere in the window loses
        // focus.
        View focused = view.getRootView().findFocus();
        if (focused != null) {
            focused.clearFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
            }
        }
        // Returning false lets the background handle the touch as usual.
        return false;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This constructor takes the views directly and never calls setRootTag or invalidateAll.
 * dirtyFlags starts at 0, so hasPendingBindings reports false until something sets a bit.
 */
public final class LinearTextBinding extends LinearTextBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(2131231296, 1);
    }

    public LinearTextBinding(View view, LinearLayout linearLayout, TextView textView) {
        super(view, linearLayout, textView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}

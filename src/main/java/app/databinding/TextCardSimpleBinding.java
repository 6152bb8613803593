package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text card with nothing bound; executeBindings only clears the flags.
 */
public final class TextCardSimpleBinding extends TextCardBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap;

    static {
        SparseIntArray idMap = new SparseIntArray();
        sViewIdMap = idMap;
        idMap.put(2131231296, 1);
        TextCardSimpleBinding.sViewIdMap.put(2131230867, 2);
    }

    /**
     * This constructor sets no pending flags and does not call invalidateAll, so
     * hasPendingBindings stays false from the start.
     */
    public TextCardSimpleBinding(View view, TextView titleText, LinearLayout container, TextView subtitleText) {
        super(view, titleText, container, subtitleText);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }
}

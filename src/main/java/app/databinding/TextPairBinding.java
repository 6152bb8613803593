package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

/**
 * Slot 2 becomes titleView and slot 1 becomes subtitleView, the reverse of the map order.
 */
public final class TextPairBinding extends TextPairBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.title_label, 1);
        viewIdMap.put(R.id.content_text, 2);
    }

    public TextPairBinding(final View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private TextPairBinding(View view, Object[] mapBindings) {
        super(view, (TextView) mapBindings[2], (TextView) mapBindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // No binding reads this bit; the first pass only clears it.
            this.dirtyFlags = 4L;
        }
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

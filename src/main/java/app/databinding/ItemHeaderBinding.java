/*
 * A row binding over a layout with a title label and a content text; construction maps three slots
 * and queues one empty pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

/**
 * Row binding with nothing to bind: executeBindings() only clears the flags.
 */
public final class ItemHeaderBinding extends SummaryRowBinding {
    public long dirtyFlags = -1L;

    public ItemHeaderBinding(View root) {
        // Three slots: slot 0 is the root layout, and the id map puts title_label in slot 1 and
        // content_text in slot 2.
        this(root, mapBindings(null, root, 3, null, sViewIdMap));
    }

    private ItemHeaderBinding(View root, Object[] views) {
        // The superclass receives content_text first, then the root layout, then title_label; the
        // root is the container whose tag is cleared below.
        super(root, (TextView) views[2], (LinearLayout) views[0], (TextView) views[1]);
        this.container.setTag(null);
        setRootTag(root);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so clearing the flags is all executeBindings() does.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        ItemHeaderBinding.sViewIdMap.put(R.id.title_label, 1);
        ItemHeaderBinding.sViewIdMap.put(R.id.content_text, 2);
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
            // Resets to 1 so hasPendingBindings() reports true until the next empty pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

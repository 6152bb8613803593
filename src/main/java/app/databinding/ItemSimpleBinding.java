/*
 * Concrete binding for a linear row with two texts. It maps three views, passes them to
 * TitleLinearBinding and keeps one dirty flag. A rebind changes no view, because executeBindings
 * only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class ItemSimpleBinding extends TitleLinearBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap;

    public ItemSimpleBinding(View view) {
        // Slot 0 is the root container, found by its tag; slots 1 and 2 come from the ids
        // title_label and content_text.
        this(view, mapBindings(null, view, 3, null, ItemSimpleBinding.sViewIdMap));
    }

    private ItemSimpleBinding(View view, Object[] bindings) {
        // Slot 2 is passed as the first text argument and slot 1 as the last; keep these indexes
        // in step with the id map.
        super(view, (TextView) bindings[2], (LinearLayout) bindings[0], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        this.setRootTag(view);
        {
            synchronized(this) {
                this.dirtyFlags = 1;
            }
        }
        // Sets flag 1 and schedules a rebind that only clears it, so hasPendingBindings turns
        // false after the first pass.
        this.invalidateAll();
    }

    static {
        SparseIntArray idMap = new SparseIntArray();
        sViewIdMap = idMap;
        idMap.put(R.id.title_label, 1);
        ItemSimpleBinding.sViewIdMap.put(R.id.content_text, 2);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

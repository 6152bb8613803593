/*
 * Concrete binding for a constraint-layout row. It maps four views, hands them to
 * ItemConstraintBinding and keeps a single dirty flag. A rebind changes no view, because
 * executeBindings only clears the flags, so content goes in through the public view fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import net.melvodex.R;

public final class ItemProfileBinding extends ItemConstraintBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap;

    public ItemProfileBinding(View view) {
        // Slot 0 is the root, found by its tag; slots 1 to 3 come from the id map.
        this(view, mapBindings(null, view, 4, null, ItemProfileBinding.sViewIdMap));
    }

    private ItemProfileBinding(View view, Object[] bindings) {
        // Follows ItemConstraintBinding's order: slot 0 is the root, slot 2 the title, slot 1 the
        // icon and slot 3 the subtitle.
        super(view, (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        {
            synchronized(this) {
                this.dirtyFlags = 1;
            }
        }
        // Flag 1 is the only flag. invalidateAll sets it and schedules a rebind that just clears
        // it, so hasPendingBindings turns false after the first pass.
        this.invalidateAll();
    }

    static {
        // These slot numbers must match the indexes cast in the private constructor; change both
        // together.
        SparseIntArray idMap = new SparseIntArray();
        sViewIdMap = idMap;
        idMap.put(R.id.thumbnail, 1);
        ItemProfileBinding.sViewIdMap.put(R.id.nickname, 2);
        ItemProfileBinding.sViewIdMap.put(R.id.user_info, 3);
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

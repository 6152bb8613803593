package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import net.melvodex.R;

/**
 * Slot 0 is the root LinearLayout, and slot 1 is the RecyclerView found by id.
 */
public final class RecyclerLayoutBinding extends FragmentHelpListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.recycler, 1);
    }

    public RecyclerLayoutBinding(final View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private RecyclerLayoutBinding(View view, Object[] mapBindings) {
        super(view, (RecyclerView) mapBindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Nothing is bound from this bit; the first executeBindings only clears it.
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

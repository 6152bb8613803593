/*
 * Binds a pull-to-refresh list layout that has no expressions. Construction maps three slots and
 * passes the RecyclerView and the refresh layout to the superclass, and each binding pass only
 * clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import net.melvodex.R;

public final class RefreshListItemBinding extends RefreshListBindingBase {
    public long dirtyFlags = -1L;

    public RefreshListItemBinding(View root) {
        // Three slots: slot 0 is the root layout, and the id map puts swipe_refresh in slot 1 and
        // recycler in slot 2.
        this(root, mapBindings(null, root, 3, null, sViewIdMap));
    }

    private RefreshListItemBinding(View root, Object[] views) {
        // The superclass takes the recycler from slot 2 and the refresh layout from slot 1; slot 0
        // only has its tag cleared.
        super(root, (RecyclerView) views[2], (SwipeRefreshLayout) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 4 starts the first pass, although executeBindings() binds nothing.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        RefreshListItemBinding.sViewIdMap.put(R.id.swipe_refresh, 1);
        RefreshListItemBinding.sViewIdMap.put(R.id.recycler, 2);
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
            // Setting 4 makes hasPendingBindings() report true until the next pass clears it.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

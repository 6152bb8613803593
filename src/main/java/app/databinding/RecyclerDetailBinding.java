/*
 * Concrete binding for a linear layout holding a RecyclerView and a footer text. It maps three
 * views into RecyclerTitleBinding and keeps one dirty flag, which a rebind only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import net.melvodex.R;

public final class RecyclerDetailBinding extends RecyclerTitleBinding {
    public long dirtyFlags;
    public static final SparseIntArray sViewIdMap;

    public RecyclerDetailBinding(View view) {
        // Slot 0 is the root LinearLayout; slot 1 is the recycler and slot 2 the footer text, both
        // found by id.
        this(view, mapBindings(null, view, 3, null, RecyclerDetailBinding.sViewIdMap));
    }

    private RecyclerDetailBinding(View view, Object[] bindings) {
        // The footer text in slot 2 becomes titleText, and the recycler in slot 1 becomes
        // recyclerView.
        super(view, (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        {
            synchronized(this) {
                this.dirtyFlags = 4;
            }
        }
        // Flag 4 is the only flag; it keeps hasPendingBindings true until executeBindings clears
        // it.
        this.invalidateAll();
    }

    static {
        SparseIntArray idMap = new SparseIntArray();
        sViewIdMap = idMap;
        // These slot numbers must match the indexes cast in the private constructor.
        idMap.put(R.id.recycler, 1);
        RecyclerDetailBinding.sViewIdMap.put(R.id.text_footer, 2);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

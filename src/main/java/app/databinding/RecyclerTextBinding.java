package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import net.melvodex.R;

public final class RecyclerTextBinding extends RecyclerTextBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Slot 1 is the RecyclerView and slot 2 is the title. The super call takes them in the
        // reverse order, title first.
        viewIdMap.put(R.id.recycler, 1);
        viewIdMap.put(R.id.text_footer, 2);
    }

    public RecyclerTextBinding(final View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private RecyclerTextBinding(View view, Object[] mapBindings) {
        super(view, (TextView) mapBindings[2], (RecyclerView) mapBindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Nothing is bound from these flags. The first pass only clears them.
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

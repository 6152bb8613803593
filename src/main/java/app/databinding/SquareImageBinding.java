package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import net.melvodex.view.SquareRelativeLayout;
import net.melvodex.R;

/**
 * Slot 0 is the SquareRelativeLayout root, and slot 1 is the image found by id.
 */
public final class SquareImageBinding extends ImageBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.thumbnail, 1);
    }

    public SquareImageBinding(final View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private SquareImageBinding(View view, Object[] mapBindings) {
        super(view, (ImageView) mapBindings[1]);
        this.dirtyFlags = -1L;
        ((SquareRelativeLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // This bit triggers one pass that only clears the flags.
            this.dirtyFlags = 1L;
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

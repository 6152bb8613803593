package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import net.melvodex.R;

/**
 * Slot 0 is the root ConstraintLayout, which also serves as the container, and slot 1 is an image
 * found by id.
 */
public final class ConstraintImageBinding extends ContainerBindingBase {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        // The image here is looked up only to check its type. No field keeps it.
        viewIdMap.put(R.id.avatar_image, 1);
    }

    public ConstraintImageBinding(final View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private ConstraintImageBinding(View view, Object[] mapBindings) {
        super(view, (ConstraintLayout) mapBindings[0]);
        // only checks the type of a view that is not bound
        ImageView imageView = (ImageView) mapBindings[1];
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 1 makes the first executeBindings run, and that pass only clears the flags.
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

/*
 * Binds a banner item layout that has no expressions, so its binding passes only clear dirty
 * flags. The constructor maps two slots, hands the banner image to the superclass, and queues one
 * pass with bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import net.melvodex.R;

public final class ImageItemBinding extends ViewPrductBannerItemBinding {
    public long dirtyFlags = -1L;

    public ImageItemBinding(View root) {
        // Two slots: slot 0 is the root layout, and the id map puts banner_image in slot 1.
        this(root, mapBindings(null, root, 2, null, sViewIdMap));
    }

    private ImageItemBinding(View root, Object[] views) {
        // Slot 1 becomes the superclass's imageView; slot 0, the root LinearLayout, only has its
        // tag cleared on the next line.
        super(root, (ImageView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit is enough for hasPendingBindings() to report true until the first
            // pass runs.
            this.dirtyFlags = 1L;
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
        ImageItemBinding.sViewIdMap.put(R.id.banner_image, 1);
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

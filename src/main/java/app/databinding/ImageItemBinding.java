package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Binding for an item holding one image inside a LinearLayout root.
 */
public final class ImageItemBinding extends ImageBindingBase2 {
    public long dirtyFlags = -1L;

    public ImageItemBinding(View root) {
        Object[] views = Z.e_2.y(root, 2, sViewIdMap);
        super(root, (ImageView) views[1]);
        ((LinearLayout) views[0]).setTag(null);
        A(root);
        synchronized (this) {
            // A single initial bit for the first pass.
            this.dirtyFlags = 1L;
        }
        z();
    }

    @Override
    public final void v() {
        synchronized (this) {
            // Nothing is bound, so the pass only clears the flags.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        ImageItemBinding.sViewIdMap.put(2131230811, 1);
    }
}

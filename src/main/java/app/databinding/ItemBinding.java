package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

/**
 * Slot 4 becomes iconView, 1 imageView, 3 titleView and 2 subtitleView, and slot 0 is the
 * container. These are passed in the base constructor's parameter order.
 */
public final class ItemBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.thumbnail, 1);
        viewIdMap.put(R.id.user_info, 2);
        viewIdMap.put(R.id.self_intro, 3);
        viewIdMap.put(R.id.block_icon, 4);
    }

    public ItemBinding(final View view) {
        this(view, mapBindings(null, view, 5, null, viewIdMap));
    }

    private ItemBinding(View view, Object[] mapBindings) {
        super(view, (ImageView) mapBindings[4], (LinearLayout) mapBindings[0], (TextView) mapBindings[3], (ImageView) mapBindings[1], (TextView) mapBindings[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 1 only makes one initial pass run, which clears the flags.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

/**
 * This maps 8 slots: slot 0 is the root container and slots 1 to 7 are found by id. The super call
 * takes them in its own parameter order, not in slot order.
 */
public final class DetailBinding extends ViewBbsSearchListBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.thumbnail, 1);
        viewIdMap.put(R.id.nickname, 2);
        viewIdMap.put(R.id.date_time, 3);
        viewIdMap.put(R.id.address, 4);
        viewIdMap.put(R.id.category, 5);
        viewIdMap.put(R.id.view_count, 6);
        viewIdMap.put(R.id.title_label, 7);
    }

    public DetailBinding(final View view) {
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private DetailBinding(View view, Object[] mapBindings) {
        super(view, (TextView) mapBindings[4], (TextView) mapBindings[5], (TextView) mapBindings[3], (LinearLayout) mapBindings[0], (TextView) mapBindings[2], (ImageView) mapBindings[1], (TextView) mapBindings[7], (TextView) mapBindings[6]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 1 only makes the first pass run, and that pass binds nothing.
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

/**
 * Binding of view_search_list (a blocked user's row: image, name, subtitle); nothing is bound,
 * the adapter fills the views.
 */
public final class ViewSearchListBinding extends ItemCardBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.thumbnail, 1);
        viewIds.put(R.id.user_info, 2);
        viewIds.put(R.id.self_intro, 3);
    }

    public ViewSearchListBinding(View view) {
        // Four slots: the root at 0, and thumbnail, user_info and self_intro at 1 to 3.
        this(view, mapBindings(null, view, 4, null, viewIds));
    }

    private ViewSearchListBinding(View view, Object[] views) {
        // Slot 3 (self_intro) is passed before slot 2 (user_info); the order follows the
        // superclass parameters, not the id table.
        super(view, (ImageView) views[1], (LinearLayout) views[0], (TextView) views[3], (TextView) views[2]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        setRootTag(view);
        // invalidateAll() narrows the -1 to 1 and requests the first pass, which only clears the
        // flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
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

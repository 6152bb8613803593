/*
 * Binds a layout with a title label and a content text inside a LinearLayout container that has no
 * expressions. Construction maps three slots and queues one pass, and each pass only clears the
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class ViewRssListBinding extends ContainerBindingBase {
    public long dirtyFlags = -1L;

    public ViewRssListBinding(View root) {
        // Three slots: slot 0 is the root layout, and the id map puts title_label in slot 1 and
        // content_text in slot 2.
        this(root, mapBindings(null, root, 3, null, sViewIdMap));
    }

    private ViewRssListBinding(View root, Object[] views) {
        // Slot 0, the root LinearLayout, becomes the superclass's container.
        super(root, (LinearLayout) views[0]);
        TextView textView1 = (TextView) views[2];
        LinearLayout layout = (LinearLayout) views[0];
        TextView textView2 = (TextView) views[1];
        ((LinearLayout) this.container).setTag(null);
        setRootTag(root);
        synchronized (this) {
            // One pending bit is enough for a first, empty pass.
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
            // Stays dirty until the first executeBindings() clears the bits.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        ViewRssListBinding.sViewIdMap.put(R.id.title_label, 1);
        ViewRssListBinding.sViewIdMap.put(R.id.content_text, 2);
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
            // Resets to 1 so the binding reports pending work until the next pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

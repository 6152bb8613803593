/*
 * Concrete binding for a card with a title and a content text. It maps no views itself: the
 * constructor receives them ready-made. The public static mapBindings, setRootTag and
 * requestRebind let outside code map the layout, tag the root and ask for a rebind. It keeps one
 * dirty flag, which a rebind only clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class TextCardSimpleBinding extends TextCardBinding {
    public long dirtyFlags;
    /**
     * Maps title_label to slot 1 and content_text to slot 2 for callers of mapBindings.
     */
    public static final SparseIntArray sViewIdMap;

    static {
        SparseIntArray idMap = new SparseIntArray();
        sViewIdMap = idMap;
        idMap.put(R.id.title_label, 1);
        TextCardSimpleBinding.sViewIdMap.put(R.id.content_text, 2);
    }

    /**
     * Leaves dirtyFlags at zero, so hasPendingBindings is false until invalidateAll sets flag 1.
     */
    public TextCardSimpleBinding(View view, TextView titleText, LinearLayout container, TextView subtitleText) {
        super(view, titleText, container, subtitleText);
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /** The mapper builds this binding inline (net.melvodex.DataBinderMapperImpl): it maps the
     *  layout's views, links the root and asks for the first rebind through these. */
    public static Object[] mapBindings(View root, int numBindings, SparseIntArray viewsWithIds) {
        // Fills in a null component and no include layouts, and exposes the protected library
        // method to code outside the subclass.
        return mapBindings(null, root, numBindings, null, viewsWithIds);
    }

    @Override
    public void setRootTag(View root) {
        // Public only to widen access; the behaviour is the library's own.
        super.setRootTag(root);
    }

    @Override
    public void requestRebind() {
        super.requestRebind();
    }
}

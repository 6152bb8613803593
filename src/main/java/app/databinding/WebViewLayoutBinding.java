package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import net.melvodex.R;

/**
 * Slot 0 is the root LinearLayout, and slot 1 is the WebView found by id.
 */
public final class WebViewLayoutBinding extends WebViewBaseBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.web_view, 1);
    }

    public WebViewLayoutBinding(final View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private WebViewLayoutBinding(View view, Object[] mapBindings) {
        super(view, (WebView) mapBindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Bit 2 is set so the first executeBindings runs. That pass binds nothing and only
            // clears the flags.
            this.dirtyFlags = 2L;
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

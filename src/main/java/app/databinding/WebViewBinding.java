package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public final class WebViewBinding extends ViewDataBinding {
    /**
     * Binding for a layout whose only bound view is the WebView in slot 0.
     */
    public final WebView webView;
    public long dirtyFlags;

    public WebViewBinding(final View view) {
        this(view, (WebView) mapBindings(null, view, 1, null, null)[0]);
    }

    private WebViewBinding(View view, WebView webView2) {
        super(null, view, 0);
        this.webView = webView2;
        // Flag 2 is the only bit this binding uses. It gets set here so the first pass runs once
        // and clears it.
        this.dirtyFlags = -1L;
        webView2.setTag(null);
        setRootTag(view);
        synchronized (this) {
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

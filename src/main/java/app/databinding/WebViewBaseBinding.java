package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that holds only a WebView.
 */
public abstract class WebViewBaseBinding extends ViewDataBinding {
    public final WebView webView;

    public WebViewBaseBinding(View view, WebView webView2) {
        super(null, view, 0);
        this.webView = webView2;
    }
}

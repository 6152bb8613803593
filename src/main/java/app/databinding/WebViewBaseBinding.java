package app.databinding;

import android.view.View;
import android.webkit.WebView;

import binding.BindingUtils;

/**
 * Base binding that holds only a WebView.
 */
public abstract class WebViewBaseBinding extends BindingUtils {
    public final WebView webView;

    public WebViewBaseBinding(View view, WebView webView2) {
        super(0, view, null);
        this.webView = webView2;
    }
}

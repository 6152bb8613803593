package app.databinding;

import android.view.View;
import android.webkit.WebView;

import binding.BindingUtils;
import app.ui.WebViewFragment;

/**
 * Holds a WebView and the WebViewFragment that the subclass's click handler removes.
 */
public abstract class WebBaseBinding extends BindingUtils {
    public WebViewFragment viewModel;
    public final WebView webView;

    public WebBaseBinding(View view, WebView webView2) {
        super(0, view, null);
        this.webView = webView2;
    }
}

package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import app.ui.WebViewFragment;

/**
 * Holds a WebView and the WebViewFragment that the subclass's click handler removes.
 */
public abstract class WebBaseBinding extends ViewDataBinding {
    public WebViewFragment viewModel;
    public final WebView webView;

    public WebBaseBinding(View view, WebView webView2) {
        super(null, view, 0);
        this.webView = webView2;
    }
}

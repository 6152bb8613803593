/*
 * WebViewClient that takes over link loading in one of two modes. With mode 0, target is the
 * MainActivity, and a valid URL opens in a new WebViewFragment added over R.id.frame_overlay. With
 * any other mode, target is the WebViewFragment showing the page; it removes itself and hands a
 * valid URL to another app through ACTION_VIEW. handleUrl returns true when it took the link,
 * which stops the WebView from loading it.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.melvodex.view.ui.MainActivity;
import net.melvodex.R;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kotlin.text.StringsKt;

public final class UrlOverrideClient extends WebViewClient {
    public final int mode;
    /**
     * Its class must match mode, or the casts in handleUrl throw ClassCastException.
     */
    public final Object target;

    public UrlOverrideClient(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    public final boolean handleUrl(String url) {
        boolean handled = true;
        Object target = this.target;
        switch (this.mode) {
            case 0:
                // A null URL arrives here as the text "null", which is not a valid URL, so
                // handleUrl returns false and the WebView goes on loading it itself.
                if (!StringsKt.isBlank(url) && URLUtil.isValidUrl(url)) {
                    FragmentManager fragmentManager = ((MainActivity) target).getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(R.id.frame_overlay, WebViewFragment.newInstance(url, false), null);
                    transaction.commit();
                } else {
                    handled = false;
                }
                return handled;
            default:
                Log.d("T0".concat(" handleOverrideUrlLoading"), "Url: " + url);
                // Any non-blank URL closes the fragment, even an invalid one; only a valid URL
                // also opens in another app.
                if (url != null && !StringsKt.isBlank(url)) {
                    Fragment fragment = (WebViewFragment) target;
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(fragment);
                    transaction.commit();
                    if (URLUtil.isValidUrl(url)) {
                        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        fragment.startActivity(viewIntent);
                    }
                } else {
                    handled = false;
                }
                return handled;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        switch (this.mode) {
            case 0:
                // A null request becomes "null", so in the default mode it still closes the
                // fragment and returns true.
                return this.handleUrl(String.valueOf(request != null ? request.getUrl() : null));
            default:
                return this.handleUrl(String.valueOf(request != null ? request.getUrl() : null));
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 0:
                return this.handleUrl(String.valueOf(url));
            default:
                return this.handleUrl(url);
        }
    }
}

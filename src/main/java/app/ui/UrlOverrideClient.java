package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.melvodex.view.ui.MainActivity;
import j0.BackStackRecord;
import j0.Fragment;
import j0.FragmentManager;

/**
 * mode 0 opens links in a new in-app fragment on MainActivity, and any other mode closes the
 * WebViewFragment and hands valid URLs to an external app.
 */
public final class UrlOverrideClient extends WebViewClient {
    public final int mode;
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
                // Blank or invalid URLs return false, so the WebView loads them itself.
                if (!Z3.n_2.H(url) && URLUtil.isValidUrl(url)) {
                    FragmentManager fragmentManager = ((MainActivity) target).x();
                    BackStackRecord transaction = s0.FragmentTransactions.begin(fragmentManager, fragmentManager);
                    // The new fragment is added to the container, without replacing it.
                    transaction.f(2131230946, a.UrlFragmentFactory.newInstance(url, false), null, 1);
                    transaction.e(false);
                } else {
                    handled = false;
                }
                return handled;
            default:
                g4.DebugLog.log("Url: ", url, "T0".concat(" handleOverrideUrlLoading"), "tag", "message");
                if (url != null && !Z3.n_2.H(url)) {
                    Fragment fragment = (WebViewFragment) target;
                    FragmentManager fragmentManager = fragment.p();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    // The fragment is removed for any non-blank URL. An invalid one closes the
                    // page without opening anything.
                    transaction.h(fragment);
                    transaction.e(false);
                    if (URLUtil.isValidUrl(url)) {
                        Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        fragment.X(viewIntent);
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
                // String.valueOf turns a null request into "null". That text is not blank, and for
                // mode 0 it fails isValidUrl.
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
                // A null url reaches handleUrl as null here. Mode 1 checks for that.
                return this.handleUrl(url);
        }
    }
}

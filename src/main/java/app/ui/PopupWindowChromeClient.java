/*
 * Chrome client for WebFragment's WebView that handles requests for a new window by reading the
 * link under the last touch from the hit test.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.text.StringsKt;

public final class PopupWindowChromeClient extends WebChromeClient {
    public final WebFragment activity;

    public PopupWindowChromeClient(WebFragment activity) {
        super();
        this.activity = activity;
    }

    // 新しいウィンドウを開く代わりに、リンク先を外部アプリで開く
    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        String extra = null;
        WebView.HitTestResult hitTestResult;
        // getExtra() holds the link URL for link hits; a null view or hit test leaves extra null,
        // and nothing opens.
        if (view != null && (hitTestResult = view.getHitTestResult()) != null) {
            extra = hitTestResult.getExtra();
        }

        if (extra != null && !StringsKt.isBlank(extra) && URLUtil.isValidUrl(extra)) {
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(extra));
            (this.activity).startActivity(viewIntent);
        }

        // Returning false tells the WebView that no new window was created, whether or not an
        // intent was started.
        return false;
    }
}

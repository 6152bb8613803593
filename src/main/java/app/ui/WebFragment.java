package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBinderMapperImpl;

import app.databinding.WebViewBaseBinding;
import j0.Fragment;
import G3.BackPressedEventLambda;
import R3.Intrinsics;
import Z.DataBindingUtil;
import Z.ViewDataBinding;
import X2.v0_2;

public final class WebFragment extends Fragment {
    public WebViewBaseBinding binding;
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        View view = inflater.inflate(2131427423, container, false);
        ViewDataBinding inflated = DataBindingUtil.a.b(view, 2131427423);
        Intrinsics.e(inflated, "inflate(inflater, R.layo…b_view, container, false)");
        // Saved state is restored before the settings below and before the loadUrl call.
        WebViewBaseBinding currentBinding = this.binding = (WebViewBaseBinding) inflated;
        if (savedInstanceState != null) {
            currentBinding.webView.restoreState(savedInstanceState);
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        WebSettings settings = currentBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Multiple windows must be enabled, or onCreateWindow in the chrome client is never
        // called.
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Mixed content is blocked, so http resources on https pages do not load.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        DefaultWebViewClient webViewClient = new DefaultWebViewClient();
        currentBinding.webView.setWebViewClient(webViewClient);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        PopupWindowChromeClient chromeClient = new PopupWindowChromeClient(this);
        currentBinding.webView.setWebChromeClient(chromeClient);
        BackPressedEventLambda backPressedCallback = new BackPressedEventLambda(16, this);
        // The back handler is tied to this fragment's lifecycle, so it stops when the view is
        // gone.
        v0_2.a(this.Q().n(), this, backPressedCallback, 2);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        // A missing ARG_URL loads an empty URL.
        String url = this.R().getString("ARG_URL", "");
        currentBinding.webView.loadUrl(url);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        View root = rootBinding.c;
        Intrinsics.e(root, "binding.root");
        return root;
    }

    @Override
    public final void J(Bundle outState) {
        WebViewBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.l("binding");
            throw null;
        } else {
            currentBinding.webView.saveState(outState);
        }
    }
}

/*
 * Fragment hosting a WebView for the "ARG_URL" argument. onCreateView restores any saved WebView
 * state and turns on JavaScript, zoom with hidden zoom buttons, and multiple-window support. It
 * also blocks mixed content, attaches DefaultWebViewClient and PopupWindowChromeClient, registers
 * a back handler, and loads the URL on first creation. onSaveInstanceState writes the WebView
 * state into the bundle so the next onCreateView can restore it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.activity.OnBackPressedDispatcherKt;

import app.databinding.WebViewBaseBinding;
import androidx.fragment.app.Fragment;
import app.ui.events.UiEventLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.melvodex.R;

public final class WebFragment extends Fragment {
    public WebViewBaseBinding binding;
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ViewDataBinding inflated = DataBindingUtil.bind(view);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…b_view, container, false)");
        // Saved state is restored before the settings below; the start URL loads only without it.
        WebViewBaseBinding currentBinding = this.binding = (WebViewBaseBinding) inflated;
        if (savedInstanceState != null) {
            currentBinding.webView.restoreState(savedInstanceState);
        }

        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        WebSettings settings = currentBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Multiple-window support lets the WebView call PopupWindowChromeClient.onCreateWindow for
        // links that ask for a new window.
        settings.setSupportMultipleWindows(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays active while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // MIXED_CONTENT_NEVER_ALLOW blocks http subresources on an https page.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        DefaultWebViewClient webViewClient = new DefaultWebViewClient();
        // With this client, every link loads inside the same WebView.
        currentBinding.webView.setWebViewClient(webViewClient);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        PopupWindowChromeClient chromeClient = new PopupWindowChromeClient(this);
        currentBinding.webView.setWebChromeClient(chromeClient);
        UiEventLambda backPressedCallback = new UiEventLambda(16, this);
        // The back handler is tied to this view's lifecycle, so it is removed when the view is
        // gone.
        OnBackPressedDispatcherKt.addCallback(this.requireActivity().getOnBackPressedDispatcher(), this.getViewLifecycleOwner(), true, (Function1) backPressedCallback);
        currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The default covers a missing ARG_URL argument, so getString never returns null here.
        String url = this.requireArguments().getString("ARG_URL", "");
        // After recreation, the restored page history is kept instead of the start URL being
        // loaded again.
        if (savedInstanceState == null) currentBinding.webView.loadUrl(url);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Throws UninitializedPropertyAccessException if state is saved before onCreateView has
        // run.
        WebViewBaseBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // saveState stores the back/forward list, not the page's display data.
            currentBinding.webView.saveState(outState);
        }
    }
}

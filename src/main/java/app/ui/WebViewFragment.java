/*
 * Shows a web page in a WebView inside a data-bound layout. The URL comes from the arguments
 * written by newInstance: either ARG_URL itself, or, for a news window, a fixed article address
 * followed by the stored one-time key. onCreateView restores saved WebView state when there is any
 * and applies the settings and client on every creation. It loads the URL only on a fresh start.
 * onSaveInstanceState writes the WebView state back into the bundle for that restore.
 */
package app.ui;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.WebBaseBinding;
import app.databinding.WebClickBinding;
import app.sync.PostSubmitViewModel;
import androidx.lifecycle.ViewModelLazy;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import util.PrefsHelper;
import net.melvodex.R;

public final class WebViewFragment extends Fragment {
    public static final int NONE = 0;
    /**
     * Set in onCreateView. Every later access checks it and throws if it is null, so
     * onSaveInstanceState before onCreateView throws.
     */
    public WebBaseBinding binding;
    /**
     * Resolved on the first getValue(), which happens only in the news-window branch of
     * onCreateView.
     */
    public final ViewModelLazy viewModel;

    public WebViewFragment() {
        ViewModelSource viewModelSource = new ViewModelSource(21, this);
        // lazy runs the source at most once, and its result is shared by the three producers
        // below.
        Lazy viewModelLazy = LazyKt.lazy(viewModelSource);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(PostSubmitViewModel.class);
        ViewModelStoreLambda storeLambda = new ViewModelStoreLambda(viewModelLazy, 24);
        ViewModelStoreLambda factoryLambda = new ViewModelStoreLambda(viewModelLazy, 25);
        StoreLambda ownerLambda = new StoreLambda(this, 27, viewModelLazy);
        // No view model is created here; creation waits for the first viewModel.getValue(), so
        // building the fragment does not need an attached activity.
        this.viewModel = new ViewModelLazy(viewModelClass, storeLambda, ownerLambda, factoryLambda);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        View view = inflater.inflate(R.layout.fragment_web_view_window, container, false);
        // bind creates the binding for an already inflated view; the null check below throws if
        // the layout has no binding.
        ViewDataBinding inflated = DataBindingUtil.bind(view);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…window, container, false)");
        WebBaseBinding currentBinding = (WebBaseBinding)inflated;
        this.binding = currentBinding;
        ((WebClickBinding)inflated).viewModel = this;
        // The dirty flag is set while holding the binding's lock; notifyChange and invalidateAll
        // then request a refresh of the bound views.
        synchronized(((WebClickBinding)inflated)) {
            ((WebClickBinding)inflated).dirtyFlags |= 1L;
        }

        ((WebClickBinding)inflated).notifyChange();
        ((WebClickBinding)inflated).invalidateAll();
        // A restored WebView keeps its back history and page; the settings below still run
        // afterwards, and loadUrl only without saved state.
        if (savedInstanceState != null) {
            currentBinding = this.binding;
            if (currentBinding != null) {
                // Brings back the back/forward list that onSaveInstanceState stored.
                currentBinding.webView.restoreState(savedInstanceState);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        currentBinding = this.binding;
        WebSettings webSettings;
        if (currentBinding != null) {
            webSettings = currentBinding.webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // Pinch zoom is allowed, while setDisplayZoomControls(false) hides the on-screen zoom
            // buttons.
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            // MIXED_CONTENT_NEVER_ALLOW stops an https page from loading http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            currentBinding = this.binding;
            if (currentBinding != null) {
                currentBinding.webView.setWebViewClient(new UrlOverrideClient(1, this));
                currentBinding = this.binding;
                if (currentBinding != null) {
                    // Colour 0 is fully transparent, so the layout's background shows until the
                    // page draws.
                    currentBinding.webView.setBackgroundColor(0);
                    String url;
                    // requireArguments throws IllegalStateException when the fragment has no
                    // arguments, so instances are expected to come from newInstance.
                    if (this.requireArguments().getBoolean("ARG_IS_NEWS_WINDOW", false)) {
                        // News windows open the article page for the stored one-time key
                        PostSubmitViewModel postViewModel = (PostSubmitViewModel)this.viewModel.getValue();
                        Application application = this.requireActivity().getApplication();
                        // Throws NullPointerException if preferences is null; the key itself is
                        // read through PrefsHelper with the application context.
                        postViewModel.preferences.getClass();
                        // concat throws NullPointerException if PrefsHelper returns null for
                        // ONETIME_KEY.
                        url = "https://app.example/articles/getAndroidInformations/?id=".concat(PrefsHelper.Companion.getString(application, "ONETIME_KEY"));
                    } else {
                        // A missing ARG_URL falls back to the empty string.
                        url = this.requireArguments().getString("ARG_URL", "");
                    }

                    currentBinding = this.binding;
                    if (currentBinding != null) {
                        if (savedInstanceState == null) currentBinding.webView.loadUrl(url);
                        currentBinding = this.binding;
                        if (currentBinding != null) {
                            View root = currentBinding.getRoot();
                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when binding is null at one of the checks above.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        WebBaseBinding currentBinding = this.binding;
        if (currentBinding != null) {
            // Writes the WebView's history into outState, the same bundle onCreateView later
            // receives as savedInstanceState.
            currentBinding.webView.saveState(outState);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Window for a page: the news article for the stored one-time key when isNewsWindow is set,
     * otherwise url.
     */
    public static WebViewFragment newInstance(String url, boolean isNewsWindow) {
        // Arguments set before attach survive recreation, so the URL and flag live in the bundle
        // rather than in fields.
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("ARG_URL", url);
        args.putBoolean("ARG_IS_NEWS_WINDOW", isNewsWindow);
        fragment.setArguments(args);
        return fragment;
    }
}

package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import net.melvodex.view.ui.MainActivity;

/**
 * Base binding of the main screen (activity_main): the in-app web view and its layout, the
 * loading image, the eight navigation icons, the progress bar and its layout; activity is the
 * screen's variable.
 */
public abstract class BaseMenuBinding extends ViewDataBinding {
    public final LinearLayout webViewLayout;
    public final WebView webView;
    public final ImageView loadingView;
    public final ImageView eighthNavIcon;
    public final ImageView fifthNavIcon;
    public final ImageView firstNavIcon;
    public final ImageView fourthNavIcon;
    public final ImageView secondNavIcon;
    public final ImageView seventhNavIcon;
    public final ImageView sixthNavIcon;
    public final ImageView thirdNavIcon;
    public final ProgressBar progress;
    public final CoordinatorLayout progressLayout;

    /**
     * activity is the only field that is not final and it may be null. ActivityMainBinding.onClick
     * checks it before every use.
     */
    public MainActivity activity;

    /**
     * The nav icons come in the order eighth, fifth, first, fourth, second, seventh, sixth, third,
     * not numeric order. Subclasses must pass their slots to match.
     */
    public BaseMenuBinding(View root, LinearLayout webViewLayout, WebView webView, ImageView loadingView, ImageView eighthNavIcon, ImageView fifthNavIcon,
            ImageView firstNavIcon, ImageView fourthNavIcon, ImageView secondNavIcon, ImageView seventhNavIcon, ImageView sixthNavIcon, ImageView thirdNavIcon,
            ProgressBar progress, CoordinatorLayout progressLayout) {
        super(null, root, 0);
        this.webViewLayout = webViewLayout;
        this.webView = webView;
        this.loadingView = loadingView;
        this.eighthNavIcon = eighthNavIcon;
        this.fifthNavIcon = fifthNavIcon;
        this.firstNavIcon = firstNavIcon;
        this.fourthNavIcon = fourthNavIcon;
        this.secondNavIcon = secondNavIcon;
        this.seventhNavIcon = seventhNavIcon;
        this.sixthNavIcon = sixthNavIcon;
        this.thirdNavIcon = thirdNavIcon;
        this.progress = progress;
        this.progressLayout = progressLayout;
    }
}

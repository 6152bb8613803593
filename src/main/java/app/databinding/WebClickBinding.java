package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import callback.ClickHandler;
import callback.ClickListener;
import net.melvodex.R;

/**
 * The image click removes the bound fragment through its parent fragment manager. Nothing happens
 * when the viewModel is null.
 */
public final class WebClickBinding extends WebBaseBinding implements ClickHandler {
    public final ClickListener clickListener;
    public final ImageView imageView;
    public long dirtyFlags;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.web_view, 2);
    }

    @Override // listeners.ClickHandler
    public final void onClick(View view, int i) {
        Fragment baseFragment = this.viewModel;
        if (baseFragment != null) {
            FragmentManager parentFragmentManager = baseFragment.getParentFragmentManager();
            FragmentTransaction fragmentTransaction = parentFragmentManager.beginTransaction();
            fragmentTransaction.remove(baseFragment);
            fragmentTransaction.commit();
        }
    }

    public WebClickBinding(View view) {
        // Slot 0 is the root, slot 1 is the tagged image, and slot 2 is the WebView found by id.
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private WebClickBinding(View view, Object[] mapBindings) {
        super(view, (WebView) mapBindings[2]);
        this.dirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        ImageView imageView2 = (ImageView) mapBindings[1];
        this.imageView = imageView2;
        imageView2.setTag(null);
        setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 2 guards attaching clickListener to the image on the first pass.
            this.dirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 2) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

/*
 * Shows a full-size image in a data-bound layout. onCreateView inflates the layout, binds this
 * fragment into it, and lets Glide load the Uri from the "ARG_IMAGE_URL" argument into the
 * binding's closeButton view. The binding is stored in the binding field before the image request,
 * which reads it back from there.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.databinding.ToolbarBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.internal.Intrinsics;
import net.melvodex.R;

public final class ImageFragment extends Fragment {
    public ToolbarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.fragment_show_image, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…_image, container, false)");
        ToolbarBinding toolbarBinding = (ToolbarBinding) inflated;
        this.binding = toolbarBinding;
        toolbarBinding.fragment = this;
        // Setting dirty bit 1 under the binding's lock, then calling notifyChange() and
        // invalidateAll(), marks the binding's expressions for re-evaluation against the newly
        // assigned fragment.
        synchronized (toolbarBinding) {
            toolbarBinding.mDirtyFlags |= 1L;
        }
        toolbarBinding.notifyChange();
        toolbarBinding.invalidateAll();
        // requireContext() supplies the context for the image request and must be non-null here.
        Context context = requireContext();
        // 画像は元のサイズのまま読み込む
        RequestBuilder requestBuilder = (RequestBuilder) Glide.with(context)
                .load(Uri.parse(requireArguments().getString("ARG_IMAGE_URL"))).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        ToolbarBinding currentBinding = this.binding;
        // binding was assigned just above, so this check and the one below cannot fail on this
        // path.
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // into() starts the load asynchronously and replaces any earlier request on the same view.
        requestBuilder.into(currentBinding.closeButton);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}

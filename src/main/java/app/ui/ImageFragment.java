package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

import app.databinding.ToolbarBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import j0.Fragment;
import R3.Intrinsics;
import Z.DataBindingUtil;
import Z.ViewDataBinding;

/**
 * Shows one image from ARG_IMAGE_URL, loaded into the binding's closeButton view.
 */
public final class ImageFragment extends Fragment {
    public ToolbarBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.f(inflater, "inflater");
        DataBinderMapperImpl dataBinderMapperImpl = DataBindingUtil.a;
        View view = inflater.inflate(2131427419, container, false);
        ViewDataBinding inflated = DataBindingUtil.a.b(view, 2131427419);
        Intrinsics.e(inflated, "inflate(inflater, R.layo…_image, container, false)");
        ToolbarBinding toolbarBinding = (ToolbarBinding) inflated;
        this.binding = toolbarBinding;
        // The fragment must be set on the binding before marking it dirty, so the next binding
        // pass sees it.
        toolbarBinding.fragment = this;
        synchronized (toolbarBinding) {
            // The update runs under the binding's lock, just as the binding's own updates do.
            toolbarBinding.dirtyFlags |= 1L;
        }
        toolbarBinding.j();
        toolbarBinding.z();
        // S() supplies the context for the image request and must be non-null here.
        Context context = S();
        // 画像は元のサイズのまま読み込む
        RequestBuilder requestBuilder = (RequestBuilder) Glide.b(context).b(context)
                .n(Uri.parse(R().getString("ARG_IMAGE_URL"))).m(Integer.MIN_VALUE, Integer.MIN_VALUE);
        ToolbarBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        // The image is loaded into closeButton, as named by the binding.
        requestBuilder.D(currentBinding.closeButton);
        ViewDataBinding rootBinding = this.binding;
        if (rootBinding == null) {
            Intrinsics.l("binding");
            throw null;
        }
        View root = rootBinding.c;
        Intrinsics.e(root, "binding.root");
        return root;
    }
}

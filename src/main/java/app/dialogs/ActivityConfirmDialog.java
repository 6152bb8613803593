/*
 * Builds a full-screen confirmation dialog from its fragment arguments. onCreateView inflates the
 * layout, binds this fragment into it, writes the message and may relabel the OK button. onStart
 * then stretches the window and clears its background once the dialog exists. The arguments must
 * be set before the view is created, because requireArguments throws when there are none.
 */
package app.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.DialogActionBinding;
import app.databinding.DialogOptionsBinding;
import net.melvodex.R;

/**
 * Full-screen dialog showing "ARG_MESSAGE" in the message text, with an optional OK button label picked by
 * "ARG_CALLBACK_TYPE".
 */
public final class ActivityConfirmDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup body, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflating with a null parent drops the root's own layout params. The window size set in
        // onStart therefore decides the on-screen size.
        DialogActionBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_custom_dialog_activity_confirm, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026          false\n        )");
        DialogActionBinding binding = inflated;
        DialogOptionsBinding bindingImpl = (DialogOptionsBinding) binding;
        // Hand this fragment to the layout variable and schedule a rebind.
        bindingImpl.fragment = this;
        synchronized (bindingImpl) {
            bindingImpl.setMDirtyFlags(bindingImpl.getMDirtyFlags() | 1L);
        }
        bindingImpl.notifyChange();
        // Runs the scheduled rebind now rather than on a later frame, so any binding expressions
        // have finished before the message text below is written.
        bindingImpl.executePendingBindings();
        // A missing ARG_MESSAGE key yields null, which is handed to the message view as is.
        String message = requireArguments().getString("ARG_MESSAGE");
        binding.messageText.setText(message);
        // Defaults to 0 when absent; only the value 4 relabels the OK button, all others keep the
        // layout's own text.
        int callbackType = requireArguments().getInt("ARG_CALLBACK_TYPE", 0);
        if (callbackType == 4) {
            binding.okButton.setText(getString(R.string.button_register));
        }
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // super.onStart() has already shown the dialog, so its window exists here. getDialog() is
        // null when the fragment is not shown as a dialog, and both blocks then do nothing.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // The window fills the screen in both directions.
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setLayout(width, height);
            }
        }
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(drawable);
            }
        }
    }
}

/*
 * Builds a full-screen message dialog. newInstance packs a message and a callback type into the
 * fragment arguments. onCreateView inflates the alert layout, binds this fragment into it and
 * writes the message read back from those arguments. onStart stretches the window and gives it a
 * transparent background once the dialog exists, so the view cannot be created without arguments
 * set first.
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

import app.databinding.DialogTextBinding;
import app.databinding.FragmentCustomDialogActivityAlertBinding;
import net.melvodex.R;

/**
 * Full-screen dialog that shows the string passed under "ARG_MESSAGE" in the message view.
 */
public final class MessageDialog extends DialogFragment {
    public static final int DEFAULT_STYLE = 0;

    /** The message, and the action (MainActivity.handleAction) its tap runs. */
    public static MessageDialog newInstance(String message, int callbackType) {
        // Values travel in a Bundle set as the fragment's arguments, so they are restored along
        // with the fragment when it is recreated.
        MessageDialog dialog = new MessageDialog();
        Bundle arguments = new Bundle();
        arguments.putString("ARG_MESSAGE", message);
        arguments.putInt("ARG_CALLBACK_TYPE", callbackType);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup body, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // With a null parent the root's own layout params are dropped, so the full-screen size
        // comes from the window settings in onStart.
        DialogTextBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_custom_dialog_activity_alert, null, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            inf\u2026          false\n        )");
        DialogTextBinding binding = inflated;
        FragmentCustomDialogActivityAlertBinding bindingImpl = (FragmentCustomDialogActivityAlertBinding) binding;
        // Hand this fragment to the layout variable and schedule a rebind.
        bindingImpl.fragment = this;
        synchronized (bindingImpl) {
            bindingImpl.setMDirtyFlags(bindingImpl.getMDirtyFlags() | 1L);
        }
        bindingImpl.notifyChange();
        // Executes the scheduled rebind immediately, so the layout's binding expressions have run
        // before the message text is set below.
        bindingImpl.executePendingBindings();
        // requireArguments throws if no arguments were set, which newInstance prevents. A missing
        // message key gives null here.
        String message = requireArguments().getString("ARG_MESSAGE");
        binding.messageText.setText(message);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart() has shown the dialog, so the window is available. getDialog()
        // is null when the fragment is used without a dialog, and then nothing is changed.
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
                // A transparent background removes the default window frame so only the
                // layout's own background shows.
                Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
                window.setBackgroundDrawable(drawable);
            }
        }
    }
}

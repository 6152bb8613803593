/*
 * Binds a single-button alert for ErrorDialog. The OK button dismisses the dialog and, if
 * ARG_REQUEST_KEY is not blank, posts an empty fragment result under that key. The constructor
 * fills the DialogBaseBinding fields from three slots and creates one ClickListener with source 1.
 * It sets bit 0x2 so the first executeBindings attaches that listener. onClick does not look at
 * the source id because only one callback exists.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentKt;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ClickHandler;
import callback.ClickListener;
import dialog.ErrorDialog;
import net.melvodex.R;

/**
 * Confirm dialog binding; tapping OK dismisses the dialog and reports back.
 */
public final class DialogConfirmBinding extends DialogBaseBinding implements ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final ClickListener mCallback1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the message has an id map entry; the OK button is slot 1.
    sViewsWithIds.put(R.id.message, 2);
  }

  public DialogConfirmBinding(View root) {
    // Three slots: 0 is the root RelativeLayout, 1 the OK button and 2 the message, which is found
    // through sViewsWithIds.
    this(root, mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private DialogConfirmBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[1], (TextView) bindings[2]);
    this.okButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);
    // listeners
    mCallback1 = new ClickListener(this, 1);
    synchronized(this) {
      // Initial pending bind bit 0x2 makes the first executeBindings() attach the click listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The snapshot and reset share one lock, so a concurrent invalidateAll is not cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.okButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    // localize instance field for thread safety
    ErrorDialog viewModel = mViewModel;
    if (viewModel != null) {
      Dialog dialog = viewModel.getDialog();
      if (dialog != null) {
        // The dialog closes regardless of the request key; a null dialog just skips this step.
        dialog.dismiss();
      }
      // A fragment without arguments makes requireArguments throw. A missing or blank key only
      // skips the result.
      String requestKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
      Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
      if (!StringsKt.isBlank(requestKey)) {
        String resultKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
        Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        // Listeners get an empty Bundle, so only the arrival of a result under resultKey signals
        // the OK.
        FragmentKt.setFragmentResult(viewModel, resultKey, new Bundle(0));
      }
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
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

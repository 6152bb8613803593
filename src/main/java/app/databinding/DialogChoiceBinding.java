/*
 * Binds a cancel/OK dialog for ConfirmDialog. Construction fills the DialogTripleTextBinding
 * fields from four slots, creates callbacks for sources 1 and 2 and marks bit 0x2. The first
 * executeBindings then puts source 1 on the cancel button and source 2 on the OK button. Source 1
 * only dismisses. Source 2 dismisses and, when ARG_REQUEST_KEY is not blank, posts an empty Bundle
 * as the fragment result, so a listener learns of the confirmation from the key alone.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ClickHandler;
import callback.ClickListener;
import dialog.ConfirmDialog;
import net.melvodex.R;

/**
 * Choice dialog binding; the cancel button cancels and the OK button confirms.
 */
public final class DialogChoiceBinding extends DialogTripleTextBinding implements ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts as all ones and is reset to 0x2 in the constructor before the first rebind is
   * requested.
   */
  public long mDirtyFlags = -1L;

  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the message has an id map entry; cancel and OK are slots 1 and 2.
    sViewsWithIds.put(R.id.message, 3);
  }

  public DialogChoiceBinding(View root) {
    // Four slots: 0 is the root RelativeLayout, 1 cancel, 2 OK and 3 the message. The message
    // keeps its tag because only slots 0, 1 and 2 are cleared.
    this(root, mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private DialogChoiceBinding(View root, Object[] bindings) {
    super(root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    this.cancelButton.setTag(null);
    this.okButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    synchronized(this) {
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
    // Reading and zeroing under the same lock means a flag set by invalidateAll during this pass
    // survives for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bit 0x2 is set only by the constructor and invalidateAll, so both buttons get their
    // listeners on exactly those passes.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cancelButton.setOnClickListener(mCallback1);
      this.okButton.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    switch(sourceId) {
      case 1: {
        // source 1 only closes the dialog
        DialogFragment viewModel1 = mViewModel;
        if (viewModel1 != null) {
          Dialog dialog = viewModel1.getDialog();
          if (dialog != null) {
            dialog.dismiss();
          }
        }
        break;
      }
      case 2: {
        // Both the dismissal and the result are skipped when mViewModel is null. The dismissal
        // always precedes the result.
        ConfirmDialog viewModel = mViewModel;
        if (viewModel != null) {
          Dialog dialog = viewModel.getDialog();
          if (dialog != null) {
            dialog.dismiss();
          }
          String requestKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
          Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
          if (!StringsKt.isBlank(requestKey)) {
            String resultKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            // new Bundle(0) is empty with zero initial capacity, so the result carries nothing
            // beyond its key.
            FragmentKt.setFragmentResult(viewModel, resultKey, new Bundle(0));
          }
        }
        break;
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

/*
 * Binds a two-option dialog for SecessionConfirmDialog, where the positive text reports true and
 * the negative text reports false. The constructor resolves three slots with no id map and builds
 * ClickListener callbacks for sources 1 and 2. It marks bit 0x2 so the first executeBindings puts
 * callback 1 on the positive text and callback 2 on the negative text. A click first dismisses the
 * dialog. Then, if the fragment's ARG_REQUEST_KEY argument is not blank, it posts a fragment
 * result under that key with RESULT_CHOICE set to the chosen Boolean.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import callback.ClickHandler;
import callback.ClickListener;
import app.dialogs.SecessionConfirmDialog;

public final class ChoiceDialogBinding extends androidx.databinding.ViewDataBinding implements ClickHandler {
  /**
   * Read on every click; while it is null, clicks neither dismiss nor report anything.
   */
  public SecessionConfirmDialog mViewModel;

  public final TextView positiveText;

  public final TextView negativeText;

  public long mDirtyFlags;

  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  public ChoiceDialogBinding(View root) {
    // Three slots: 0 is the root RelativeLayout, 1 the positive text and 2 the negative text.
    this(root, mapBindings(null, root, 3, null, null));
  }

  private ChoiceDialogBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.positiveText = (TextView) bindings[1];
    this.negativeText = (TextView) bindings[2];
    // Replaced by 0x2 further down before requestRebind, so the all-ones value never reaches
    // executeBindings.
    this.mDirtyFlags = -1;
    this.positiveText.setTag(null);
    this.negativeText.setTag(null);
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
    // Snapshot and clear happen together under the lock, so a concurrent invalidateAll is seen on
    // the following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only bit 0x2 exists in this class, so any non-zero snapshot attaches both callbacks.
    if ((dirtyFlags & 0x2L) != 0) {
      this.positiveText.setOnClickListener(mCallback1);
      this.negativeText.setOnClickListener(mCallback2);
    }
  }

  // source 1 reports a positive choice, source 2 a negative one
  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    switch(sourceId) {
      case 1: {
        SecessionConfirmDialog viewModel = mViewModel;
        if (viewModel != null) {
          // Dismissal comes first and does not depend on the request key, so the dialog closes
          // even when no result is posted.
          Dialog dialog = viewModel.getDialog();
          if (dialog != null) {
            dialog.dismiss();
          }
          // getString with a default turns a missing key into that default. isBlank then skips the
          // result, so both a missing key and a key such as "  " post nothing.
          String requestKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
          // Throws if the lookup gives null, so the key is non-null from here on. requireArguments
          // before it throws when the fragment has no arguments.
          Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
          if (!StringsKt.isBlank(requestKey)) {
            String resultKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            Boolean choice = Boolean.TRUE;
            // The listener registered for resultKey receives a Bundle holding RESULT_CHOICE =
            // true.
            FragmentKt.setFragmentResult(viewModel, resultKey, BundleKt.bundleOf(new Pair("RESULT_CHOICE", choice)));
          }
        }
        break;
      }
      case 2: {
        SecessionConfirmDialog viewModel = mViewModel;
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
            // Same flow as source 1, except the reported choice is false.
            Boolean choice = Boolean.FALSE;
            FragmentKt.setFragmentResult(viewModel, resultKey, BundleKt.bundleOf(new Pair("RESULT_CHOICE", choice)));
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

/*
 * Binds a toolbar whose close button pops the back stack of the ImageFragment's parent fragment
 * manager. Construction resolves two slots with no id map, creates one ClickListener with source 1
 * and sets bit 0x2. The first executeBindings then attaches that listener to the close button. A
 * click with no fragment set does nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import callback.ClickHandler;
import callback.ClickListener;
import app.ui.ImageFragment;

public final class ToolbarBinding extends androidx.databinding.ViewDataBinding implements ClickHandler {
  /**
   * Read at click time; while it is null, the close button is a no-op.
   */
  public ImageFragment fragment;

  public final ImageView closeButton;

  public long mDirtyFlags;

  public final ClickListener mCallback1;

  public ToolbarBinding(View root) {
    this(root, mapBindings(null, root, 2, null, null));
  }

  private ToolbarBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.closeButton = (ImageView) bindings[1];
    // Replaced by 0x2 before requestRebind, so the first pass sees only that bit.
    this.mDirtyFlags = -1;
    this.closeButton.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);
    // listeners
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
    // Reading and clearing together under the lock keeps an invalidateAll made during the pass for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {
      this.closeButton.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    // localize instance field for thread safety
    androidx.fragment.app.Fragment viewModel = fragment;
    if (viewModel != null) {
      // popBackStack is asynchronous: the pop runs when the manager next executes its pending
      // operations, not inside this click.
      viewModel.getParentFragmentManager().popBackStack();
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

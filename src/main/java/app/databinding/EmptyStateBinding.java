/*
 * Binds a layout with only a root RelativeLayout, with no variables or listeners. Construction
 * clears the root's tag, sets pending bit 0x2 and requests a rebind. Because executeBindings only
 * resets the flags, hasPendingBindings reports true after construction or invalidateAll until the
 * next pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class EmptyStateBinding extends androidx.databinding.ViewDataBinding {
  public long mDirtyFlags = -1L;

  public EmptyStateBinding(View root) {
    // One slot, the root view, and no id map.
    this(root, mapBindings(null, root, 1, null, null));
  }

  private EmptyStateBinding(View root, Object[] bindings) {
    super(null, root, 0);

    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);

    synchronized(this) {
      // Bit 0x2 marks the initial pending bind; executeBindings() just clears it.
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
    synchronized(this) {
            // There is nothing to apply, so the pass just zeroes every pending bit under the lock.
            mDirtyFlags = 0;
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

package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Root-only binding with no variables; the array has a single slot.
 */
public final class EmptyStateBinding extends Z.e_2 {
  public long mDirtyFlags = -1L;

  public EmptyStateBinding(View root) {
    this(root, Z.e_2.y(root, 1, null));
  }

  private EmptyStateBinding(View root, Object[] bindings) {
    super(0, root, null);

    ((RelativeLayout) bindings[0]).setTag(null);

    A(root);

    synchronized(this) {
      // Bit 0x2 marks the initial pending bind; v() just clears it.
      mDirtyFlags = 0x2L;
    }
    z();
  }

  @Override
  public final boolean w() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void v() {
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }
}

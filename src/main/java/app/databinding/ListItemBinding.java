package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List item binding with no variables, so v() only clears the flags.
 */
public final class ListItemBinding extends RecyclerBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The list sits in slot 1; slot 0 is the root layout.
    sViewsWithIds.put(2131231165, 1);
  }

  public ListItemBinding(View root) {
    this(root, Z.e_2.y(root, 2, sViewsWithIds));
  }

  private ListItemBinding(View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);

    A(root);

    synchronized(this) {
      // Bit 0x4 is the initial pending bind; v() clears it without updating views.
      mDirtyFlags = 0x4L;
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

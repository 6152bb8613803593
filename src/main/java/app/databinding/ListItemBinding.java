/*
 * Binds a LinearLayout root holding one RecyclerView and exposes the list through
 * RecyclerBindingBase. Construction clears the root's tag, marks bit 0x4 and requests a rebind.
 * hasPendingBindings stays true until the next executeBindings, and invalidateAll sets the same
 * bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import net.melvodex.R;

/**
 * List item binding with no variables, so executeBindings() only clears the flags.
 */
public final class ListItemBinding extends RecyclerBindingBase {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // The recycler is found by id into slot 1; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.recycler, 1);
  }

  public ListItemBinding(View root) {
    this(root, mapBindings(null, root, 2, null, sViewsWithIds));
  }

  private ListItemBinding(View root, Object[] bindings) {
    super(root, (RecyclerView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);

    setRootTag(root);

    synchronized(this) {
      // Bit 0x4 is the initial pending bind; executeBindings() clears it without updating views.
      mDirtyFlags = 0x4L;
    }
    // Schedules the pass that clears bit 0x4. Until it runs, hasPendingBindings returns true.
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
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

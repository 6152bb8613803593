/*
 * Binds a header title and a RecyclerView under a RelativeLayout root and passes both to
 * SerializedListBinding. Construction marks bit 0x2 and requests a rebind. Since executeBindings
 * only clears the flags, the pending state lasts just until that first pass, or until the pass
 * after an invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import net.melvodex.R;

/**
 * Binding for a layout with no variables, so executeBindings() has nothing to apply.
 */
public final class SearchResultsBinding extends SerializedListBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // header_title goes to slot 1 and recycler to slot 2, matching the constructor's casts; slot 0
    // is the root.
    sViewsWithIds.put(R.id.header_title, 1);
    sViewsWithIds.put(R.id.recycler, 2);
  }

  public SearchResultsBinding(View root) {
    this(root, mapBindings(null, root, 3, null, sViewsWithIds));
  }

  private SearchResultsBinding(View root, Object[] bindings) {
    // The title and list go straight to the base class; only the root's tag is cleared here.
    super(root, (TextView) bindings[1], (RecyclerView) bindings[2]);
    ((RelativeLayout) bindings[0]).setTag(null);

    setRootTag(root);

    synchronized(this) {
      // Bit 0x2 marks the initial pending bind; executeBindings() clears it without updating views.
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

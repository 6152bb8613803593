/*
 * Binds a layout made of a LinearLayout root and a RecyclerView into RecyclerOnlyHolder; no
 * variables or expressions are bound, so rebind passes only reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.melvodex.R;

public final class RecyclerOnlyItemBinding extends RecyclerOnlyHolder {

	public long mDirtyFlags = -1L;

	public RecyclerOnlyItemBinding(@NonNull View view) {
		// Two slots: 0 is the root, whose tag is cleared, and 1 is filled from
		// activity_list_recycler_view and becomes recyclerView.
		this(view, mapBindings(null, view, 2, null, sIncludedIds));
	}

	private RecyclerOnlyItemBinding(@NonNull View view, Object[] objArr) {
        super(view, (RecyclerView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
		setRootTag(view);
		synchronized (this) {
			// Bit 0x2 only marks a pass as pending; any non-zero value makes hasPendingBindings
			// true until executeBindings clears it.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.activity_list_recycler_view, 1);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.melvodex.view.R;

/**
 * Static list binding whose update pass only clears flags.
 */
public final class RecyclerOnlyItemBinding extends RecyclerOnlyHolder {

	public long mDirtyFlags = -1L;

	public RecyclerOnlyItemBinding(@NonNull View view) {
		// Slot 0 is the root, which is tagged but not kept; slot 1 is the recycler view from
		// sIncludedIds.
		Object[] objArr = y(view, 2, sIncludedIds);
        super(view, (RecyclerView) objArr[1]);
        ((LinearLayout) objArr[0]).setTag(null);
		A(view);
		synchronized (this) {
			mDirtyFlags = 0x2L;
		}
		z();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.activity_list_recycler_view, 1);
	}

	@Override
	public final boolean w() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void v() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.melvodex.view.R;

/**
 * Static binding with no variables; its update pass only clears flags, and the root layout is
 * tagged but not kept.
 */
public final class RecyclerTextItemBinding extends RecyclerTextTextHolder {

	public long mDirtyFlags = -1L;

	public RecyclerTextItemBinding(@NonNull View view) {
		Object[] objArr = y(view, 4, sIncludedIds);
        // Slots 1 to 3 come from sIncludedIds; slot 0 is the root layout, which is not stored.
        super(view,
                (RecyclerView) objArr[2],
                (TextView) objArr[1],
                (TextView) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
		A(view);
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		z();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.title_text, 1);
		sIncludedIds.put(R.id.recycler_view, 2);
		sIncludedIds.put(R.id.subtitle_label, 3);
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

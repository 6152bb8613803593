package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.melvodex.view.R;

/**
 * Static binding over ContainerBindingBase; only the root layout is passed on, and slots 1 and 2
 * are never read.
 */
public final class LinearItemBinding extends ContainerBindingBase {

	public long mDirtyFlags = -1L;

	public LinearItemBinding(@NonNull View view) {
		Object[] objArr = y(view, 3, sIncludedIds);
        super(view,
                (LinearLayout) objArr[0]);
        this.container.setTag(null);
		A(view);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		z();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.title_layout, 1);
		sIncludedIds.put(R.id.pointTextView, 2);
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

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.melvodex.view.R;

/**
 * Static row with title, layout and subtitle and no variables, so the update pass only clears
 * flags.
 */
public final class TextLinearItemBinding extends TextLinearTextHolder {

	public long mDirtyFlags = -1L;

	public TextLinearItemBinding(@NonNull View view) {
		Object[] objArr = y(view, 3, sIncludedIds);
        // Slot 2 becomes the title and slot 1 the subtitle, so the order differs from the
        // constructor's parameter order.
        super(view,
                (TextView) objArr[2],
                (LinearLayout) objArr[0],
                (TextView) objArr[1]);
		this.linearLayout.setTag(null);
		A(view);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		z();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.title_layout, 1);
		sIncludedIds.put(R.id.infoLabel, 2);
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

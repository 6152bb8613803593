package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickHandler;
import app.callback.ClickListener;
import net.melvodex.view.R;
import net.melvodex.view.ui.MainActivity;

/**
 * Binds the main list screen; its one click listener opens the list page.
 */
public final class MainNavBinding extends MainRecyclerHolder implements ClickHandler {

	public long mDirtyFlags = -1L;
    @NonNull
    public final ClickListener onClickListener;

	public MainNavBinding(@NonNull View view) {
		// Of seven slots only 0, 1, 5 and 6 are used; the rest are filled through sIncludedIds for
		// lookup only.
		Object[] objArr = y(view, 7, sIncludedIds);
        super(view, (RecyclerView) objArr[5], (TextView) objArr[1], (TextView) objArr[6]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.writeButton.setTag(null);
		A(view);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
		synchronized (this) {
			// Bit 0x4 makes the first pass attach the write button's listener.
			mDirtyFlags = 0x4L;
		}
		z();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.imageView2, 2);
		sIncludedIds.put(R.id.imageView4, 3);
		sIncludedIds.put(R.id.write_button, 4);
		sIncludedIds.put(R.id.activity_list_recycler_view, 5);
		sIncludedIds.put(R.id.subtitle_text, 6);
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

	// applies the pending listener bindings
	@Override
	public final void v() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
		}
        if ((dirtyFlags & 0x4L) != 0) {
            this.writeButton.setOnClickListener(this.onClickListener);
        }
	}

    @Override
    public final void onClick(View v, int viewId) {
        MainActivity mainActivity = this.handlers;
        if (mainActivity != null) {
            mainActivity.openListPage();
        }
    }
}

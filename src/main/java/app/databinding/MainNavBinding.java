/*
 * Binds the main navigation layout into MainRecyclerHolder and sends a click on writeButton to
 * MainActivity.openFavoritePage. The constructor sets dirty bit 0x4, so the first executeBindings
 * pass attaches the click listener; invalidateAll sets the same bit to attach it again. Clicks do
 * nothing until the mainActivity field is assigned.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import net.melvodex.R;
import net.melvodex.view.ui.MainActivity;

public final class MainNavBinding extends MainRecyclerHolder implements ClickHandler {

	public long mDirtyFlags = -1L;
    @NonNull
    public final ClickListener onClickListener;

	public MainNavBinding(@NonNull View view) {
		// Seven slots; the constructor passes slot 5 as recyclerView, slot 1 as writeButton and
		// slot 6 as titleText.
		this(view, mapBindings(null, view, 7, null, sIncludedIds));
	}

	private MainNavBinding(@NonNull View view, Object[] objArr) {
        super(view, (RecyclerView) objArr[5], (TextView) objArr[1], (TextView) objArr[6]);
        ((LinearLayout) objArr[0]).setTag(null);
        this.writeButton.setTag(null);
		setRootTag(view);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
		synchronized (this) {
			mDirtyFlags = 0x4L;
		}
		requestRebind();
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
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// applies the pending listener bindings
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
		}
        // Bit 0x4, set by the constructor and by invalidateAll, is the only bit this pass reacts
        // to.
        if ((dirtyFlags & 0x4L) != 0) {
            this.writeButton.setOnClickListener(this.onClickListener);
        }
	}

    @Override
    public final void onClick(View v, int viewId) {
        // viewId is ignored because there is one listener; mainActivity is read at click time, so
        // assigning it later still takes effect.
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.openFavoritePage();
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

/*
 * Binds a LinearLayout root holding a RecyclerView and two TextViews into RecyclerTextTextHolder;
 * with no variables or expressions, each rebind pass only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.melvodex.R;

public final class RecyclerTextItemBinding extends RecyclerTextTextHolder {

	public long mDirtyFlags = -1L;

	public RecyclerTextItemBinding(@NonNull View view) {
		// Four slots: 0 is the root, and sIncludedIds places title_text in 1, recycler_view in 2
		// and subtitle_label in 3. The constructor passes these on as titleText, recyclerView and
		// subtitleText.
		this(view, mapBindings(null, view, 4, null, sIncludedIds));
	}

	private RecyclerTextItemBinding(@NonNull View view, Object[] objArr) {
        super(view,
                (RecyclerView) objArr[2],
                (TextView) objArr[1],
                (TextView) objArr[3]);
        ((LinearLayout) objArr[0]).setTag(null);
		setRootTag(view);
		synchronized (this) {
			// Bit 0x4 marks a pass as pending; invalidateAll sets the same bit, and
			// executeBindings clears it under the same lock.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.title_text, 1);
		sIncludedIds.put(R.id.recycler_view, 2);
		sIncludedIds.put(R.id.subtitle_label, 3);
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
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

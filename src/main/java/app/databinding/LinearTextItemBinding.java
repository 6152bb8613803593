/*
 * Binds a LinearLayout root and one TextView into LinearTextItemHolder; it has no variables or
 * expressions, so binding passes only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.melvodex.R;

public final class LinearTextItemBinding extends LinearTextItemHolder {

	public long mDirtyFlags = -1L;

	public LinearTextItemBinding(@NonNull View view) {
		// Slot 0 is the root layout and slot 1 is the view with id title_layout. The constructor
		// casts slot 1 to TextView and stores it as titleText, so that view must be a TextView.
		this(view, mapBindings(null, view, 3, null, sIncludedIds));
	}

	private LinearTextItemBinding(@NonNull View view, Object[] objArr) {
        super(view,
                (LinearLayout) objArr[0],
                (TextView) objArr[1]);
        this.linearLayout.setTag(null);
		setRootTag(view);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.title_layout, 1);
		sIncludedIds.put(R.id.infoLabel, 2);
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
		// Clearing the flag is the whole pass; setVariable accepts no variable id, so nothing else
		// can become dirty.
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
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

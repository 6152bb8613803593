/*
 * Binds a layout whose root LinearLayout is passed to ContainerBindingBase; it binds no variables
 * or expressions, so its rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import net.melvodex.R;

public final class LinearItemBinding extends ContainerBindingBase {

	public long mDirtyFlags = -1L;

	public LinearItemBinding(@NonNull View view) {
		// mapBindings fills three slots, using sIncludedIds to place the views with ids
		// title_layout and pointTextView in slots 1 and 2; the constructor reads slot 0.
		this(view, mapBindings(null, view, 3, null, sIncludedIds));
	}

	private LinearItemBinding(@NonNull View view, Object[] objArr) {
        super(view,
                (LinearLayout) objArr[0]);
        this.container.setTag(null);
		setRootTag(view);
		synchronized (this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.title_layout, 1);
		sIncludedIds.put(R.id.pointTextView, 2);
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
		// With nothing to bind, a pass only clears the flag, so hasPendingBindings reports false
		// afterwards.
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

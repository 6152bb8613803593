/*
 * Binds a LinearLayout root and two TextViews into TextLinearTextHolder; it has no variables or
 * expressions, so binding passes only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.melvodex.R;

public final class TextLinearItemBinding extends TextLinearTextHolder {

	public long mDirtyFlags = -1L;

	public TextLinearItemBinding(@NonNull View view) {
		// Three slots: 0 is the root, 1 comes from title_layout and 2 from infoLabel. The
		// constructor passes slot 2 as titleText and slot 1 as subtitleText, so titleText is the
		// infoLabel view; both views must be TextViews for the casts to succeed.
		this(view, mapBindings(null, view, 3, null, sIncludedIds));
	}

	private TextLinearItemBinding(@NonNull View view, Object[] objArr) {
        super(view,
                (TextView) objArr[2],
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
		// There is nothing to bind; clearing the flag makes hasPendingBindings return false.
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

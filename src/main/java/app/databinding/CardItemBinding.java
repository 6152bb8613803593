/*
 * Binds a card layout in which both the card area and the dismiss icon close the dialog held in
 * mViewModel. The constructor resolves four view slots and creates two ClickListener callbacks
 * that route back into onClick with source ids 1 and 2. It then sets pending bit 0x2 and requests
 * a rebind, and executeBindings consumes that bit and attaches the listeners. Both source ids do
 * the same work: they fetch the DialogFragment's dialog and dismiss it. A click does nothing when
 * no view model or dialog is present.
 */
package app.databinding;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import callback.ClickHandler;
import callback.ClickListener;
import net.melvodex.R;

public final class CardItemBinding extends ImageBindingBase implements ClickHandler {
  /**
   * Maps layout ids to binding slots: card_view goes to slot 2 and image_view to slot 3. Slots 0
   * and 1 have no entry here and are the views whose tags the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  public final RelativeLayout cardLayout;

  public final ImageView dismissIcon;

  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.image_view, 3);
  }

  public CardItemBinding(View root) {
    // Four slots: 0 is the root RelativeLayout, 1 the dismiss icon, 2 the card and 3 the image
    // handed to ImageBindingBase.
    this(root, mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private CardItemBinding(View root, Object[] bindings) {
    super(root, (ImageView) bindings[3]);
    // the card is only type-checked
    CardView cardView = (CardView) bindings[2];
    this.cardLayout = (RelativeLayout) bindings[0];
    this.cardLayout.setTag(null);
    this.dismissIcon = (ImageView) bindings[1];
    this.dismissIcon.setTag(null);

    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset under one lock, so an invalidateAll that lands after the
    // snapshot stays set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Bit 0x2 is set only by the constructor and invalidateAll, so the listeners are attached on
    // those passes and left alone otherwise.
    if ((dirtyFlags & 0x2L) != 0) {
      this.cardLayout.setOnClickListener(mCallback1);
      this.dismissIcon.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    switch(sourceId) {
      case 1: {
        // The field is read into a local once, so the null check and the dismiss use the same
        // object. With no view model or no created dialog, the click is a no-op.
        DialogFragment viewModel = mViewModel;
        if (viewModel != null) {
          Dialog dialog = viewModel.getDialog();
          if (dialog != null) {
            dialog.dismiss();
          }
        }
        break;
      }
      case 2: {
        DialogFragment viewModel = mViewModel;
        if (viewModel != null) {
          Dialog dialog = viewModel.getDialog();
          if (dialog != null) {
            dialog.dismiss();
          }
        }
        break;
      }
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
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

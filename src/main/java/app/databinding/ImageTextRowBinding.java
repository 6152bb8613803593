/*
 * Binds a row of a thumbnail and two texts onto HeaderRowBinding's fields, with no data and no
 * listeners. The constructor marks bit 1 dirty and requests a rebind, and executeBindings() only
 * resets the flags. So hasPendingBindings() is true from construction or invalidateAll() until the
 * next rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class ImageTextRowBinding extends HeaderRowBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.thumbnail, 1);
      viewIds.put(R.id.user_info, 2);
      viewIds.put(R.id.self_intro, 3);
   }

   public ImageTextRowBinding(View view) {
      // There are four slots: 0 is the root, and 1 to 3 are the ids registered above.
      this(view, mapBindings(null, view, 4, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ImageTextRowBinding(View view, Object[] views) {
      // By HeaderRowBinding's parameter order, thumbnail becomes iconView, the root becomes
      // container, self_intro becomes titleText and user_info becomes subtitleText.
      super(view, (ImageView) views[1], (LinearLayout) views[0], (TextView) views[3], (TextView) views[2]);
      this.dirtyFlags = -1L;
      // Here container is the root view from slot 0, so this clears the root's binding tag.
      this.container.setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 1 keeps hasPendingBindings() true until executeBindings() resets the flags to zero.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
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
            // This restores the bit the constructor sets, so the next executeBindings() call has
            // something to clear.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

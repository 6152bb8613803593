/*
 * Binds a row whose thumbnail, user info text, intro text and block icon are all found by id and
 * handed to ViewFavoriteListBinding. It binds no data and sets no listeners: the constructor marks
 * bit 1 dirty, and executeBindings() only clears the flags. As a result, hasPendingBindings()
 * reports true from construction or invalidateAll() until the next executeBindings() run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class ImageTextBinding extends ViewFavoriteListBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.thumbnail, 1);
      viewIds.put(R.id.user_info, 2);
      viewIds.put(R.id.self_intro, 3);
      viewIds.put(R.id.block_icon, 4);
   }

   public ImageTextBinding(View view) {
      // There are five slots: 0 is the root LinearLayout and 1 to 4 are the ids registered above;
      // no other view is found by binding tag.
      this(view, mapBindings(null, view, 5, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ImageTextBinding(View view, Object[] views) {
      super(view, (ImageView) views[4], (LinearLayout) views[0], (TextView) views[3], (ImageView) views[1], (TextView) views[2]);
      this.dirtyFlags = -1L;
      // Only this tag is cleared, because no child view was found by tag.
      this.container.setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 1 marks the binding dirty until the first executeBindings() call zeroes the flags.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      // Nothing is bound, so clearing the flags is all that a rebind does.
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
            // This is the same bit the constructor sets, so hasPendingBindings() turns true again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

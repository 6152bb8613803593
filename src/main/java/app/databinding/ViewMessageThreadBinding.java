/*
 * Binds a conversation list row onto BaseDetailBinding. The row has an unread marker, thumbnail,
 * nickname, time, address, attachment type, message and attachment layout, all found by id, plus
 * the root RelativeLayout. It binds no data and sets no listeners. Bit 1 is set at construction
 * and by invalidateAll(), and executeBindings() only clears it, so hasPendingBindings() is true
 * only between those calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class ViewMessageThreadBinding extends BaseDetailBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.unread, 1);
      viewIds.put(R.id.thumbnail, 2);
      viewIds.put(R.id.nickname, 3);
      viewIds.put(R.id.message_time, 4);
      viewIds.put(R.id.user_attachment_layout, 5);
      viewIds.put(R.id.address, 6);
      viewIds.put(R.id.attachment_type, 7);
      viewIds.put(R.id.message, 8);
   }

   public ViewMessageThreadBinding(View view) {
      // There are nine slots: 0 is the root, and 1 to 8 are the ids above.
      this(view, mapBindings(null, view, 9, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ViewMessageThreadBinding(View view, Object[] views) {
      // The root RelativeLayout from slot 0 is the third view argument, and the tagged root is the
      // only view not found by id.
      super(view, (TextView) views[6], (TextView) views[7], (RelativeLayout) views[0], (TextView) views[8], (TextView) views[4], (TextView) views[3], (ImageView) views[2], (TextView) views[1], (LinearLayout) views[5]);
      this.dirtyFlags = -1L;
      // This clears the binding tag on the superclass's conversationLayout; the children were
      // found by id, not by tag.
      this.conversationLayout.setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 1 is the only pending flag, and executeBindings() clears it without binding anything.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No view is touched; the rebind only resets the pending state.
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
            // This sets the same bit as the constructor, so hasPendingBindings() turns true again.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

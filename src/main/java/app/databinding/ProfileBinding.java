/*
 * Binds a chat row that holds both a sent message block and a received message block onto
 * BaseProfileBinding. Each block has avatar, nickname, text, time, attached image and video views.
 * All fourteen views are found by id, nothing is bound and no listeners are set. The constructor
 * marks bit 1 and requests a rebind, executeBindings() only clears the flags, and invalidateAll()
 * sets bit 1 again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class ProfileBinding extends BaseProfileBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // Sent views take slots 1 to 7 and received views take slots 8 to 14.
      viewIds.put(R.id.sent_layout, 1);
      viewIds.put(R.id.sent_message, 2);
      viewIds.put(R.id.sent_attach_video, 3);
      viewIds.put(R.id.sent_avatar, 4);
      viewIds.put(R.id.sent_date_time, 5);
      viewIds.put(R.id.sent_attach_image, 6);
      viewIds.put(R.id.sent_nickname, 7);
      viewIds.put(R.id.received_layout, 8);
      viewIds.put(R.id.received_video, 9);
      viewIds.put(R.id.received_nickname, 10);
      viewIds.put(R.id.received_message, 11);
      viewIds.put(R.id.received_attach_image, 12);
      viewIds.put(R.id.received_avatar, 13);
      viewIds.put(R.id.received_date_time, 14);
   }

   public ProfileBinding(View view) {
      // There are fifteen slots: 0 is the root LinearLayout, followed by the fourteen ids.
      this(view, mapBindings(null, view, 15, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ProfileBinding(View view, Object[] views) {
      // Received views are passed first (slots 12, 13, 14, 8, 11, 10, 9) and sent views after them
      // (slots 6, 3, 4, 5, 1, 2, 7); both video slots are cast to ImageView.
      super(view, (ImageView) views[12], (ImageView) views[13], (TextView) views[14], (LinearLayout) views[8], (TextView) views[11], (TextView) views[10], (ImageView) views[9], (ImageView) views[6], (ImageView) views[3], (ImageView) views[4], (TextView) views[5], (LinearLayout) views[1], (TextView) views[2], (TextView) views[7]);
      this.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 1 keeps hasPendingBindings() true until executeBindings() zeroes the flags.
         this.dirtyFlags = 1L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No view changes here; the rebind just marks the binding as up to date.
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
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}

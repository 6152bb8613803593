/*
 * Binds a layout of two texts, message and message_detail, onto FragmentInformationBinding, with
 * no data and no listeners. The constructor sets bit 4 and requests a rebind, and
 * executeBindings() just zeroes the flags. The binding therefore reads as pending only from
 * construction or invalidateAll() until that rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import net.melvodex.R;

public final class LabelPairBinding extends FragmentInformationBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      viewIds.put(R.id.message, 1);
      viewIds.put(R.id.message_detail, 2);
   }

   public LabelPairBinding(View view) {
      // There are three slots: 0 is the root LinearLayout, and 1 and 2 are the two ids registered
      // above.
      this(view, mapBindings(null, view, 3, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private LabelPairBinding(View view, Object[] views) {
      super(view, (TextView) views[1], (TextView) views[2]);
      this.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 4 is the only dirty bit set, so hasPendingBindings() reports pending work until executeBindings() clears the
         // flags.
         this.dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final void executeBindings() {
      synchronized (this) {
         // No views are updated here; a rebind only clears the pending state.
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
            // This is the same bit as in the constructor, so hasPendingBindings() turns true
            // again.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

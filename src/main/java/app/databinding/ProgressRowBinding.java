/*
 * Binds a layout with a RelativeLayout root around a frame and a progress bar, passing the
 * progress bar to ProgressBinding. It binds no data and sets no listeners. Bit 2 is set at
 * construction and by invalidateAll(), and executeBindings() only clears it, so
 * hasPendingBindings() is true only between those calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import net.melvodex.R;

public final class ProgressRowBinding extends ProgressBinding {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;

   static {
      // The container id maps to slot 1 and the progress id to slot 2.
      viewIds.put(R.id.container, 1);
      viewIds.put(R.id.progress, 2);
   }

   public ProgressRowBinding(View view) {
      // There are three slots: 0 is the root, and 1 and 2 are the ids above.
      this(view, mapBindings(null, view, 3, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ProgressRowBinding(View view, Object[] views) {
      // Only the progress bar is kept as a field.
      super(view, (ProgressBar) views[2]);
      this.dirtyFlags = -1L;
      // Mapped by id but not bound
      FrameLayout frame = (FrameLayout) views[1];
      ((RelativeLayout) views[0]).setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 2 is the only flag set; executeBindings() clears it without binding anything.
         this.dirtyFlags = 2L;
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
            // This sets the same bit the constructor sets.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

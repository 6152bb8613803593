/*
 * Binds a layout that is only a RelativeLayout root, with no child views, data or listeners,
 * directly on ViewDataBinding. The constructor clears the root's binding tag and sets bit 2.
 * executeBindings() clears the flags and invalidateAll() sets bit 2 again, so hasPendingBindings()
 * flips between true and false while nothing else changes.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class RootLayoutBinding extends androidx.databinding.ViewDataBinding {
   public long dirtyFlags;

   public RootLayoutBinding(View view) {
      // With one slot and no id table, the array holds only the root view.
      this(view, mapBindings(null, view, 1, null, null));
   }

   // The views are mapped once before the superclass is set up
   private RootLayoutBinding(View view, Object[] views) {
      // The binding component is null and the observed field count is 0.
      super(null, view, 0);
      this.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      setRootTag(view);
      synchronized (this) {
         // Bit 2 is the sole pending flag; executeBindings() only clears it, nothing is bound.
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
            // This is the same bit the constructor sets, so the next rebind has something to
            // clear.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

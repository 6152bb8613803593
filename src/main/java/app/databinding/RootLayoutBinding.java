package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public final class RootLayoutBinding extends Z.e_2 {
   public long dirtyFlags;

   public RootLayoutBinding(View view) {
      // One slot and no id table, so only the root at index 0 is mapped.
      this(view, Z.e_2.y(view, 1, null));
   }

   // The views are mapped once before the superclass is set up
   private RootLayoutBinding(View view, Object[] views) {
      super(0, view, null);
      this.dirtyFlags = -1L;
      ((RelativeLayout) views[0]).setTag(null);
      A(view);
      synchronized (this) {
         // Bit 2 is the sole pending flag; v() only clears it, nothing is bound.
         this.dirtyFlags = 2L;
      }
      z();
   }

   @Override
   public final void v() {
      synchronized (this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean w() {
      synchronized (this) {
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }
}

package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBinding extends Z.e_2 {
   public final ProgressBar progressBar;

   /**
    * Stores the bar from slot 2 of the subclass mapping.
    */
   public ProgressBinding(View view, ProgressBar progressBar) {
      super(0, view, null);
      this.progressBar = progressBar;
   }
}

/*
 * Abstract base that holds a single progress bar as a final field and observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

public abstract class ProgressBinding extends androidx.databinding.ViewDataBinding {
   public final ProgressBar progressBar;

   public ProgressBinding(View view, ProgressBar progressBar) {
      super(null, view, 0);
      this.progressBar = progressBar;
   }
}

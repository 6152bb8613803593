/*
 * Abstract base that stores a row's container and its title and value texts as final fields, set
 * once by the constructor; it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class SummaryRowBinding extends androidx.databinding.ViewDataBinding {
   public final TextView titleText;
   public final LinearLayout container;
   public final TextView valueText;

   public SummaryRowBinding(View view, TextView titleText, LinearLayout container, TextView valueText) {
      super(null, view, 0);
      this.titleText = titleText;
      this.container = container;
      this.valueText = valueText;
   }
}

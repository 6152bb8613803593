/*
 * Abstract base that stores an icon, a container, a title text and a subtitle text as final fields
 * for generated row bindings to fill; the 0 passed to the superclass means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class HeaderRowBinding extends androidx.databinding.ViewDataBinding {
   public final ImageView iconView;
   public final LinearLayout container;
   public final TextView subtitleText;
   public final TextView titleText;

   public HeaderRowBinding(View view, ImageView iconView, LinearLayout container, TextView titleText, TextView subtitleText) {
      super(null, view, 0);
      this.iconView = iconView;
      this.container = container;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}

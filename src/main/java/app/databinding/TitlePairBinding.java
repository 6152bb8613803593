package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.ArticleFragment;

/**
 * Base for a title and subtitle pair; mViewModel is null until assigned.
 */
public abstract class TitlePairBinding extends androidx.databinding.ViewDataBinding {
   public final TextView subtitleText;
   public final TextView titleText;

   public ArticleFragment mViewModel;

   public TitlePairBinding(View view, TextView titleText, TextView subtitleText) {
      super(null, view, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.ArticleFragment;

/**
 * Base for a title and subtitle pair; mViewModel is null until assigned.
 */
public abstract class TitlePairBinding extends Z.e_2 {
   public final TextView subtitleText;
   public final TextView titleText;

   public ArticleFragment mViewModel;

   public TitlePairBinding(View view, TextView titleText, TextView subtitleText) {
      super(0, view, null);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}

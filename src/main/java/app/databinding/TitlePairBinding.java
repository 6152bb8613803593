package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.TextView;

import app.ui.ArticleFragment;

/**
 * Base for a title and subtitle pair; fragment is null until assigned.
 */
public abstract class TitlePairBinding extends androidx.databinding.ViewDataBinding {
   public final TextView subtitleText;
   public final TextView titleText;

   public ArticleFragment fragment;

   public TitlePairBinding(View view, TextView titleText, TextView subtitleText) {
      super(null, view, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

    /** Inflates fragment_article into this binding (the generated static the fragments call). */
    public static TitlePairBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_article, parent, attachToParent);
    }
}

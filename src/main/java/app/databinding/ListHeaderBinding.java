/*
 * Abstract base for a list screen. It holds the title, count, subtitle, empty and footer texts,
 * the recycler and a tab container, together with mutable viewModel and activity references. The
 * views come in through the constructor, and ContentListBinding reads viewModel when a tab label
 * is tapped.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MessageThreadFragment;

import net.melvodex.view.ui.MainActivity;

/**
 * Base for a list with header and footer texts; both viewModel and activity start null and are
 * set later.
 */
public abstract class ListHeaderBinding extends androidx.databinding.ViewDataBinding {
   public final TextView countText;
   public final TextView titleText;
   public final ConstraintLayout container;
   public final TextView footerText;
   public final TextView subtitleText;
   public final RecyclerView listView;
   public final TextView emptyText;
   public MessageThreadFragment viewModel;
   public MainActivity activity;

   /**
    * Each view argument is stored in the field of the same name; viewModel and activity are not
    * touched here.
    */
   public ListHeaderBinding(View view, TextView titleText, RecyclerView listView, TextView subtitleText, TextView countText, ConstraintLayout container, TextView emptyText, TextView footerText) {
      super(null, view, 0);
      this.titleText = titleText;
      this.listView = listView;
      this.subtitleText = subtitleText;
      this.countText = countText;
      this.container = container;
      this.emptyText = emptyText;
      this.footerText = footerText;
   }
}

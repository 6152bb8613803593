/*
 * Binds a list screen made of a header title, a tab strip of three text labels, a recycler and a
 * footer, all passed to ListHeaderBinding. The constructor builds three listeners with ids 1, 2
 * and 3, and the first executeBindings() run with bit 4 set attaches them to subtitleText,
 * emptyText and countText. A tap sets tabIndex on the assigned MessageThreadFragment to 0, 1 or 2
 * and then calls refreshTabs(). With no fragment assigned, a tap does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.MessageThreadFragment;

import callback.ClickHandler;
import callback.ClickListener;
import net.melvodex.R;

public final class ContentListBinding extends ListHeaderBinding implements ClickHandler {
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;
   public final ClickListener headerClickListener;
   public final ClickListener itemClickListener;
   public final ClickListener footerClickListener;

   static {
      viewIds.put(R.id.header_title, 4);
      viewIds.put(R.id.tab_layout, 5);
      viewIds.put(R.id.divider_1, 6);
      viewIds.put(R.id.divider_2, 7);
      viewIds.put(R.id.divider_3, 8);
      viewIds.put(R.id.recycler, 9);
      viewIds.put(R.id.text_footer, 10);
   }

   public ContentListBinding(View view) {
      // There are eleven slots: 0 is the root, 1 to 3 are the tagged labels, and 4 to 10 are the
      // ids registered above.
      this(view, mapBindings(null, view, 11, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ContentListBinding(View view, Object[] views) {
      // Slot 1 becomes subtitleText, slot 2 becomes emptyText and slot 3 becomes countText, while
      // the tab_layout slot becomes container.
      super(view, (TextView) views[4], (RecyclerView) views[9], (TextView) views[1], (TextView) views[3], (ConstraintLayout) views[5], (TextView) views[2], (TextView) views[10]);
      this.dirtyFlags = -1L;
      // Mapped by id but not bound
      View firstPlainView = (View) views[6];
      View secondPlainView = (View) views[7];
      View thirdPlainView = (View) views[8];
      ((LinearLayout) views[0]).setTag(null);
      // Only these three texts get click listeners in executeBindings(), so their tags are cleared here.
      this.subtitleText.setTag(null);
      this.countText.setTag(null);
      this.emptyText.setTag(null);
      setRootTag(view);
      // Each id maps to the tab at id minus one: id 1 gives tab 0 and id 3 gives tab 2.
      this.headerClickListener = new ClickListener(this, 3);
      this.itemClickListener = new ClickListener(this, 1);
      this.footerClickListener = new ClickListener(this, 2);
      synchronized (this) {
         this.dirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      // The nested checks amount to a switch on sourceId; an id outside 1 to 3 passes through
      // every branch and does nothing.
      if (sourceId != 1) {
         if (sourceId != 2) {
            if (sourceId == 3) {
               MessageThreadFragment viewModel = this.viewModel;
               if (viewModel != null) {
                  // tabIndex is written first, so refreshTabs() runs only after the new index is
                  // in place.
                  viewModel.tabIndex = 2;
                  viewModel.refreshTabs();
               }
            }
         } else {
            MessageThreadFragment viewModel = this.viewModel;
            if (viewModel != null) {
               viewModel.tabIndex = 1;
               viewModel.refreshTabs();
            }
         }
      } else {
         MessageThreadFragment viewModel = this.viewModel;
         if (viewModel != null) {
            viewModel.tabIndex = 0;
            viewModel.refreshTabs();
         }
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Bit 4 is the only flag this class sets. For example, after invalidateAll() the flags are
      // 4, 4 & 4 is nonzero, and all three listeners are attached again.
      if ((flags & 4L) != 0L) {
         this.subtitleText.setOnClickListener(this.itemClickListener);
         // countText gets headerClickListener (id 3, tab 2) and emptyText gets footerClickListener
         // (id 2, tab 1).
         this.countText.setOnClickListener(this.headerClickListener);
         this.emptyText.setOnClickListener(this.footerClickListener);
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
            // This is the same bit the constructor sets, so the next rebind rewires the three tab
            // labels.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

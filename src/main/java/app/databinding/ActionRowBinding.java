/*
 * Binds a row layout whose root LinearLayout holds an icon and two texts, reusing its superclass's
 * title and subtitle views. The constructor maps the views, builds one click listener and marks
 * bit 2 dirty, so the first executeBindings() run attaches that listener to the icon. A tap on the
 * icon reaches onClick(), which pops the back stack of the assigned fragment's parent manager.
 * invalidateAll() sets the same bit again so that the next rebind reattaches the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import callback.ClickHandler;
import callback.ClickListener;
import net.melvodex.R;

public final class ActionRowBinding extends TitlePairBinding implements ClickHandler {
   /**
    * These layout ids are found by view id rather than by binding tag, and each maps to its slot
    * in the array that mapBindings() fills.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;
   public final ClickListener iconClickListener;
   public final ImageView iconView;

   static {
      viewIds.put(R.id.header_title, 2);
      viewIds.put(R.id.content_text, 3);
   }

   public ActionRowBinding(View view) {
      // There are four slots: 0 is the root, 1 is the tagged icon, and 2 and 3 are the two ids
      // registered above.
      this(view, mapBindings(null, view, 4, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ActionRowBinding(View view, Object[] views) {
      // By the superclass parameter order, the content_text view (slot 3) becomes titleText and
      // the header_title view (slot 2) becomes subtitleText.
      super(view, (TextView) views[3], (TextView) views[2]);
      this.dirtyFlags = -1L;
      ((LinearLayout) views[0]).setTag(null);
      this.iconView = (ImageView) views[1];
      this.iconView.setTag(null);
      setRootTag(view);
      // Source id 1 is never checked, so onClick() behaves the same for any id.
      this.iconClickListener = new ClickListener(this, 1);
      synchronized (this) {
         // Bit 2 makes the first executeBindings() call attach the icon listener.
         this.dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      // The field is read into a local once, so the null check and the call see the same value;
      // nothing happens while no fragment is assigned.
      androidx.fragment.app.Fragment fragment = this.fragment;
      if (fragment != null) {
         fragment.getParentFragmentManager().popBackStack();
      }
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         // The flags are read and zeroed under the lock, and the view work then runs outside it on
         // the captured copy.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      if ((flags & 2L) != 0L) {
         this.iconView.setOnClickListener(this.iconClickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

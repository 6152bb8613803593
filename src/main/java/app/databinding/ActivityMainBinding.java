/*
 * Binds the main activity layout: a root RelativeLayout with three top icons and eight navigation
 * icons, plus a web layout, web view, loading image, progress bar and snackbar layout that go to
 * the superclass. The constructor creates eleven click listeners, each with a distinct source id,
 * and they are attached the first time executeBindings() sees bit 2. onClick() routes by source
 * id: ids 1 to 3 call activity methods or swap in the home fragment, and ids 4 to 11 all go to
 * clickNaviMenu(). A click does nothing while activity is null.
 */
package app.databinding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;
import net.melvodex.R;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import net.melvodex.view.ui.MainActivity;

import callback.ClickHandler;
import callback.ClickListener;

import app.ui.HomeFragment;

public final class ActivityMainBinding extends BaseMenuBinding implements ClickHandler {
   /**
    * These ids are located by view id instead of by binding tag, and their values are slots 12 to
    * 18 in the mapped array.
    */
   public static final SparseIntArray viewIds = new SparseIntArray();
   public long dirtyFlags;
   public final ImageView firstIcon;
   public final ImageView secondIcon;
   public final ImageView thirdIcon;
   public final ClickListener menuClickA;
   public final ClickListener menuClickB;
   public final ClickListener menuClickC;
   public final ClickListener menuClickD;
   public final ClickListener menuClickE;
   public final ClickListener menuClickF;
   public final ClickListener menuClickG;
   public final ClickListener menuClickH;
   public final ClickListener menuClickI;
   public final ClickListener menuClickJ;
   public final ClickListener menuClickK;

   static {
      viewIds.put(R.id.container, 12);
      viewIds.put(R.id.frame_web_view, 13);
      viewIds.put(R.id.snackbar_layout, 14);
      viewIds.put(R.id.frame_web_layout, 15);
      viewIds.put(R.id.image_loading, 16);
      viewIds.put(R.id.frame_overlay, 17);
      viewIds.put(R.id.progress, 18);
   }

   public ActivityMainBinding(View view) {
      // There are nineteen slots: 0 is the root, 1 to 11 are the tagged icons, and 12 to 18 are
      // the ids registered above.
      this(view, mapBindings(null, view, 19, null, viewIds));
   }

   // The views are mapped once and handed on to the superclass
   private ActivityMainBinding(View view, Object[] views) {
      // Slots 4 to 11 are the eight tagged icons, passed as the superclass's image views together
      // with the web layout, web view, loading image, progress bar and snackbar layout.
      super(view, (LinearLayout) views[15], (WebView) views[13], (ImageView) views[16], (ImageView) views[11], (ImageView) views[10], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (ImageView) views[4], (ImageView) views[5], (ImageView) views[9], (ProgressBar) views[18], (CoordinatorLayout) views[14]);
      // The value -1 marks all bits dirty while construction runs; the synchronized block below
      // narrows it to bit 2 before requestRebind().
      this.dirtyFlags = -1L;
      // Mapped by id but not bound
      FrameLayout frame = (FrameLayout) views[12];
      FrameLayout overlayFrame = (FrameLayout) views[17];
      ((RelativeLayout) views[0]).setTag(null);
      this.firstIcon = (ImageView) views[1];
      this.firstIcon.setTag(null);
      this.secondIcon = (ImageView) views[2];
      this.secondIcon.setTag(null);
      this.thirdIcon = (ImageView) views[3];
      this.thirdIcon.setTag(null);
      this.eighthNavIcon.setTag(null);
      this.fifthNavIcon.setTag(null);
      this.firstNavIcon.setTag(null);
      this.fourthNavIcon.setTag(null);
      this.secondNavIcon.setTag(null);
      this.seventhNavIcon.setTag(null);
      this.sixthNavIcon.setTag(null);
      this.thirdNavIcon.setTag(null);
      setRootTag(view);
      // The ids 1 to 11 given here are the cases that onClick() switches on; executeBindings()
      // decides which icon gets which listener.
      this.menuClickA = new ClickListener(this, 11);
      this.menuClickB = new ClickListener(this, 1);
      this.menuClickC = new ClickListener(this, 9);
      this.menuClickD = new ClickListener(this, 7);
      this.menuClickE = new ClickListener(this, 5);
      this.menuClickF = new ClickListener(this, 4);
      this.menuClickG = new ClickListener(this, 2);
      this.menuClickH = new ClickListener(this, 10);
      this.menuClickI = new ClickListener(this, 8);
      this.menuClickJ = new ClickListener(this, 6);
      this.menuClickK = new ClickListener(this, 3);
      synchronized (this) {
         // Bit 2 is the flag executeBindings() tests before attaching the click listeners, so the first executeBindings() call
         // wires them all.
         this.dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final void onClick(View view, int sourceId) {
      MainActivity mainActivity;
      switch (sourceId) {
      case 1: {
         // Case 1 comes from firstIcon.
         MainActivity current = this.activity;
         if (current != null) {
            current.popOrOpenHome();
         }
         return;
      }
      case 2: {
         // Case 2 comes from secondIcon. The assignment to AppCompatActivity compiles because
         // MainActivity is one, and that type gives access to getSupportFragmentManager().
         AppCompatActivity hostActivity = this.activity;
         if (hostActivity != null) {
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            // Builds a transaction that adds the home fragment, records it on the back stack under
            // "MainActivity" and commits.
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // replace() removes whatever fragment sits in R.id.container before adding the new
            // HomeFragment, and each tap builds a fresh instance.
            transaction.replace(R.id.container, new HomeFragment());
            transaction.addToBackStack("MainActivity");
            // commit() schedules the transaction on the host rather than running it at once.
            transaction.commit();
         }
         return;
      }
      case 3: {
         // Case 3 comes from thirdIcon.
         MainActivity current = this.activity;
         if (current != null) {
            current.openSettingsPage();
         }
         return;
      }
      // Cases 4 to 11 come from the eight navigation icons. Each breaks out of the switch only
      // when activity is set, which reaches the shared clickNaviMenu(view) call below; otherwise
      // it returns.
      case 4:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 5:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 6:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 7:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 8:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 9:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 10:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      case 11:
         mainActivity = this.activity;
         if (mainActivity != null) {
            break;
         }
         return;
      // An unknown source id does nothing.
      default:
         return;
      }
      // This call is reached only from cases 4 to 11 with a non-null activity. It passes the
      // tapped view itself, because the source id is not forwarded.
      mainActivity.clickNaviMenu(view);
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized (this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      // Listeners are attached only while bit 2 is set; after this call, later executeBindings() calls attach
      // nothing until the bit is set again.
      if ((flags & 2L) != 0L) {
         // For example, firstIcon gets menuClickB (id 1, popOrOpenHome), secondIcon gets
         // menuClickG (id 2, home fragment) and thirdIcon gets menuClickK (id 3, settings).
         this.firstIcon.setOnClickListener(this.menuClickB);
         this.secondIcon.setOnClickListener(this.menuClickG);
         this.thirdIcon.setOnClickListener(this.menuClickK);
         // In this order, the navigation icons map to ids 11, 10, 6, 7, 8, 4, 5 and 9, and all of
         // them end in clickNaviMenu().
         this.eighthNavIcon.setOnClickListener(this.menuClickA);
         this.fifthNavIcon.setOnClickListener(this.menuClickH);
         this.firstNavIcon.setOnClickListener(this.menuClickJ);
         this.fourthNavIcon.setOnClickListener(this.menuClickD);
         this.secondNavIcon.setOnClickListener(this.menuClickI);
         this.seventhNavIcon.setOnClickListener(this.menuClickF);
         this.sixthNavIcon.setOnClickListener(this.menuClickE);
         this.thirdNavIcon.setOnClickListener(this.menuClickC);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit counts as pending. After executeBindings() zeroes the flags, this returns
         // false until invalidateAll() runs.
         if (this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding has no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // requests a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 2 again makes the next executeBindings() attach all eleven listeners
            // again.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

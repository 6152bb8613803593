/*
 * Binds the crossing-parameter picker. Focus changes in the search field and touches on the outer
 * layout go to the CrossingParamListFragment in the fragment field, and the search icon's click
 * goes to onClick. Construction resolves eight slots and marks bit 0x4. Each executeBindings
 * consumes the flags, refreshing the focus and touch listeners when 0x1 or 0x4 is set and the icon
 * listener when 0x4 is set. An icon click clears focus and, when ARG_REQUEST_KEY is not blank,
 * posts the crossing parameter with the current search text. It then removes the fragment through
 * its parent manager.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickHandler;
import callback.ClickListener;
import app.dto.CrossingParam;
import app.listener.FocusTouchListener;
import app.ui.CrossingParamListFragment;
import net.melvodex.R;

public final class SearchFragmentBinding extends CrossingBindingBase implements ClickHandler {
  public static final SparseIntArray sViewsWithIds;

  /**
   * Kept between passes: built once when a fragment is first present, afterwards only pointed at
   * the current fragment.
   */
  public FocusListener mFocusListener;

  /**
   * Cached like mFocusListener, but for touches on the outer LinearLayout.
   */
  public FocusTouchListener mTouchListener;

  public long mDirtyFlags = -1L;

  public final LinearLayout searchFragment;

  public final ImageView searchIcon;

  public final ClickListener mCallback2;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_label, 3);
    sViewsWithIds.put(R.id.search_layout, 4);
    sViewsWithIds.put(R.id.guideline_start, 5);
    sViewsWithIds.put(R.id.guideline_end, 6);
    sViewsWithIds.put(R.id.recycler, 7);
  }

  public SearchFragmentBinding(View root) {
    // Eight slots: 0 is the root LinearLayout, 1 the search field and 2 the icon. Slots 3 to 7
    // come from the id map: title, search layout, the two guidelines and the recycler.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }

  private SearchFragmentBinding(View root, Object[] bindings) {
    // The base class receives slot 4 as rootLayout, slot 7 as resultsList and slot 3 as titleText.
    super(root, (EditText) bindings[1], (RecyclerView) bindings[7], (ConstraintLayout) bindings[4], (TextView) bindings[3]);
    // the guidelines are only type-checked
    Guideline firstGuideline = (Guideline) bindings[6];
    Guideline secondGuideline = (Guideline) bindings[5];
    this.searchField.setTag(null);
    this.searchFragment = (LinearLayout) bindings[0];
    this.searchFragment.setTag(null);
    this.searchIcon = (ImageView) bindings[2];
    this.searchIcon.setTag(null);

    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 1);
    synchronized(this) {
      // Bit 0x4 is the initial pending bind, so the icon listener is attached on first executeBindings().
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (mDirtyFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // A single read keeps the pass consistent if fragment is reassigned while it runs.
    CrossingParamListFragment fragment = this.fragment;
    // Bits 0x1 and 0x4 both refresh the fragment listeners. For example, the constructor's 0x4
    // masked with 0x5 is 0x4, so the first pass installs them.
    long fragmentFlags = dirtyFlags & 0x5L;
    FocusListener fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding;
    FocusTouchListener fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding;

    // If fragment is null, the else branch nulls both locals, and the block below then detaches
    // any earlier listeners.
    if (fragmentFlags != 0 && fragment != null) {
      fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding = mFocusListener;
      // Only allocated once; every later pass with a fragment reuses the stored instance.
      if (fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding == null) {
        fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding = new FocusListener(8);
        mFocusListener = fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding;
      }
      // Pointing the cached listener at the current fragment lets a replacement fragment take over
      // in place.
      fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding.target = fragment;
      fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding = mTouchListener;
      if (fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding == null) {
        fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding = new FocusTouchListener(8);
        mTouchListener = fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding;
      }
      fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding.target = fragment;
    } else {
      fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding = null;
      fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding = null;
    }
    // Skipped entirely when neither fragment bit is dirty, so existing listeners stay attached.
    if (fragmentFlags != 0) {
      this.searchField.setOnFocusChangeListener(fragmentBindingsMOnFocusChangeAndroidViewViewOnFocusChangeChangeFragmentBinding);
      this.searchFragment.setOnTouchListener(fragmentBindingsMOnTouchAndroidViewViewOnTouchViewOnTouchListenerFragmentBinding);
    }
    // The icon click listener is fixed, so only the initial or invalidated pass sets it. Its
    // source id is 1, and onClick does not check it.
    if ((dirtyFlags & 0x4L) != 0) {
      this.searchIcon.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void onClick(View callbackArg_0, int sourceId) {
    // localize instance field for thread safety
    CrossingParamListFragment fragment = this.fragment;
    if (fragment != null) {
      // Reading the fragment's lateinit binding before it is assigned throws
      // UninitializedPropertyAccessException. The following throw null cannot run.
      CrossingBindingBase binding = fragment.binding;
      if (binding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      // Clearing focus comes before the text is read and the fragment is removed.
      binding.searchField.clearFocus();
      // When the key is missing or blank, no result is posted, but the fragment is still removed
      // below.
      String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
      Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
      if (!StringsKt.isBlank(requestKey)) {
        String resultKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
        Intrinsics.checkNotNullExpressionValue(resultKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        // crossingParam is another lateinit; if it is unset, the click throws before posting
        // anything.
        CrossingParam crossingParam = fragment.crossingParam;
        if (crossingParam == null) {
          Intrinsics.throwUninitializedPropertyAccessException("crossingParam");
          throw null;
        }
        Pair paramPair = new Pair("RESULT_CROSSING_PARAM", crossingParam);
        CrossingBindingBase currentBinding = fragment.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Whatever the field holds at click time is sent, including an empty string.
        String searchText = currentBinding.searchField.getText().toString();
        // Listeners receive RESULT_CROSSING_PARAM with the fragment's CrossingParam and
        // RESULT_SEARCH_TEXT with the field text.
        FragmentKt.setFragmentResult(fragment, resultKey, BundleKt.bundleOf(paramPair, new Pair("RESULT_SEARCH_TEXT", searchText)));
      }
      // The fragment is removed in every case once the fragment is non-null. commit queues the
      // removal instead of running it immediately.
      FragmentManager fragmentManager = fragment.getParentFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(fragment);
      transaction.commit();
    }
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
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}

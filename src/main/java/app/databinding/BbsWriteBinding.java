/*
 * Binds the post-writing screen and handles its three clicks. The constructor casts the views that
 * mapBindings finds, clears their tags and queues a first pass. executeBindings() then installs
 * the click callbacks, plus a focus listener and a touch listener aimed at the view model
 * fragment. onClick() dispatches on the callback number: 1 goes back through the activity, 2
 * resets the attachment URIs and opens a chooser, and 3 checks the form and shows an error or a
 * confirmation dialog. setActivity(), invalidateAll(), hasPendingBindings() and executeBindings()
 * all read or change dirtyFlags under the object's lock.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.fragment.app.DialogFragment;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import net.melvodex.BR;
import net.melvodex.R;
import net.melvodex.view.ui.MainActivity;
import app.options.MenuOptions;
import dialogs.RadioDialogFragment;
import app.ui.PostFragment;
import dialog.ErrorDialog;
import dialog.ConfirmDialog;
import app.listener.FocusTouchListener;
import callback.ClickHandler;
import callback.ClickListener;

public final class BbsWriteBinding extends EditFormBindingBase implements ClickHandler {
    public final ClickListener callback1;
    public final ClickListener callback2;
    public final ClickListener callback3;
    public final ConstraintLayout constraintLayout;
    /**
     * Created by executeBindings() on the first pass that needs it, then reused and only
     * retargeted at the current view model.
     */
    public FocusListener focusListener;
    public final LinearLayout linearLayout;
    public FocusTouchListener touchListener;
    /**
     * Starts at -1, with all bits set, but the constructor replaces it with 4. Bit 4 installs the
     * click callbacks, bit 2 comes from setActivity(), and the 5 mask in executeBindings() covers
     * bits 1 and 4.
     */
    public long dirtyFlags = -1L;

    public BbsWriteBinding(View root) {
        // mapBindings fills 14 slots. The id map places seven views in slots 7 to 13, and slots 0
        // to 6 hold the other views cast by index below.
        this(root, mapBindings(null, root, 14, null, sViewIdMap));
    }

    private BbsWriteBinding(View root, Object[] views) {
        // The superclass receives slot 5 as firstImage, slot 2 as secondImage, slot 6 as
        // thirdImage, slot 11 (category) as spinner, slot 4 as content and slot 3 as title.
        // executeBindings() relies on this when it gives callbacks 2, 1 and 3 to the three images.
        super(root, (ImageView) views[5], (ImageView) views[2], (ImageView) views[6], (Spinner) views[11], (EditText) views[4], (EditText) views[3]);
        ImageView image2 = (ImageView) views[5];
        ImageView image1 = (ImageView) views[2];
        ImageView image3 = (ImageView) views[6];
        Spinner spinner1 = (Spinner) views[11];
        View frameView = (View) views[10];
        EditText content = (EditText) views[4];
        View colorView = (View) views[13];
        Guideline guide1 = (Guideline) views[8];
        Guideline guide2 = (Guideline) views[7];
        TextView textView = (TextView) views[9];
        EditText title = (EditText) views[3];
        View shadowView = (View) views[12];
        // Tags are cleared on every view the binding later wires a listener to.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.content.setTag(null);
        this.linearLayout = (LinearLayout) views[0];
        this.linearLayout.setTag(null);
        this.constraintLayout = (ConstraintLayout) views[1];
        this.constraintLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Each callback passes its number back to onClick(), so these numbers must match the
        // branches there.
        this.callback1 = new ClickListener(this, 1);
        this.callback2 = new ClickListener(this, 2);
        this.callback3 = new ClickListener(this, 3);
        synchronized (this) {
            // Bit 4 alone is enough for a full first pass: 4 & 4 installs the click callbacks, and
            // 5 & 4 = 4 installs the focus and touch listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // 2: choose an attachment, 3: validate the post and ask for confirmation
    @Override
    public final void onClick(View view, int viewId) {
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId == 3) {
                    // Callback 3 does nothing while no fragment has been assigned to viewModel.
                    PostFragment fragment = this.viewModel;
                    if (fragment != null) {
                        EditFormBindingBase binding = fragment.binding;
                        // An unset binding makes Intrinsics throw, so the throw null after it is
                        // never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable title = binding.title.getText();
                        Intrinsics.checkNotNullExpressionValue(title, "binding.title.text");
                        DialogFragment dialog;
                        String error;
                        String errorTag;
                        // The checks run in order and the first failure picks the dialog. A blank
                        // title or a blank content shows error_input_bbs, and a negative
                        // selectedIndex shows error_common. Only a form that passes every check
                        // gets the dialog keyed KEY_CONFIRM_WRITE. For example, a filled title and
                        // content with selectedIndex -1 end in the common error. A title of only
                        // spaces counts as blank.
                        if (!StringsKt.isBlank(title)) {
                            EditFormBindingBase binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Editable content = binding1.content.getText();
                            Intrinsics.checkNotNullExpressionValue(content, "binding.content.text");
                            if (!StringsKt.isBlank(content)) {
                                if (fragment.selectedIndex < 0) {
                                    error = fragment.getString(R.string.error_common);
                                    errorTag = "getString(R.string.error_common)";
                                    Intrinsics.checkNotNullExpressionValue(error, errorTag);
                                    dialog = ErrorDialog.newInstance(error);
                                } else {
                                    String message = fragment.getString(R.string.dialog_confirm_write_bbs);
                                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_confirm_write_bbs)");
                                    dialog = ConfirmDialog.newInstance("KEY_CONFIRM_WRITE", message);
                                }
                            } else {
                                error = fragment.getString(R.string.error_input_bbs);
                                errorTag = "getString(R.string.error_input_bbs)";
                                Intrinsics.checkNotNullExpressionValue(error, errorTag);
                                dialog = ErrorDialog.newInstance(error);
                            }
                        } else {
                            error = fragment.getString(R.string.error_input_bbs);
                            errorTag = "getString(R.string.error_input_bbs)";
                            Intrinsics.checkNotNullExpressionValue(error, errorTag);
                            dialog = ErrorDialog.newInstance(error);
                        }
                        // Every branch above assigns dialog, so exactly one dialog is shown, on
                        // the parent fragment manager with an empty tag.
                        dialog.show(fragment.getParentFragmentManager(), "");
                    }
                }
            } else {
                PostFragment fragment2 = this.viewModel;
                if (fragment2 != null) {
                    // Both URIs are emptied before the chooser opens, so a pick made earlier does
                    // not carry into this one.
                    fragment2.attachmentImageUri = "";
                    fragment2.attachmentVideoUri = "";
                    RadioDialogFragment.newInstance("KEY_CHOOSE_ATTACHMENT", "", MenuOptions.attachmentOptions, 0).show(fragment2.getParentFragmentManager(), "");
                }
            }
        } else {
            // Callback 1 does nothing until an activity has been given through setActivity().
            MainActivity activity = this.activity;
            if (activity != null) {
                activity.onBackPressed();
            }
        }
    }

    @Override
    public final void setActivity(MainActivity activity) {
        // onClick() reads this field directly, so a new activity is used on the next click without
        // any rebind.
        this.activity = activity;
        synchronized (this) {
            // Bit 2 is outside the 5 mask used in executeBindings(), so setting the activity alone does not
            // rebind the listeners.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing in one locked step means a bit set by another thread during the
            // pass survives for the next pass instead of being wiped.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PostFragment viewModel = this.viewModel;
        // This keeps bits 1 and 4. After construction dirty = 4, so modelDirty = 4 and the
        // listener branch below runs.
        long modelDirty = 5L & dirty;
        FocusListener focusListener;
        FocusTouchListener touchListener;
        if (modelDirty != 0L && viewModel != null) {
            focusListener = this.focusListener;
            if (focusListener == null) {
                focusListener = new FocusListener(0);
                this.focusListener = focusListener;
            }
            focusListener.target = viewModel;
            touchListener = this.touchListener;
            if (touchListener == null) {
                touchListener = new FocusTouchListener(1);
                this.touchListener = touchListener;
            }
            touchListener.target = viewModel;
        } else {
            focusListener = null;
            touchListener = null;
        }
        // secondImage gets callback 1 (back), firstImage callback 2 (attachment) and thirdImage
        // callback 3 (submit).
        if ((dirty & 4L) != 0L) {
            this.firstImage.setOnClickListener(this.callback2);
            this.secondImage.setOnClickListener(this.callback1);
            this.thirdImage.setOnClickListener(this.callback3);
        }
        // Focus changes on title and content, and touches on both layouts, all go to the same pair
        // of listeners.
        if (modelDirty != 0L) {
            this.content.setOnFocusChangeListener(focusListener);
            this.linearLayout.setOnTouchListener(touchListener);
            this.constraintLayout.setOnTouchListener(touchListener);
            this.title.setOnFocusChangeListener(focusListener);
        }
    }

    /**
     * Maps the layout ids of the views outside slots 0 to 6 to slots 7 to 13 of the mapBindings
     * array.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        BbsWriteBinding.sViewIdMap.put(R.id.guideline_start, 7);
        BbsWriteBinding.sViewIdMap.put(R.id.guideline_end, 8);
        BbsWriteBinding.sViewIdMap.put(R.id.header_text, 9);
        BbsWriteBinding.sViewIdMap.put(R.id.category_underline, 10);
        BbsWriteBinding.sViewIdMap.put(R.id.category, 11);
        BbsWriteBinding.sViewIdMap.put(R.id.title_underline, 12);
        BbsWriteBinding.sViewIdMap.put(R.id.content_underline, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are taken this way: the activity arrives through setActivity() and
        // viewModel is a public field.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 rather than adding to them, so the next pass
            // repeats the full first pass.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

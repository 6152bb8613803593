package app.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import dialogs.RadioDialogFragment;
import callback.ClickHandler;
import callback.ClickListener;
import androidx.fragment.app.FragmentKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Pair;
import net.melvodex.R;

/**
 * In onClick, id 1 is the click on cancelButton (dismiss only) and id 2 the click on
 * okButton (dismiss and send). Flag bit 1 tracks the viewModel, and bit 2 forces the initial wiring.
 */
public final class RadioDialogBinding extends RadioBaseBinding implements ClickHandler {
    public final ClickListener okClick;
    public final ClickListener cancelClick;
    public long dirtyFlags;
    public RadioCheckListener radioListener;
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Slots 4 and 5 are found by view id, not by tag: slot 4 is the message view and slot 5 is
        // the scroll view.
        viewIdMap.put(R.id.message, 4);
        viewIdMap.put(R.id.scroll_view, 5);
    }

    @Override // listeners.ClickHandler
    public final void onClick(View view, int i) {
        Dialog dialog;
        // Id 1 only dismisses the dialog and posts no result.
        if (i == 1) {
            RadioDialogFragment radioDialogFragment = this.viewModel;
            if (radioDialogFragment != null && (dialog = radioDialogFragment.dialog) != null) {
                dialog.dismiss();
                return;
            }
            return;
        }
        if (i != 2) {
            return;
        }
        RadioDialogFragment radioDialogFragment2 = this.viewModel;
        if (radioDialogFragment2 != null) {
            Dialog dialog2 = radioDialogFragment2.dialog;
            if (dialog2 != null) {
                dialog2.dismiss();
            }
            // A blank or missing request key means no result is sent. The dialog is still
            // dismissed first.
            String string = radioDialogFragment2.requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            if (!StringsKt.isBlank(string)) {
                String string2 = radioDialogFragment2.requireArguments().getString("ARG_REQUEST_KEY", "");
                Intrinsics.checkNotNullExpressionValue(string2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                Integer num = radioDialogFragment2.selectedId;
                // selectedId may be null if nothing was checked, and it is sent as is.
                FragmentKt.setFragmentResult(radioDialogFragment2, string2, BundleKt.bundleOf(new Pair("RESULT_SELECTED_KEY", num)));
            }
        }
    }

    public RadioDialogBinding(View view) {
        this(view, mapBindings(null, view, 6, null, viewIdMap));
    }

    private RadioDialogBinding(View view, Object[] mapBindings) {
        super(view, (TextView) mapBindings[2], (TextView) mapBindings[3], (TextView) mapBindings[4], (RadioGroup) mapBindings[1]);
        // only checks the type of a view that is not bound
        ScrollView scrollView = (ScrollView) mapBindings[5];
        this.dirtyFlags = -1L;
        this.cancelButton.setTag(null);
        this.okButton.setTag(null);
        ((RelativeLayout) mapBindings[0]).setTag(null);
        this.optionGroup.setTag(null);
        setRootTag(view);
        this.okClick = new ClickListener(this, 2);
        this.cancelClick = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        RadioCheckListener radioCheckListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RadioDialogFragment radioDialogFragment = this.viewModel;
        // 3 covers both bits, so the check listener is rebound on the first pass and on every
        // viewModel change. It is cleared when the viewModel is null.
        if ((flags & 3) != 0 && radioDialogFragment != null) {
            radioCheckListener = this.radioListener;
            if (radioCheckListener == null) {
                radioCheckListener = new RadioCheckListener(0);
                this.radioListener = radioCheckListener;
            }
            radioCheckListener.target = radioDialogFragment;
        } else {
            radioCheckListener = null;
        }
        if ((flags & 2) != 0) {
            this.cancelButton.setOnClickListener(this.cancelClick);
            this.okButton.setOnClickListener(this.okClick);
        }
        if ((flags & 3) != 0) {
            this.optionGroup.setOnCheckedChangeListener(radioCheckListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }
}

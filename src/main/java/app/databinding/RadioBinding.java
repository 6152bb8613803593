/*
 * Wires a layout's radio group and icon to the fragment held in viewModel. The first rebind
 * attaches a click listener to the icon and, when flag 1 or flag 4 is pending, points a shared
 * check-change listener at the fragment. An icon tap opens a confirm dialog on the fragment's
 * parent manager. Dirty flags are guarded by synchronized(this).
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import net.melvodex.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.core.os.BundleKt;

import kotlin.Pair;

import androidx.databinding.ViewDataBinding;
import callback.ClickHandler;
import callback.ClickListener;
import app.dialogs.SecessionConfirmDialog;
import app.ui.SecessionFragment;

/**
 * Binding for a radio group and an icon. The icon opens a confirm dialog, and group changes go to
 * the secession fragment.
 */
public final class RadioBinding extends ViewDataBinding implements ClickHandler {
    /**
     * Id 1, attached to the icon.
     */
    public final ClickListener clickListener;
    /**
     * Created with argument 1 on the first rebind that needs it and then reused; only its target
     * changes.
     */
    public RadioCheckListener checkedListener;
    public final ImageView iconView;
    public final RadioGroup radioGroup;
    /**
     * Must be assigned before taps do anything; the check listener picks it up at the next rebind.
     */
    public SecessionFragment viewModel;
    /**
     * Flag 4 attaches the icon listener; mask 5, which covers flags 1 and 4, refreshes the radio
     * listener.
     */
    public long dirtyFlags;

    public RadioBinding(View view) {
        super(null, view, 0);
        // With no id map, all three views come from binding tags: slot 0 is the root LinearLayout,
        // 1 the radio group, 2 the icon.
        Object[] bindings = mapBindings(null, view, 3, null, null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView icon = (ImageView) bindings[2];
        this.iconView = icon;
        icon.setTag(null);
        this.radioGroup.setTag(null);
        this.setRootTag(view);
        this.clickListener = new ClickListener(this, 1);
        {
            synchronized(this) {
                this.dirtyFlags = 4;
            }
        }
        // Replaces the flags with 4 and schedules the first executeBindings, which attaches both
        // listeners.
        this.invalidateAll();
    }

    @Override
    public final void onClick(View view, int id) {
        // Without a fragment the tap does nothing.
        SecessionFragment fragment = this.viewModel;
        if(fragment != null) {
            SecessionConfirmDialog dialog = new SecessionConfirmDialog();
            dialog.setArguments(BundleKt.bundleOf(new Pair<>("ARG_REQUEST_KEY", "KEY_CONFIRM")));
            // Shown on the manager the fragment belongs to, with an empty tag.
            dialog.show(fragment.getParentFragmentManager(), "");
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SecessionFragment viewModel = this.viewModel;
        RadioCheckListener checkedListener = null;
        // With no fragment the listener stays null, and that null is set on the group below, which
        // removes any earlier listener.
        if((dirtyFlags & 5) != 0L && viewModel != null) {
            checkedListener = this.checkedListener;
            if(checkedListener == null) {
                checkedListener = new RadioCheckListener(1);
                this.checkedListener = checkedListener;
            }

            checkedListener.target = viewModel;
        }

        if((dirtyFlags & 4) != 0L) {
            this.iconView.setOnClickListener(this.clickListener);
        }

        // invalidateAll sets flag 4, which mask 5 covers, so every full invalidation refreshes the
        // radio listener as well.
        if((5 & dirtyFlags) != 0L) {
            this.radioGroup.setOnCheckedChangeListener(checkedListener);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    /**
     * Accepts no layout variables; viewModel is a plain field, and assigning it schedules nothing.
     */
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** Inflates fragment_secession into this binding (the generated static the fragments call). */
    public static RadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is returned as RadioBinding, so the binding generated for this layout
        // must be this class.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_secession, parent, attachToParent);
    }
}

package app.databinding;

import android.widget.RadioGroup;

import dialogs.RadioDialogFragment;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.ui.SecessionFragment;

/**
 * kind selects the target type. 0 writes the checked id to a RadioDialogFragment, and any other
 * value writes it to a SecessionFragment. target must be of that matching type or the cast fails.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public Fragment target;
    public final int kind;

    public RadioCheckListener(int kind) {
        this.kind = kind;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.kind) {
            case 0:
                RadioDialogFragment radioDialogFragment = (RadioDialogFragment) this.target;
                radioDialogFragment.getClass();
                Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
                // Every check change overwrites the stored id, so only the latest selection is
                // kept. i is the checked button id, which RadioGroup reports as -1 when the check
                // is cleared.
                radioDialogFragment.selectedId = Integer.valueOf(i);
                Intrinsics.checkNotNullParameter(String.valueOf(i), "message");
                break;
            default:
                SecessionFragment secessionFragment = (SecessionFragment) this.target;
                secessionFragment.getClass();
                Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
                secessionFragment.reasonId = Integer.valueOf(i);
                Intrinsics.checkNotNullParameter(String.valueOf(i), "message");
                break;
        }
    }
}

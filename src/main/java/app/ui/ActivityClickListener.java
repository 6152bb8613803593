package app.ui;

import android.view.View;

import R3.Intrinsics;
import j0.BackStackRecord;
import j0.Fragment;
import j0.FragmentManager;
import net.melvodex.view.ui.MainActivity;

/**
 * kind 0 opens the fragment from c3.FragmentFactory, and any other kind opens the one from
 * R1.FragmentFactory, both for targetId.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final long targetId;

    public ActivityClickListener(MainActivity activity, long targetId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public final void onClick(View v) {
        long targetId = this.targetId;
        h.j_2 hostActivity = this.activity;
        switch (this.kind) {
            case 0:
                int tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.f(hostActivity, "this$0");
                FragmentManager fm = hostActivity.x();
                BackStackRecord ft = new BackStackRecord(fm);
                Fragment fragment = c3.FragmentFactory.create(0, targetId);
                ft.i(fragment);
                // Adding to the back stack lets Back return to the previous screen.
                ft.c("");
                ft.e(false);
                return;
            default:
                tabIndex = MainActivity.DEFAULT_TAB_INDEX;
                Intrinsics.f(hostActivity, "this$0");
                fm = hostActivity.x();
                ft = new BackStackRecord(fm);
                fragment = R1.FragmentFactory.create(targetId);
                ft.i(fragment);
                ft.c("");
                ft.e(false);
                return;
        }
    }
}

/*
 * Handles a click by replacing whatever fragment sits in the host activity's R.id.container with a
 * message screen for targetId, picking the screen by kind on each click. The replace is added to
 * the back stack, so Back removes it and shows the earlier fragment again.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.jvm.internal.Intrinsics;
import net.melvodex.view.ui.MainActivity;
import net.melvodex.R;

/**
 * kind 0 opens the chat (MessageFragment), and any other kind opens the notice
 * (MessageDetailFragment), both for targetId.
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
        AppCompatActivity hostActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Throws a NullPointerException when the listener was built with a null activity,
                // before any transaction starts.
                Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                FragmentManager fm = hostActivity.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                Fragment fragment = MessageFragment.Companion.newInstance(0, targetId);
                ft.replace(R.id.container, fragment);
                ft.addToBackStack("");
                // commit() schedules the transaction on the main thread and throws
                // IllegalStateException if the activity has already saved its state.
                ft.commit();
                return;
            default:
                Intrinsics.checkNotNullParameter(hostActivity, "this$0");
                fm = hostActivity.getSupportFragmentManager();
                ft = fm.beginTransaction();
                fragment = MessageDetailFragment.Companion.newInstance(targetId);
                ft.replace(R.id.container, fragment);
                ft.addToBackStack("");
                ft.commit();
                return;
        }
    }
}

/*
 * Handles a fragment result delivered to a ProvisionalThumbnailFragment, with caseIndex, fixed at
 * construction, choosing the branch. Branch 0 reads the chosen value from the result bundle. It
 * then either pushes a ProfileFragment into the container or asks the thumbnail view model to
 * block the userId held in the fragment's state. Any other index pushes a ProfileFragment without
 * reading the bundle. Every branch returns Unit because a Kotlin Function2 must return a value.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.sync.DetailViewModel;
import net.melvodex.R;

public final class ComposeMenuLambda extends Lambda implements Function2 {
    /**
     * Index 0 selects the menu-result branch. Every other value, including a negative one, falls
     * to the default branch that only navigates.
     */
    public final int caseIndex;
    public final ProvisionalThumbnailFragment fragment;

    public ComposeMenuLambda(ProvisionalThumbnailFragment provisionalThumbnailFragment, int i) {
        super(2);
        this.caseIndex = i;
        this.fragment = provisionalThumbnailFragment;
    }

    @Override
    public final Object invoke(Object key, Object result) {
        switch (this.caseIndex) {
            case 0:
                String requestKey = (String) key;
                Bundle bundle = (Bundle) result;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // With no key, the value defaults to 0, which does nothing. A value of 1 opens the
                // profile screen, and 2 blocks the user of the current state.
                int i = bundle.getInt("RESULT_SELECTED_KEY");
                ProvisionalThumbnailFragment provisionalThumbnailFragment = this.fragment;
                if (i == 1) {
                    FragmentManager fragmentManager = provisionalThumbnailFragment.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, new ProfileFragment());
                    // Adding the transaction to the back stack lets the back button pop the
                    // ProfileFragment and bring back what the container held before.
                    fragmentTransaction.addToBackStack("m0");
                    fragmentTransaction.commit();
                } else if (i == 2) {
                    // The user id comes from the fragment's current state when the result arrives,
                    // not when this lambda was created.
                    provisionalThumbnailFragment.getThumbnailViewModel().block(provisionalThumbnailFragment.getState().userId);
                }
                return Unit.INSTANCE;
            default:
                String requestKey2 = (String) key;
                Bundle bundle2 = (Bundle) result;
                // Both arguments are null-checked but not read afterwards, so any result sent on
                // this key opens the profile screen.
                Intrinsics.checkNotNullParameter(requestKey2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle2, "<anonymous parameter 1>");
                FragmentManager fragmentManager2 = this.fragment.getParentFragmentManager();
                FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                fragmentTransaction2.replace(R.id.container, new ProfileFragment());
                fragmentTransaction2.addToBackStack("m0");
                fragmentTransaction2.commit();
                return Unit.INSTANCE;

        }
    }
}

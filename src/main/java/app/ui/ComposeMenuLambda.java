package app.ui;

import android.os.Bundle;

import java.util.Map;

import fragments.BackStackRecord;
import fragments.FragmentManager;
import functions.Function2;
import jvm.Intrinsics;
import jvm.Lambda;
import kotlinbase.Unit;
import app.sync.DetailViewModel;

/**
 * caseIndex 0 handles a menu result. Any other value always opens the profile screen.
 */
public final class ComposeMenuLambda extends Lambda implements Function2 {
    public final int caseIndex;
    public final ThumbnailGridFragment2 fragment;

    public ComposeMenuLambda(ThumbnailGridFragment2 thumbnailGridFragment2, int i) {
        super(2);
        this.caseIndex = i;
        this.fragment = thumbnailGridFragment2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                String requestKey = (String) obj;
                Bundle bundle = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // With no key, the value defaults to 0, which does nothing. A value of 1 opens the
                // profile screen, and 2 reloads the photos for the current state.
                int i = bundle.getInt("RESULT_SELECTED_KEY");
                ThumbnailGridFragment2 thumbnailGridFragment2 = this.fragment;
                if (i == 1) {
                    Map map = ThumbnailGridFragment2.dialogOptions;
                    FragmentManager fragmentManager = thumbnailGridFragment2.p();
                    BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                    fragmentTransaction.i(new ProfileFragment());
                    // The transaction is added to the back stack under the name "m0", so that name
                    // can be used to pop it later.
                    fragmentTransaction.c("m0");
                    fragmentTransaction.e(false);
                } else if (i == 2) {
                    Map map2 = ThumbnailGridFragment2.dialogOptions;
                    ((DetailViewModel) thumbnailGridFragment2.thumbnailViewModel.getValue()).loadPhotos(thumbnailGridFragment2.state.value);
                }
                return Unit.INSTANCE;
            default:
                String requestKey2 = (String) obj;
                Bundle bundle2 = (Bundle) obj2;
                Intrinsics.checkNotNullParameter(requestKey2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle2, "<anonymous parameter 1>");
                Map map3 = ThumbnailGridFragment2.dialogOptions;
                ThumbnailGridFragment2 thumbnailGridFragment22 = this.fragment;
                FragmentManager fragmentManager2 = thumbnailGridFragment22.p();
                BackStackRecord fragmentTransaction2 = new BackStackRecord(fragmentManager2);
                fragmentTransaction2.i(new ProfileFragment());
                fragmentTransaction2.c("m0");
                fragmentTransaction2.e(false);
                return Unit.INSTANCE;

        }
    }
}

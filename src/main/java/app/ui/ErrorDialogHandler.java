/*
 * Handles the two fragment results that AppListFragment registers, chosen by index. Index 0, for
 * KEY_ERROR_DIALOG, finishes the host activity. Any other index, used for KEY_APPLICATION_URL,
 * starts an ACTION_VIEW Intent for the fragment's applicationUrl. The request key and the bundle
 * are null-checked but not otherwise read.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogHandler extends Lambda implements Function2 {
    public final int index;
    public final AppListFragment owner;

    public ErrorDialogHandler(final AppListFragment owner, final int index) {
        super(2);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object requestKey, final Object result) {
        final Unit instance = Unit.INSTANCE;
        final AppListFragment owner = this.owner;
        final int index = this.index;
        final String key = (String)requestKey;
        final Bundle bundle = (Bundle)result;
        switch (index) {
            case 0: {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // The checked value is a concatenation of literals, so it is never null and this
                // check cannot throw.
                Intrinsics.checkNotNullParameter("u0".concat(" setFragmentResultListener"), "tag");
                // getActivity returns null once the fragment is detached, and in that case the
                // result is ignored.
                final Activity activity = owner.getActivity();
                if (activity != null) {
                    activity.finish();
                    return instance;
                }
                return instance;
            }
            default: {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                Intrinsics.checkNotNullParameter("u0".concat(" setFragmentResultListener"), "tag");
                owner.startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(owner.applicationUrl)));
                return instance;
            }
        }
    }
}

/*
 * Fragment-result callback for StartupFragment, where kind chooses the action: kind 0 opens the
 * fragment's url with an ACTION_VIEW intent, and any other kind calls startMainActivity(). The
 * request key and bundle are checked for null but are otherwise ignored, and Unit is returned.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResultListenerLambda extends Lambda implements Function2 {
    public final int kind;
    public final StartupFragment fragment;

    public ResultListenerLambda(StartupFragment fragment, int kind) {
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object requestKey, Object result) {
        Unit unit = Unit.INSTANCE;
        StartupFragment fragment = this.fragment;
        int kind = this.kind;
        String key = (String) requestKey;
        Bundle bundle = (Bundle) result;
        switch (kind) {
            case 0:
                // A null argument throws NullPointerException before anything is started.
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                String tag = "N0".concat(" setFragmentResultListener");
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // url is read when the result arrives, not when this listener was built.
                fragment.startActivity(intent.setData(Uri.parse(fragment.url)));
                return unit;
            default:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                fragment.startMainActivity();
                return unit;
        }
    }
}

/*
 * Receives activity results for MainActivity, and kind decides how the result is read: kind 0
 * treats it as a picked content Uri, and any other kind as a map of permission grants. For an
 * image Uri, the file is read through UriFileReader. On success, the profile from
 * getPendingNavigation() goes to registerProfile together with the data that was read. Non-image
 * or unreadable files show an ErrorDialog instead. For permissions, a grant of either location
 * permission leads to requestLocation().
 */
package app.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.net.Uri;

import java.util.Map;

import androidx.activity.result.ActivityResultCallback;

import net.melvodex.view.ui.MainActivity;
import net.melvodex.R;
import app.sync.PostSubmitViewModel;
import app.dto.LoginUser;
import dialog.ErrorDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivityResultHandler<O> implements ActivityResultCallback<O> {
    public final int kind;
    public final MainActivity activity;

    public ActivityResultHandler(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(O result) {
        MainActivity mainActivity = this.activity;
        // kind is fixed at construction, so one instance always reads the same result type; a
        // result of the other type makes the cast below throw ClassCastException.
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) result;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // A null Uri means nothing was chosen, so the handler returns without a dialog.
                if (uri == null) {
                    return;
                }
                ContentResolver contentResolver = mainActivity.getContentResolver();
                String mimeType = contentResolver == null ? null : contentResolver.getType(uri);

                // An unknown MIME type is replaced so that it fails the image check below, which
                // shows the file error.
                if (mimeType == null) {
                    mimeType = "";
                }

                if (StringsKt.startsWith(mimeType, "image/", false)) {
                    // With registCd 0, the picked image is dropped silently, with no upload and no
                    // dialog.
                    if (mainActivity.getPendingNavigation().registCd == 0) {
                        return;
                    }

                    String uriString = uri.toString();
                    Intrinsics.checkNotNullExpressionValue(uriString, "uri.toString()");
                    if (StringsKt.isBlank(uriString)) {
                        return;
                    }

                    UriFileReader reader = new UriFileReader(5);
                    Uri parsedUri = Uri.parse(uri.toString());
                    Intrinsics.checkNotNullExpressionValue(parsedUri, "parse(uri.toString())");
                    if (reader.read(parsedUri, mainActivity)) {
                        PostSubmitViewModel viewModel = mainActivity.getSettingsViewModel();
                        LoginUser profile = mainActivity.getPendingNavigation();
                        String selfIntroduction = profile.selfIntroduction;
                        // A height of 0 is sent as 130; any other height passes through unchanged,
                        // so 165 stays 165.
                        int height = profile.height;
                        // 384 は省略した引数を示すマスク
                        PostSubmitViewModel.registerProfile(viewModel, selfIntroduction, height == 0 ? 130 : height, profile.profileParam1, profile.profileParam2, profile.profileParam3, profile.profileParam4, reader.result, null, 384);
                        return;
                    } else {
                        String message = mainActivity.getString(R.string.dialog_image_file_not_found_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…age_file_not_found_error)");
                        ErrorDialog.newInstance(message).show(mainActivity.getSupportFragmentManager(), "");
                        return;
                    }
                } else {
                    String message = mainActivity.getString(R.string.dialog_file_not_found_error);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialog_file_not_found_error)");
                    ErrorDialog.newInstance(message).show(mainActivity.getSupportFragmentManager(), "");
                    return;
                }
            default:
                Map map = (Map) result;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "it");
                Boolean hasFine = (Boolean) map.get(Manifest.permission.ACCESS_FINE_LOCATION);
                // A missing entry counts as denied, the same as false.
                boolean fineDenied = (hasFine == null) ? true : !hasFine.booleanValue();
                if (fineDenied) {
                    Boolean coarse = (Boolean) map.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                    boolean coarseDenied = (coarse == null) ? true : !coarse.booleanValue();
                    // Reached only when fine location was denied; for example, fine false with
                    // coarse true still falls through to requestLocation().
                    if (coarseDenied) {
                        return;
                    }
                }

                mainActivity.requestLocation();
                return;
        }
    }
}

/*
 * Handles fragment results for a PostFragment, with caseIndex choosing the branch. Branch 0 maps
 * the selected value to a content picker for images or videos. Branch 1 resolves the chosen
 * attachment to a file path, reads the category, title, content and selectedIndex from the form,
 * and starts a coroutine with BoardPostStarter. Any other index starts a board deletion. Both of
 * the last two branches act only when the view model's helper is not already equal to Idle, and
 * they set it to Idle before launching.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.databinding.EditFormBindingBase;
import dialog.ErrorDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.dto.BbsCategory;
import app.dto.Idle;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import kotlin.text.StringsKt;
import app.sync.BoardDeleteLauncherKt;
import app.sync.BoardPostStarter;
import app.sync.BoardViewModel;
import net.melvodex.R;

public final class SubmitPostLambda extends Lambda implements Function2 {
    public final int caseIndex;
    public final PostFragment fragment;


    public SubmitPostLambda(PostFragment fragment, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object key, Object result) {
        Idle idle = Idle.INSTANCE;
        Unit unit = Unit.INSTANCE;
        PostFragment fragment = this.fragment;
        switch (caseIndex) {
            case 0:
                String requestKey = (String) key;
                Bundle bundle = (Bundle) result;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // With the default of 0, a result that lacks the key opens the image picker. The
                // value 2 opens the video picker, and any other value opens nothing.
                int i = bundle.getInt("RESULT_SELECTED_KEY", 0);
                if (i != 0) {
                    if (i == 2) {
                        fragment.pickAttachmentLauncher.launch("video/*");
                    }
                } else {
                    fragment.pickAttachmentLauncher.launch("image/*");
                }
                return unit;
            case 1:
                String requestKey2 = (String) key;
                Bundle bundle2 = (Bundle) result;
                Intrinsics.checkNotNullParameter(requestKey2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle2, "<anonymous parameter 1>");
                String imageFilePath = "";
                String videoFilePath;
                // The image attachment takes precedence. When attachmentImageUri is non-blank, the
                // video URI is never read, so at most one attachment path ends up non-empty.
                if (!StringsKt.isBlank(fragment.attachmentImageUri)) {
                    UriFileReader pathHandler = new UriFileReader(5);
                    Context requireContext = fragment.requireContext();
                    Uri parse = Uri.parse(fragment.attachmentImageUri);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(attachmentImageUri)");
                    // read reports success and leaves the path in result. On failure an error
                    // dialog is shown, but the submission still proceeds with both paths empty, so
                    // no attachment is sent.
                    if (pathHandler.read(parse, requireContext)) {
                        imageFilePath = pathHandler.result;
                        videoFilePath = "";
                    } else {
                        String string = fragment.getString(R.string.dialog_file_not_found_error);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.dialog_file_not_found_error)");
                        ErrorDialog.newInstance(string).show(fragment.getParentFragmentManager(), "");
                        videoFilePath = "";
                    }
                } else if (StringsKt.isBlank(fragment.attachmentVideoUri)) {
                    videoFilePath = "";
                } else {
                    UriFileReader pathHandler2 = new UriFileReader(5);
                    Context requireContext2 = fragment.requireContext();
                    Uri parse2 = Uri.parse(fragment.attachmentVideoUri);
                    Intrinsics.checkNotNullExpressionValue(parse2, "parse(attachmentVideoUri)");
                    if (pathHandler2.read(parse2, requireContext2)) {
                        videoFilePath = pathHandler2.result;
                    } else {
                        String string2 = fragment.getString(R.string.dialog_file_not_found_error);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialog_file_not_found_error)");
                        ErrorDialog.newInstance(string2).show(fragment.getParentFragmentManager(), "");
                        videoFilePath = "";
                    }
                }
                EditFormBindingBase editFormBindingBase = fragment.binding;
                if (editFormBindingBase == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int selectedItemPosition = editFormBindingBase.spinner.getSelectedItemPosition();
                // If the spinner position is not below the category count, categoryId becomes 0.
                // For example, with 3 categories, position 3 gives 0 and position 1 gives the
                // second category's id.
                int categoryId = fragment.categories.size() > selectedItemPosition ? ((BbsCategory) fragment.categories.get(selectedItemPosition)).categoryId : 0;
                BoardViewModel viewModel = fragment.getPostViewModel();
                EditFormBindingBase editFormBindingBase2 = fragment.binding;
                if (editFormBindingBase2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String title = editFormBindingBase2.title.getText().toString();
                EditFormBindingBase editFormBindingBase3 = fragment.binding;
                if (editFormBindingBase3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String content = editFormBindingBase3.content.getText().toString();
                int selected = fragment.selectedIndex;
                Intrinsics.checkNotNullParameter(title, "title");
                Intrinsics.checkNotNullParameter(content, "content");
                Intrinsics.checkNotNullParameter(imageFilePath, "imageFilePath");
                Intrinsics.checkNotNullParameter(videoFilePath, "videoFilePath");
                MutableLiveData helper = viewModel.helper;
                // When the helper already holds Idle, this result does nothing. Otherwise it is
                // set to Idle synchronously, before the coroutine starts.
                if (!Intrinsics.areEqual(helper.getValue(), idle)) {
                    helper.setValue(idle);
                    // The refs keep a null element when there is no image or video, so
                    // BoardPostStarter receives null for any missing part.
                    ObjectRef objectRef = new ObjectRef();
                    if (!StringsKt.isBlank(imageFilePath)) {
                        File file = new File(imageFilePath);
                        // The file name is URI-encoded before it is used as the multipart
                        // filename. The image is sent under the form field "picture" and the video
                        // under "movie".
                        String uriEncode = Uri.encode(file.getName());
                        MediaType imageType = MediaType.get("image/*");
                        objectRef.element = MultipartBody.Part.createFormData("picture", uriEncode, RequestBody.create(file, imageType));
                    }
                    ObjectRef objectRef2 = new ObjectRef();
                    if (!StringsKt.isBlank(videoFilePath)) {
                        File file2 = new File(videoFilePath);
                        String uriEncode2 = Uri.encode(file2.getName());
                        MediaType videoType = MediaType.get("video/*");
                        objectRef2.element = MultipartBody.Part.createFormData("movie", uriEncode2, RequestBody.create(file2, videoType));
                    }
                    BoardPostStarter starter = new BoardPostStarter(viewModel, categoryId, title, content, selected, objectRef, objectRef2);
                    // The coroutine runs in the view model's scope, so it is cancelled when that
                    // view model is cleared rather than when the fragment goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> starter.invoke(continuation));
                }
                return unit;
            default:
                String requestKey3 = (String) key;
                Bundle bundle3 = (Bundle) result;
                // The result key and bundle are only null-checked, so any result on this key leads
                // to the deletion path.
                Intrinsics.checkNotNullParameter(requestKey3, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle3, "<anonymous parameter 1>");
                BoardViewModel viewModel2 = fragment.getPostViewModel();
                MutableLiveData helper2 = viewModel2.helper;
                // This uses the same idle guard as the submit, so a repeat result does not start a
                // second deletion while one is pending.
                if (!Intrinsics.areEqual(helper2.getValue(), idle)) {
                    helper2.setValue(idle);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BoardDeleteLauncherKt.boardDeleteLauncher(viewModel2, continuation));
                }
                return unit;
        }
    }
}

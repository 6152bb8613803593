/*
 * Builds multipart parts for a profile photo and a video from local file paths, then launches a
 * coroutine that registers the detailed profile with those parts and the other profile values. The
 * helper LiveData serves as the guard state: a call while it holds Idle does nothing. Otherwise it
 * is set to Idle before the parts are built.
 */
package app.sync;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.regex.Pattern;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import app.dto.Idle;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.api.ApiClient;
import okhttp3.MediaType;
import kotlin.text.StringsKt;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import util.PrefsHelper;

public final class PostSubmitViewModel extends AndroidViewModel {
    public final Application myApplication;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    public final MutableLiveData helper;
    public static final int DEFAULT_VALUE = 0;

    public PostSubmitViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super(myApplication);
        this.myApplication = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        new MutableLiveData();
        this.helper = new MutableLiveData();
    }

    /**
     * The method is static and takes the ViewModel as an argument. Of defaultsMask, only bit 0x80
     * is checked. For example, a mask of 0x80 gives an empty movie path, so no video part is built
     * even when videoUri is set.
     */
    public static void registerProfile(  PostSubmitViewModel viewModel, String selfIntroduction, int height, int prof1, int prof2, int prof3, int prof4, String imageUri, String videoUri, int defaultsMask) {

        // Bit 0x80 of the mask means no video path was passed
        String movieUrl = (defaultsMask & 0x80) != 0 ? "" : videoUri;


        final MutableLiveData stateLiveData = viewModel.helper;
        if (!Intrinsics.areEqual(stateLiveData.getValue(), Idle.INSTANCE)) {
            stateLiveData.setValue(Idle.INSTANCE);
            // The Ref holders are captured by the launch lambda. A holder whose branch does not
            // run keeps null, and the launcher receives null for that part.
            Ref.ObjectRef avatarFormData = new Ref.ObjectRef();
            Ref.ObjectRef imagePart = new Ref.ObjectRef();

                if (!StringsKt.isBlank(imageUri)) {
                    File imageFile = new File(imageUri);
                    // Only the file name goes into the part, percent-encoded by Uri.encode; the
                    // full path is used just to open the file. The file is not read here, because
                    // OkHttp reads it when the request body is written.
                    String fileName = Uri.encode(imageFile.getName());
                    MediaType mediaType = MediaType.get("image/*");
                imagePart.element = MultipartBody.Part.createFormData("picture", fileName, RequestBody.create(imageFile, mediaType));
            }
            Ref.ObjectRef videoFormData = new Ref.ObjectRef();
            // A blank or empty movie path skips the video part, so the launcher gets null for it.
            if (!StringsKt.isBlank(movieUrl)) {
                File videoFile = new File(movieUrl);
                String fileName = Uri.encode(videoFile.getName());
                MediaType mediaType = MediaType.get("video/*");

                videoFormData.element = MultipartBody.Part.createFormData("movie", fileName, RequestBody.create(videoFile, mediaType));
            }



            // Height and the four profile values go to the launcher as plain ints. viewModelScope
            // ties the request to the ViewModel's lifetime.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RegisterDetailedProfileLauncherKt.launchDetailedProfileRegistration(viewModel, selfIntroduction, height, prof1, prof2, prof3, prof4, (MultipartBody) avatarFormData.element, (MultipartBody.Part) imagePart.element, (MultipartBody.Part) videoFormData.element, continuation));
        }
    }

}

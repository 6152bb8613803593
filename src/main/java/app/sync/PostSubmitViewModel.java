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
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.dto.Idle;
import coroutines.CoroutineLauncher;
import data.Cache;
import http.FileRequestBody;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import net.ApiClient;
import okhttp3.MediaType;
import text.StringUtils;
import util.PrefsHelper;

public final class PostSubmitViewModel extends ViewModel {
    public final Application application;
    public final ApiClient repository;
    public final PrefsHelper preferences;
    public final Cache helper;
    public static final int DEFAULT_VALUE = 0;

    public PostSubmitViewModel(Application myApplication) throws KeyManagementException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException {
        super();
        this.application = myApplication;
        this.repository = ApiClient.Companion.create();
        this.preferences = new PrefsHelper(8);
        new MutableLiveData();
        this.helper = new Cache();
    }

    /**
     * Static entry point that takes the ViewModel as its first argument. Blank image or video
     * paths produce no part for that field, so either upload is optional.
     */
    public static void submitPost(  PostSubmitViewModel phs, String selfIntroduction, int height, int age, int weight, int imageViewImg, int drawable, String imageUri, String muvieUri, int target) {

        // Bit 0x80 of the mask means no video path was passed
        String movieUrl = (target & 0x80) != 0 ? "" : muvieUri;


        final MutableLiveData stateLiveData = phs.helper;
        // As in the other ViewModels, submission proceeds only when the state is not Idle. It
        // switches to Idle before the work is launched.
        if (!Intrinsics.areEqual(stateLiveData.getValue(), Idle.INSTANCE)) {
            stateLiveData.setValue(Idle.INSTANCE);
            Ref.ObjectRef imageFormData = new Ref.ObjectRef();
            Ref.ObjectRef imagePart = new Ref.ObjectRef();

                // The file name is URL-encoded with Uri.encode so that spaces or non-ASCII names
                // survive in the multipart header.
                if (!StringUtils.isBlank(imageUri)) {
                    File imageFile = new File(imageUri);
                    String fileName = Uri.encode(imageFile.getName());
                    Pattern mediaTypePattern = MediaType.d;
                    MediaType mediaType = com.bumptech.glide.c_2.h("image/*");
                imagePart.element = com.google.android.gms.internal.play_billing.C_2.e("picture", fileName, new FileRequestBody(mediaType, imageFile));
            }
            Ref.ObjectRef videoFormData = new Ref.ObjectRef();
            // A blank path leaves videoFormData empty, so the launched call receives no movie
            // part.
            if (!StringUtils.isBlank(movieUrl)) {
                File videoFile = new File(movieUrl);
                String fileName = Uri.encode(videoFile.getName());
                Pattern mediaTypePattern = MediaType.d;
                MediaType mediaType = com.bumptech.glide.c_2.h("video/*");

                videoFormData.element = com.google.android.gms.internal.play_billing.C_2.e("movie", fileName, new FileRequestBody(mediaType, videoFile));
            }



            // The three Ref holders are passed to the launched work, which reads their contents
            // after this method returns.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(phs), null, new RegisterDetailedProfileLauncher(phs, selfIntroduction, height, age, weight, imageViewImg, drawable, imageFormData, imagePart, videoFormData, null), 3);
        }
    }

}

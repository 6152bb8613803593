package callbacks;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnSuccessListener;

import app.sync.PushTokenViewModel;
import app.sync.SendFcmTokenLauncherKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Success listeners merged into one class; kind picks the body.
 * 26: the messaging token arrived for a PushTokenViewModel: upload it (users/registNotification).
 */
public final class SuccessCallback implements OnSuccessListener<Object> {
    public final int kind;
    public final Object receiver;

    public SuccessCallback(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            case 26: {
                PushTokenViewModel viewModel = (PushTokenViewModel) receiver;
                // The Task's result must be a String token; any other type throws here.
                String token = (String) result;
                // Runs in the view model's scope, so the upload is cancelled when the view model
                // is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SendFcmTokenLauncherKt.sendFcmTokenLauncher(viewModel, token, continuation));
                break;
            }
            // Unknown kinds do nothing.
            default:
                break;
        }
    }
}

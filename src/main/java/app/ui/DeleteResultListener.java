/*
 * Passes dialog results from the thread screen to MessageThreadFragment and its MessageViewModel.
 * Kind 0 reads the thread menu choice. It either deletes the fragment's thread at once or asks for
 * confirmation through a second ConfirmDialog. The other kinds carry out the confirmed bulk
 * deletions. Each deletion runs as a coroutine in the view model's scope, and a launcher object
 * does the actual work. The bulk paths first check the view model's send status and force it to
 * Idle.
 */
package app.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import dialog.ConfirmDialog;

import app.sync.MessageDeleteLauncher;
import app.sync.MessageViewModel;
import app.sync.AllInformationsDeleteLauncher;
import app.sync.AllMessagesDeleteLauncher;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dto.Idle;
import app.dto.MessageThread;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import net.melvodex.R;

// Handles fragment results of the message thread screen; kind selects which request is served
public final class DeleteResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    /**
     * Picks the branch in invoke; every value other than 0 and 1 deletes all notices.
     */
    public final int kind;
    /**
     * Host whose view model and thread are read when the result arrives.
     */
    public final MessageThreadFragment fragment;

    public DeleteResultListener(final MessageThreadFragment fragment, final int kind) {
        // The 2 passed to Lambda is the arity, matching the two parameters of invoke.
        super(2);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(final String requestKey, final Bundle data) {
        Unit result;
        MessageThreadFragment fragment;
        String key = (String)requestKey;
        // Kinds: 0 handles the thread menu choice, 1 and any other value reset a non-idle send
        // status and delete all messages or all notices.
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Bundle dataBundle = (Bundle)data;
                Intrinsics.checkNotNullParameter(dataBundle, "bundle");
                fragment = this.fragment;
                // -1 is the fallback for a missing selection; it matches no case, so nothing
                // happens.
                switch(dataBundle.getInt("RESULT_SELECTED_KEY", -1)) {
                    // Choice 1 deletes the current thread with no further confirmation.
                    case 1:
                        MessageViewModel messageViewModel = fragment.getMainViewModel();
                        // thread is read from the fragment at this moment; checkNotNullParameter
                        // throws if it is null.
                        MessageThread messageThread = fragment.thread;
                        Intrinsics.checkNotNullParameter(messageThread, "messageThread");
                        // Runs in the view model scope, so the deletion is cancelled when the view
                        // model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(messageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new MessageDeleteLauncher(messageViewModel, messageThread).invoke(cont));
                        result = Unit.INSTANCE;
                        break;
                    case 2:
                        // Choices 2 and 3 only ask again; nothing is deleted until a result for
                        // that request key is handled.
                        String message = fragment.getString(R.string.dialog_confirm_delete_all_messages);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…firm_delete_all_messages)");
                        ConfirmDialog.newInstance("KEY_CONFIRM_DELETE_MESSAGES", message).show(fragment.getParentFragmentManager(), "");
                        result = Unit.INSTANCE;
                        break;
                    case 3:
                        message = fragment.getString(R.string.dialog_confirm_delete_all_informations);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.dialo…_delete_all_informations)");
                        ConfirmDialog.newInstance("KEY_CONFIRM_DELETE_INFORMATIONS", message).show(fragment.getParentFragmentManager(), "");
                        result = Unit.INSTANCE;
                        break;
                    // Choice 0, the -1 fallback and any other value do nothing.
                    default:
                        result = Unit.INSTANCE;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                // Neither the key nor the bundle is read; the arrival of the result is itself the
                // confirmation.
                Intrinsics.checkNotNullParameter((Bundle)data, "<anonymous parameter 1>");
                fragment = this.fragment;
                MessageViewModel messageViewModel = fragment.getMainViewModel();
                // Setting Idle before launching means a second result arriving while the status is
                // Idle starts no second deletion.
                if (!Intrinsics.areEqual(messageViewModel.getSendStatus().getValue(), Idle.INSTANCE)) {
                    messageViewModel.getSendStatus().setValue(Idle.INSTANCE);
                    // run receives the launched coroutine's continuation, so the deletion suspends
                    // and resumes inside the view model scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(messageViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AllMessagesDeleteLauncher(messageViewModel).run(cont));
                    result = Unit.INSTANCE;
                } else {
                    // If the status is already Idle, neither the status nor the messages are
                    // touched.
                    result = Unit.INSTANCE;
                }
                break;
            // Every kind other than 0 and 1 lands here and uses the same Idle check as kind 1, but
            // deletes the notices.
            default:
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter((Bundle)data, "<anonymous parameter 1>");
                fragment = this.fragment;
                MessageViewModel mainViewModel = fragment.getMainViewModel();
                if (!Intrinsics.areEqual(mainViewModel.getSendStatus().getValue(), Idle.INSTANCE)) {
                    mainViewModel.getSendStatus().setValue(Idle.INSTANCE);
                    // Deletes all notices inside the view model scope, like the message deletion
                    // above.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new AllInformationsDeleteLauncher(mainViewModel).run(cont));
                    result = Unit.INSTANCE;
                } else {
                    result = Unit.INSTANCE;
                }
        }

        return result;
    }
}

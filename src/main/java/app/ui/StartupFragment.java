/*
 * Startup screen that wires an AuthViewModel to its view and sends the user onward. The
 * constructor sets up the view model lazily. onCreateView inflates the layout and registers two
 * fragment-result listeners. onViewCreated observes the view model's status with StartupObserver
 * before calling reset(). startMainActivity() launches MainActivity in a fresh task and forwards
 * notification extras from the launching intent when they qualify.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import net.melvodex.view.ui.MainActivity;
import net.melvodex.R;
import app.databinding.EmptyStateBinding;
import app.sync.AuthViewModel;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelLazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class StartupFragment extends Fragment {
    public EmptyStateBinding binding;
    /**
     * Built on the first getValue(), and nothing in this class reads it before onViewCreated.
     */
    public final ViewModelLazy viewModel;
    /**
     * Opened by the version-up result listener; starts empty.
     */
    public String url;
    public static final int DEFAULT_VALUE = 0;

    public StartupFragment() {
        ViewModelSource ownerProducer = new ViewModelSource(19, this);
        Lazy owner = LazyKt.lazy(ownerProducer);
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(AuthViewModel.class);
        ViewModelStoreLambda storeProducer = new ViewModelStoreLambda(owner, 20);
        ViewModelStoreLambda extrasProducer = new ViewModelStoreLambda(owner, 21);
        StoreLambda factoryProducer = new StoreLambda(this, 25, owner);
        viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.url = "";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_startup, container, false);
        ViewDataBinding inflated = DataBindingUtil.bind(view);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo…tartup, container, false)");
        this.binding = (EmptyStateBinding) inflated;
        // A result posted under "KEY_VERSION_UP_DIALOG" opens url outside the app, and one posted
        // under "KEY_LOGIN_BONUS" starts MainActivity.
        FragmentKt.setFragmentResultListener(this, "KEY_VERSION_UP_DIALOG", new ResultListenerLambda(this, 0));
        FragmentKt.setFragmentResultListener(this, "KEY_LOGIN_BONUS", new ResultListenerLambda(this, 1));
        ViewDataBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = currentBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewModelLazy lazyViewModel = this.viewModel;
        AuthViewModel auth = (AuthViewModel) lazyViewModel.getValue();
        // The observer is tied to the view lifecycle and is attached before reset(), so it is
        // already listening when reset() runs.
        auth.getStatusLiveData().observe(getViewLifecycleOwner(), new StartupObserver(this));
        ((AuthViewModel) lazyViewModel.getValue()).reset();
    }

    public final void startMainActivity() {
        Activity hostActivity = this.getActivity();
        Intent mainIntent = new Intent(hostActivity, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK finishes the existing activities in the task, so Back
        // from MainActivity does not return to this screen.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        hostActivity = this.getActivity();
        if (hostActivity != null) {
            Intent launchIntent = hostActivity.getIntent();
            // Only an intent flagged is_fcm is inspected, and missing extras read as false or 0.
            if (launchIntent != null && launchIntent.getBooleanExtra("is_fcm", false) == true) {
                String messageIdKey = "message_id";
                long messageId = launchIntent.getLongExtra(messageIdKey, 0L);
                String typeKey = "type";
                int type = launchIntent.getIntExtra(typeKey, 0);
                String userIdKey = "user_id";
                int userId = launchIntent.getIntExtra(userIdKey, 0);
                // Extras are forwarded when messageId and type are both positive, or otherwise
                // when userId is positive. For example, messageId 5, type 0 and userId 7 forwards
                // all four values, while messageId 5, type 0 and userId 0 forwards nothing and
                // MainActivity starts without them.
                if ((messageId > 0L) && (type > 0)) {
                    mainIntent.putExtra("is_fcm", true);
                    mainIntent.putExtra(messageIdKey, messageId);
                    mainIntent.putExtra(typeKey, type);
                    mainIntent.putExtra(userIdKey, userId);
                } else {
                    if (userId > 0) {
                        mainIntent.putExtra("is_fcm", true);
                        mainIntent.putExtra(messageIdKey, messageId);
                        mainIntent.putExtra(typeKey, type);
                        mainIntent.putExtra(userIdKey, userId);
                    }
                }
            }
        }
        this.startActivity(mainIntent);
    }
}

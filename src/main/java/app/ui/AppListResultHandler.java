/*
 * Turns the two LiveData emissions that AppListFragment observes into UI actions, chosen by kind.
 * Kind 0 takes a user list and puts it into the fragment's adapter. Any other kind takes a
 * CheckedState and, depending on its type, shows an ErrorDialog, or checks each required app with
 * PackageManager. For the first missing app, it writes a store link or the given URL into the
 * fragment's applicationUrl and then shows the dialog, so ErrorDialogHandler can open that URL.
 * When no app is missing, it launches a second flag fetch instead of showing a dialog.
 */
package app.ui;

import android.content.pm.PackageManager;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;

import app.billing2.UserListAdapter;
import dialog.ErrorDialog;
import app.dto.CheckedState;
import app.dto.ErrorEvent;
import app.dto.Inspection;
import app.dto.IntroduceApplication;
import app.dto.IntroduceApplications;
import app.dto.ResultEvent;
import app.sync.ConfigViewModel;
import app.sync.FlagFetchLauncher;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.Iterator;
import java.util.List;

public final class AppListResultHandler extends Lambda implements Function1 {
    /**
     * 0 for the user-list observer; every other value takes the CheckedState path.
     */
    public final int kind;
    public final AppListFragment owner;

    public AppListResultHandler(final AppListFragment owner, final int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit instance = Unit.INSTANCE;
        final AppListFragment owner = this.owner;
        final int kind = this.kind;
        switch (kind) {
            case 0: {
                // Unchecked cast, so the observed LiveData must carry a List; if the list is
                // empty, the adapter keeps its previous items.
                final List list = (List)o;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                if (!list.isEmpty()) {
                    final UserListAdapter adapter2 = owner.adapter;
                    adapter2.getClass();
                    adapter2.items = list;
                    // notifyDataSetChanged() redraws the adapter after the item list is replaced.
                    owner.adapter.notifyDataSetChanged();
                }
                return instance;
            }
            default: {
                // Any other CheckedState subtype, and a ResultEvent that holds neither an
                // Inspection nor an IntroduceApplications, returns without showing anything.
                final CheckedState checkedState = (CheckedState)o;
                DialogFragment dialog;
                if (checkedState instanceof ResultEvent) {
                    final Object result = ((ResultEvent)checkedState).result;
                    if (!(result instanceof Inspection)) {
                        if (!(result instanceof IntroduceApplications)) {
                            return instance;
                        }
                        // Prompt for the first listed app that is not installed; if all are installed, go on
                        final Iterator iterator = ((IntroduceApplications)result).introduceApplications.iterator();
                        // allInstalled stays true while every app checked so far is installed; the loop stops
                        // at the first missing one.
                        boolean allInstalled = true;
                        // Holds the last app checked; when the loop ends through the while
                        // condition, it is the first app that is not installed.
                        IntroduceApplication introduceApplication;
                        // Example: for apps [A installed, B missing, C], A passes, B throws,
                        // allInstalled becomes false and the loop ends with B; C is never checked.
                        // For an empty list, hasNext is false at once and the flag fetch runs.
                        do {
                            if (!iterator.hasNext()) {
                                if (allInstalled) {
                                    final ConfigViewModel viewModel = owner.getViewModel();
                                    // Launched with true, unlike the false launch in
                                    // AppListFragment; no dialog is shown on this path.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new FlagFetchLauncher(viewModel, true).run(cont));
                                }
                                return instance;
                            }
                            introduceApplication = (IntroduceApplication)iterator.next();
                            try {
                                // Flags of 0 only test whether the package is present, and
                                // getPackageInfo throws NameNotFoundException when it is not
                                // installed. requireContext throws IllegalStateException if the
                                // fragment is detached.
                                owner.requireContext().getPackageManager().getPackageInfo(introduceApplication.packageName, 0);
                            }
                            catch (PackageManager.NameNotFoundException ex) {
                                allInstalled = false;
                            }
                        } while (allInstalled);
                        final String applicationUrl = introduceApplication.applicationUrl;
                        owner.applicationUrl = StringsKt.isBlank(applicationUrl) ? "market://details?id=" + introduceApplication.packageName : applicationUrl;
                        // The dialog key must match the listener registered in AppListFragment.onCreateView
                        // for KEY_APPLICATION_URL.
                        dialog = ErrorDialog.newInstance("KEY_APPLICATION_URL", introduceApplication.message);
                    }
                    else {
                        // An Inspection shows its message under KEY_ERROR_DIALOG, so the dialog's
                        // result finishes the host activity through ErrorDialogHandler index 0.
                        dialog = ErrorDialog.newInstance("KEY_ERROR_DIALOG", ((Inspection)result).message);
                    }
                }
                else {
                    if (!(checkedState instanceof ErrorEvent)) {
                        return instance;
                    }
                    dialog = ErrorDialog.newInstance(((ErrorEvent)checkedState).error.message);
                }
                // Shown with an empty tag on the fragment's parent manager.
                dialog.show(owner.getParentFragmentManager(), "");
                return instance;
            }
        }
    }
}

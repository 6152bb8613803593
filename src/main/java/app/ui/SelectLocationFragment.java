/*
 * Runs a form, bound from R.layout.fragment_register, for choosing an address from prefecture and
 * city lists, using three view models that are created lazily. onCreateView binds the layout,
 * gives the binding this fragment as its fragment variable, and registers SelectionResultListener
 * 0, 1 and 2 for the KEY_PREFECTURE, KEY_CITY and KEY_LOGIN_BONUS results. Those listeners write
 * selectedPrefectureIndex and selectedText back into this fragment and read cities. onViewCreated
 * then attaches StartupStateHandler 0 to 2 to one LiveData from each view model. The public fields
 * are the state shared by this class, its binding and those handlers.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelLazy;

import app.databinding.FormFieldsBindingBase;
import app.databinding.RegisterFormBinding;
import app.dto.Cities;
import app.sync.AuthViewModel;
import app.sync.CitiesViewModel;
import app.sync.PrefsViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import net.melvodex.R;

public final class SelectLocationFragment extends Fragment {
    public final ViewModelLazy accountViewModel;
    public FormFieldsBindingBase binding;
    /**
     * Starts as a new Cities(); SelectionResultListener index 1 looks up the chosen city by
     * position in cities.cities, so that list must be filled before a city result arrives.
     */
    public Cities cities;
    public int lastIndex;
    public final ViewModelLazy locationViewModel;
    public static final int initialIndex = 0;
    public final ViewModelLazy selectViewModel;
    /**
     * Comma-separated address built by SelectionResultListener; the address field shows it with
     * the commas removed.
     */
    public String selectedText;
    /**
     * Starts at 13; each KEY_PREFECTURE result overwrites it with the received position plus one,
     * so a city result picks the prefecture at this index. A negative result is stored as it is,
     * without the offset.
     */
    public int selectedPrefectureIndex;

    public SelectLocationFragment() {
        super();
        final ViewModelSelector viewModelSelector = new ViewModelSelector(24, this);
        final ViewModelSelector viewModelSelector2 = new ViewModelSelector(25, this);
        final ViewModelSelector viewModelSelector3 = new ViewModelSelector(26, this);
        // Argument order is store producer, factory producer, extras producer, so selectors 24, 26
        // and 25 fill those roles in that order.
        this.locationViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(PrefsViewModel.class), viewModelSelector, viewModelSelector3, viewModelSelector2);
        final ViewModelSelector viewModelSelector4 = new ViewModelSelector(27, this);
        // lazy without a mode uses the synchronized mode, so it is resolved once even if two
        // threads ask for it.
        final Lazy selectOwner = LazyKt.lazy(viewModelSelector4);
        this.selectViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CitiesViewModel.class), new ViewModelStoreLambda(selectOwner, 6), new StoreLambda(this, 19, selectOwner), new ViewModelStoreLambda(selectOwner, 7));
        final ViewModelSelector viewModelSelector5 = new ViewModelSelector(28, this);
        final Lazy accountOwner = LazyKt.lazy(viewModelSelector5);
        this.accountViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreLambda(accountOwner, 8), new StoreLambda(this, 18, accountOwner), new ViewModelStoreLambda(accountOwner, 9));
        this.selectedText = "";
        this.selectedPrefectureIndex = 13;
        this.cities = new Cities();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final View view = layoutInflater.inflate(R.layout.fragment_register, viewGroup, false);
        // The view is inflated first and bound afterwards; bind returns the binding generated for
        // that layout.
        final ViewDataBinding inflated = DataBindingUtil.bind(view);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layo\u2026gister, container, false)");
        // The same object is kept in binding as FormFieldsBindingBase and used here as
        // RegisterFormBinding to set its fragment variable.
        final RegisterFormBinding registerFormBinding = (RegisterFormBinding)(this.binding = (FormFieldsBindingBase)inflated);
        registerFormBinding.fragment = this;
        // Setting the dirty bit under the binding's own lock, then calling notifyChange and
        // invalidateAll, makes the next binding pass read the new fragment variable.
        synchronized (registerFormBinding) {
            registerFormBinding.mDirtyFlags |= 1L;
        }
        registerFormBinding.notifyChange();
        registerFormBinding.invalidateAll();
        // Index 0 stores the prefecture, 1 builds the address from the chosen city, and 2, which
        // falls to the listener's default branch, restarts MainActivity.
        FragmentKt.setFragmentResultListener(this, "KEY_PREFECTURE", new SelectionResultListener(this, 0));
        FragmentKt.setFragmentResultListener(this, "KEY_CITY", new SelectionResultListener(this, 1));
        FragmentKt.setFragmentResultListener(this, "KEY_LOGIN_BONUS", new SelectionResultListener(this, 2));
        final ViewDataBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        final View root = binding2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        // The three observers below are tied to the view lifecycle owner, so they are removed with
        // the view and set up again when the view is recreated.
        Intrinsics.checkNotNullParameter(view, "view");
        ((CitiesViewModel)this.selectViewModel.getValue()).stateLiveData.observe(this.getViewLifecycleOwner(), new ObserverAdapter(22, new StartupStateHandler(0, this)));
        ((PrefsViewModel)this.locationViewModel.getValue()).cache.observe(this.getViewLifecycleOwner(), new ObserverAdapter(22, new StartupStateHandler(1, this)));
        ((AuthViewModel)this.accountViewModel.getValue()).getStatusLiveData().observe(this.getViewLifecycleOwner(), new ObserverAdapter(22, new StartupStateHandler(2, this)));
    }
}

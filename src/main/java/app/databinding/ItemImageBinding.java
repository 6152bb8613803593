/*
 * Binds a list layout whose icon submits crossing settings. The first rebind attaches a click
 * listener to the icon. A tap turns the fragment's item list into per-type arguments and launches
 * an update coroutine in the submit view model's scope. The dirtyFlags field, guarded by
 * synchronizing on the binding, links invalidateAll, hasPendingBindings and executeBindings.
 * onClick reaches the fragment through the viewModel field inherited from ListBinding; while that
 * field is null, a tap does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import callback.ClickHandler;
import callback.ClickListener;
import app.dto.CrossingItem;
import app.sync.PostSubmitViewModel;
import app.sync.CrossingSettingsUpdaterKt;
import androidx.lifecycle.ViewModelProvider;
import app.dto.Idle;
import app.ui.CrossingSettingFragment;
import net.melvodex.R;

/**
 * Adds the onClick of ClickHandler for icon taps to ListBinding's recycler and fragment fields.
 */
public final class ItemImageBinding extends ListBinding implements ClickHandler {
    /**
     * Built once in the constructor with this binding and id 1, and attached to the icon by
     * executeBindings.
     */
    public final ClickListener clickListener;
    public final ImageView iconView;
    /**
     * Pending rebind work; executeBindings tests the bit with value 4, which means the icon's
     * click listener must be attached. Read and write it only under synchronized(this).
     */
    public long dirtyFlags;
    /**
     * Maps the recycler's view id to slot 2 of the array that mapBindings returns; slots 0 and 1
     * are found by binding tags instead.
     */
    public static final SparseIntArray sViewIdMap;

    public ItemImageBinding(View view) {
        // Maps three views from the inflated tree: slot 0 is the root LinearLayout, slot 1 the
        // icon, slot 2 the RecyclerView found by id.
        this(view, mapBindings(null, view, 3, null, ItemImageBinding.sViewIdMap));
    }

    private ItemImageBinding(View view, Object[] bindings) {
        // ListBinding keeps the RecyclerView and fixes a null component and no observed fields.
        super(view, (RecyclerView) bindings[2]);
        // All bits are set while the constructor runs, so the binding reads as pending until the
        // flags are narrowed below.
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        ImageView icon = (ImageView) bindings[1];
        this.iconView = icon;
        icon.setTag(null);
        // Tags the root so the binding can later be found from its view.
        this.setRootTag(view);
        // onClick does not read the id, because the icon is the only view wired to this listener.
        this.clickListener = new ClickListener(this, 1);
        {
            synchronized(this) {
                this.dirtyFlags = 4;
            }
        }
        // Sets flag 4 again and schedules the first executeBindings, which attaches the listener.
        this.invalidateAll();
    }

    static {
        SparseIntArray idMap = new SparseIntArray();
        sViewIdMap = idMap;
        // Slot 2 must match the RecyclerView cast in the private constructor; change both
        // together.
        idMap.put(R.id.recycler, 2);
    }

    @Override
    public final void onClick(View view, int id) {
        CrossingSettingFragment fragment = this.viewModel;
        if(fragment != null) {
            // A provider scoped to the fragment returns the same PostSubmitViewModel on every tap
            // while the fragment's store lives, so its helper state spans taps.
            PostSubmitViewModel submitViewModel = new ViewModelProvider(fragment).get(PostSubmitViewModel.class);
            List<CrossingItem> crossingSettings = fragment.getItems();
            // helper holds the request state; storing Idle.INSTANCE in it marks a request as under
            // way.
            MutableLiveData state = submitViewModel.helper;
            Object current = state.getValue();
            Idle loading = Idle.INSTANCE;
            // Only submit when no request is already running
            if(!Objects.equals(current, loading)) {
                // The state is marked before the coroutine starts, so a second tap sees
                // Idle.INSTANCE and returns without submitting again.
                state.setValue(loading);
                // Ref holders carry the decoded values into the launched lambda. Unset ints stay 0
                // and unset strings stay null, except types 11 and 13, which start as empty
                // strings.
                Ref.IntRef type1Value = new Ref.IntRef();
                Ref.ObjectRef<String> type3Value = new Ref.ObjectRef<>();
                Ref.IntRef type2Value = new Ref.IntRef();
                Ref.ObjectRef<String> type4Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type4SecondValue = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type5Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type5SecondValue = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type6Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type7Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type8Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type9Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type10Value = new Ref.ObjectRef<>();
                Ref.ObjectRef<String> type11Text = new Ref.ObjectRef<>();
                type11Text.element = "";
                Ref.IntRef type12Value = new Ref.IntRef();
                Ref.ObjectRef<String> type13Text = new Ref.ObjectRef<>();
                type13Text.element = "";
                // Items are read in list order, so when two items share a type the later one wins.
                // Types outside 1 to 13 are skipped.
                for(CrossingItem item : crossingSettings) {
                    switch(item.type) {
                        case 1:
                            type1Value.element = item.value;
                            break;
                        case 2:
                            type2Value.element = item.value;
                            break;
                        // Types 3 and 6 to 10 are sent shifted down by one: value 3 becomes "2",
                        // value 1 becomes "0", and a value of 0 or less leaves the argument null.
                        case 3: {
                            int value = item.value;
                            if(value > 0) {
                                value--;
                                type3Value.element = String.valueOf(value);
                            }
                            break;
                        }
                        // Types 4 and 5 carry two numbers. Each is sent unchanged as text when
                        // above zero and left null otherwise, so value 5 with value2 0 gives "5"
                        // and null.
                        case 4: {
                            int value = item.value;
                            if(value > 0) {
                                type4Value.element = String.valueOf(value);
                            }
                            int secondValue = item.value2;
                            if(secondValue > 0) {
                                type4SecondValue.element = String.valueOf(secondValue);
                            }
                            break;
                        }
                        case 5: {
                            int value = item.value;
                            if(value > 0) {
                                type5Value.element = String.valueOf(value);
                            }
                            int secondValue = item.value2;
                            if(secondValue > 0) {
                                type5SecondValue.element = String.valueOf(secondValue);
                            }
                            break;
                        }
                        case 6: {
                            int value = item.value;
                            if(value > 0) {
                                value--;
                                type6Value.element = String.valueOf(value);
                            }
                            break;
                        }
                        case 7: {
                            int value = item.value;
                            if(value > 0) {
                                value--;
                                type7Value.element = String.valueOf(value);
                            }
                            break;
                        }
                        case 8: {
                            int value = item.value;
                            if(value > 0) {
                                value--;
                                type8Value.element = String.valueOf(value);
                            }
                            break;
                        }
                        case 9: {
                            int value = item.value;
                            if(value > 0) {
                                value--;
                                type9Value.element = String.valueOf(value);
                            }
                            break;
                        }
                        case 10: {
                            int value = item.value;
                            if(value > 0) {
                                value--;
                                type10Value.element = String.valueOf(value);
                            }
                            break;
                        }
                        case 11:
                            type11Text.element = item.stringValue;
                            break;
                        case 12:
                            type12Value.element = item.value;
                            break;
                        case 13:
                            type13Text.element = item.stringValue;
                            break;
                        default:
                            break;
                    }
                }
                // Runs the updater in the view model's scope, so it outlives this view but is
                // cancelled when the view model is cleared. The whole list is passed along with
                // the decoded values, and helper is not reset here.
                BuildersKt.launch(ViewModelKt.getViewModelScope(submitViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (coroutineScope, continuation) -> CrossingSettingsUpdaterKt.crossingSettingsUpdater(submitViewModel, type1Value.element, type2Value.element, type3Value.element, type4Value.element, type4SecondValue.element,
                        type5Value.element, type5SecondValue.element, type6Value.element, type7Value.element, type8Value.element, type9Value.element, type10Value.element, type11Text.element,
                        type12Value.element, type13Text.element, crossingSettings, continuation));
            }
        }
    }

    /**
     * Snapshots and clears the flags under the lock, so an invalidateAll that arrives during
     * binding leaves its bit for the next pass instead of being wiped.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The listener is attached only on passes where flag 4 was pending, and it stays in place
        // on later passes.
        if((4 & dirtyFlags) != 0) {
            this.iconView.setOnClickListener(this.clickListener);
        }

    }

    /**
     * True while any bit is set, including the all-bits value set during construction.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0 ? true : false;
        }
    }

    /**
     * Accepts no layout variables; the fragment and activity are set through the public fields
     * instead, which does not trigger a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Replaces the flags with flag 4 alone, then asks the framework to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }
}

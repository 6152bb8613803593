/*
 * Binds the profile-editing screen and handles its three clicks. The constructor casts the 27
 * views from mapBindings, clears tags and sets bit 4. executeBindings() then installs the click
 * callbacks, plus one focus listener and one touch listener aimed at the fragment. onClick()
 * dispatches on the callback number. Callback 3 validates the nickname and address, turns spinner
 * positions into a birthday, a height and raw indexes, and launches RegisterProfilesLauncher in
 * the PostSubmitViewModel's scope. dirtyFlags is read and reset under the object's lock.
 */
package app.databinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import android.net.Uri;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import net.melvodex.R;
import app.dialogs.SerializedListDialog;
import app.dto.SelectionList;
import androidx.lifecycle.ViewModelProvider;
import dialog.ErrorDialog;
import app.dto.Idle;
import app.sync.PostSubmitViewModel;
import app.sync.RegisterProfilesLauncher;
import app.ui.ProfileFragment;
import profile.ProfileOptions;
import callback.ClickHandler;
import callback.ClickListener;
import app.listener.FocusTouchListener;

public final class ProfileEditBinding extends PickerBinding implements ClickHandler {
    public final ClickListener callback1;
    public final ClickListener callback2;
    public final ClickListener callback3;
    /**
     * Created on the first pass that needs it, then kept and retargeted at the current fragment by
     * executeBindings().
     */
    public FocusListener focusListener;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final ScrollView scrollView;
    public FocusTouchListener touchListener;
    public long dirtyFlags = -1L;

    public ProfileEditBinding(View root) {
        // 27 slots: the id map places views in slots 7 to 26, and slots 0 to 6 hold the other
        // views cast below.
        this(root, mapBindings(null, root, 27, null, sViewIdMap));
    }

    private ProfileEditBinding(View root, Object[] views) {
        super(root, (TextView) views[3], (Spinner) views[13], (Spinner) views[12], (Spinner) views[11], (Spinner) views[15], (EditText) views[2], (Spinner) views[21], (Spinner) views[23], (Spinner) views[19], (Spinner) views[17], (EditText) views[5], (TextView) views[4]);
        TextView textView1 = (TextView) views[3];
        View colorView = (View) views[8];
        Spinner spinner1 = (Spinner) views[13];
        Spinner spinner2 = (Spinner) views[12];
        Spinner spinner3 = (Spinner) views[11];
        View frameView = (View) views[10];
        Guideline guide1 = (Guideline) views[26];
        Guideline guide2 = (Guideline) views[25];
        Spinner spinner4 = (Spinner) views[15];
        View frameView1 = (View) views[14];
        EditText nickName = (EditText) views[2];
        View shadowView = (View) views[7];
        Spinner spinner5 = (Spinner) views[17];
        View frameView2 = (View) views[16];
        Spinner spinner6 = (Spinner) views[19];
        View frameView3 = (View) views[18];
        Spinner spinner7 = (Spinner) views[21];
        View frameView4 = (View) views[20];
        Spinner spinner8 = (Spinner) views[23];
        View frameView5 = (View) views[22];
        EditText intro = (EditText) views[5];
        TextView textView2 = (TextView) views[24];
        TextView textView3 = (TextView) views[4];
        View divider = (View) views[9];
        // Tags are cleared on exactly the seven views that executeBindings() later wires listeners
        // to.
        this.address.setTag(null);
        this.linearLayout = (LinearLayout) views[0];
        this.linearLayout.setTag(null);
        this.scrollView = (ScrollView) views[1];
        this.scrollView.setTag(null);
        this.imageView = (ImageView) views[6];
        this.imageView.setTag(null);
        this.nickname.setTag(null);
        this.selfIntroduction.setTag(null);
        this.gender.setTag(null);
        // Sets the tags to null and then attaches the binding to the root before the callbacks
        // exist. This leaves the first executeBindings() to install every listener.
        setRootTag(root);
        // Creation order does not matter; each callback's number alone selects its branch in
        // onClick().
        this.callback1 = new ClickListener(this, 1);
        this.callback3 = new ClickListener(this, 3);
        this.callback2 = new ClickListener(this, 2);
        synchronized (this) {
            // As in invalidateAll(), bit 4 alone makes the first pass install both the click
            // callbacks and the focus and touch listeners (5 & 4 = 4).
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // 1: prefecture selection, 2: notice that the sex can't be changed, 3: submit the profile
    @Override
    public final void onClick(View view, int viewId) {
        if (viewId != 1) {
            if (viewId != 2) {
                if (viewId == 3) {
                    // Callback 3 does nothing while no fragment is assigned.
                    ProfileFragment fragment = this.fragment;
                    if (fragment != null) {
                        ArrayList<String> warnings = new ArrayList<>();
                        PickerBinding binding = fragment.binding;
                        if (binding == null) {
                            // An unset binding makes Intrinsics throw, so the throw null is never
                            // reached. The same guard repeats before every later read of
                            // fragment.binding.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable nickName = binding.nickname.getText();
                        Intrinsics.checkNotNullExpressionValue(nickName, "binding.nickname.text");
                        // An empty nickname and an empty city each add a warning; any warning is
                        // shown and stops the submission.
                        if (StringsKt.isBlank(nickName)) {
                            String warning = fragment.getString(R.string.error_empty_nick_name);
                            Intrinsics.checkNotNullExpressionValue(warning, "getString(R.string.error_empty_nick_name)");
                            warnings.add(warning);
                        }
                        // fragment.address is tested with isBlank, so an address made only of
                        // spaces also fails.
                        if (StringsKt.isBlank(fragment.address)) {
                            String warning2 = fragment.getString(R.string.error_empty_address);
                            Intrinsics.checkNotNullExpressionValue(warning2, "getString(R.string.error_empty_address)");
                            warnings.add(warning2);
                        }
                        if (!warnings.isEmpty()) {
                            // Messages are joined with newlines, so a blank nickname and a blank
                            // address give a two-line dialog.
                            ErrorDialog.newInstance(String.join("\n", warnings)).show(fragment.getParentFragmentManager(), "");
                            return;
                        }
                        PickerBinding binding1 = fragment.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Position 0 stands for 1930, so position 60 gives 1990.
                        int year = 1930 + binding1.birthYear.getSelectedItemPosition();
                        PickerBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Spinner positions start at 0 while months and days start at 1, so
                        // position 2 gives 3.
                        int month = binding2.birthMonth.getSelectedItemPosition() + 1;
                        PickerBinding binding3 = fragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int day = binding3.birthDay.getSelectedItemPosition() + 1;
                        // Builds year-MM-DD with zero padding. Year 1990, month 3 and day 9 become
                        // 1990-03-09, and two-digit values such as 12 stay unchanged.
                        StringBuilder append = new StringBuilder().append(year).append('-');
                        String format = String.valueOf(month);
                        StringBuilder append2 = append.append(StringsKt.padStart(format, 2, '0')).append('-');
                        String format2 = String.valueOf(day);
                        String birthday = append2.append(StringsKt.padStart(format2, 2, '0')).toString();
                        // A ViewModelProvider keyed on the fragment returns the same
                        // PostSubmitViewModel for that fragment on every click, so its helper
                        // state carries over between submissions.
                        PostSubmitViewModel cityListViewModel = new ViewModelProvider(fragment).get(PostSubmitViewModel.class);
                        PickerBinding binding4 = fragment.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The nickname is read again after validation, now as a plain String for
                        // the request.
                        String nickName2 = binding4.nickname.getText().toString();
                        String city = fragment.address;
                        PickerBinding binding5 = fragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String intro = binding5.selfIntroduction.getText().toString();
                        PickerBinding binding6 = fragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Height position 0 is 130, so position 45 gives 175. Blood, zodiac,
                        // income and occupation are sent as their raw positions (prof1..prof4 = occupation, income,
                        // blood, zodiac, the order the profile screens read them in).
                        int height = binding6.height.getSelectedItemPosition() + 130;
                        PickerBinding binding7 = fragment.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int blood = binding7.bloodType.getSelectedItemPosition();
                        PickerBinding binding8 = fragment.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int zodiac = binding8.zodiac.getSelectedItemPosition();
                        PickerBinding binding9 = fragment.binding;
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int income = binding9.incomeRange.getSelectedItemPosition();
                        PickerBinding binding10 = fragment.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        int occupation = binding10.occupation.getSelectedItemPosition();
                        // Each check throws if its value is null, before anything is sent.
                        Intrinsics.checkNotNullParameter(nickName2, "nickName");
                        Intrinsics.checkNotNullParameter(city, "address");
                        Intrinsics.checkNotNullParameter(birthday, "birthday");
                        Intrinsics.checkNotNullParameter(intro, "selfIntroduction");
                        // The launch runs only when the helper's current value differs from Idle,
                        // and the helper is set to Idle first. While the value stays Idle, further
                        // taps do nothing.
                        if (!Intrinsics.areEqual(cityListViewModel.helper.getValue(), Idle.INSTANCE)) {
                            cityListViewModel.helper.setValue(Idle.INSTANCE);
                            Ref.ObjectRef picture = new Ref.ObjectRef();
                            String path = "";
                            if (!StringsKt.isBlank(path)) {
                                File file = new File("");
                                String encode = Uri.encode(file.getName());
                                MediaType type = MediaType.parse("image/*");
                                picture.element = MultipartBody.Part.createFormData("picture", encode, RequestBody.create(file, type));
                            }
                            Ref.ObjectRef movie = new Ref.ObjectRef();
                            String path2 = "";
                            if (!StringsKt.isBlank(path2)) {
                                File file2 = new File("");
                                String encode2 = Uri.encode(file2.getName());
                                MediaType type2 = MediaType.parse("video/*");
                                movie.element = MultipartBody.Part.createFormData("movie", encode2, RequestBody.create(file2, type2));
                            }
                            // viewModelScope cancels the coroutine when the view model is cleared.
                            // The launcher takes occupation, income, blood and zodiac in that
                            // order, which differs from the order they are read above.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(cityListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new RegisterProfilesLauncher(cityListViewModel, nickName2, city, birthday, intro, height, occupation, income, blood, zodiac, picture, movie).invoke(continuation));
                        }
                    }
                }
            } else {
                // Callback 2 only shows error_change_sex and leaves the form as it is.
                ProfileFragment fragment2 = this.fragment;
                if (fragment2 != null) {
                    String message = fragment2.getString(R.string.error_change_sex);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_change_sex)");
                    ErrorDialog.newInstance(message).show(fragment2.getParentFragmentManager(), "");
                }
            }
        } else {
            ProfileFragment fragment3 = this.fragment;
            if (fragment3 != null) {
                // selectedPrefecture is lowered by one before it is handed to SelectionList with
                // the prefecture list, so a stored 13 becomes 12 and a stored 0 becomes -1.
                SerializedListDialog.newInstance("KEY_PREFECTURE", 1, new SelectionList(ProfileOptions.prefectures, fragment3.selectedPrefecture - 1)).show(fragment3.getParentFragmentManager(), "");
            }
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Reading and clearing in one locked step keeps any bit set during the pass for the
            // next one.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProfileFragment profileFragment = this.fragment;
        // This keeps bits 1 and 4. After construction or invalidateAll() dirty = 4, so
        // fragmentDirty = 4.
        long fragmentDirty = 5L & dirty;
        FocusListener focusListener;
        FocusTouchListener touchListener;
        // With no fragment, both listeners are null and the last block removes them from the
        // views.
        if (fragmentDirty != 0L && profileFragment != null) {
            focusListener = this.focusListener;
            if (focusListener == null) {
                focusListener = new FocusListener(3);
                this.focusListener = focusListener;
            }
            focusListener.target = profileFragment;
            touchListener = this.touchListener;
            if (touchListener == null) {
                touchListener = new FocusTouchListener(4);
                this.touchListener = touchListener;
            }
            touchListener.target = profileFragment;
        } else {
            focusListener = null;
            touchListener = null;
        }
        if ((dirty & 4L) != 0L) {
            // The address view uses 1, which opens the prefecture picker, and the gender view
            // uses 2, which shows the sex notice. imageView
            // submits.
            this.address.setOnClickListener(this.callback1);
            this.imageView.setOnClickListener(this.callback3);
            this.gender.setOnClickListener(this.callback2);
        }
        // One focus listener covers nickname and selfIntroduction, and one touch listener covers
        // both containers.
        if (fragmentDirty != 0L) {
            this.linearLayout.setOnTouchListener(touchListener);
            this.scrollView.setOnTouchListener(touchListener);
            this.nickname.setOnFocusChangeListener(focusListener);
            this.selfIntroduction.setOnFocusChangeListener(focusListener);
        }
    }

    public static final SparseIntArray sViewIdMap = new SparseIntArray();

    static {
        ProfileEditBinding.sViewIdMap.put(R.id.nickname_underline, 7);
        ProfileEditBinding.sViewIdMap.put(R.id.form_background, 8);
        ProfileEditBinding.sViewIdMap.put(R.id.sex_underline, 9);
        ProfileEditBinding.sViewIdMap.put(R.id.birth_underline, 10);
        ProfileEditBinding.sViewIdMap.put(R.id.birth_year, 11);
        ProfileEditBinding.sViewIdMap.put(R.id.birth_month, 12);
        ProfileEditBinding.sViewIdMap.put(R.id.birth_day, 13);
        ProfileEditBinding.sViewIdMap.put(R.id.height_underline, 14);
        ProfileEditBinding.sViewIdMap.put(R.id.height, 15);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param1_underline, 16);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param1, 17);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param2_underline, 18);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param2, 19);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param3_underline, 20);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param3, 21);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param4_underline, 22);
        ProfileEditBinding.sViewIdMap.put(R.id.profile_param4, 23);
        ProfileEditBinding.sViewIdMap.put(R.id.self_intro_count, 24);
        ProfileEditBinding.sViewIdMap.put(R.id.guideline_start, 25);
        ProfileEditBinding.sViewIdMap.put(R.id.guideline_end, 26);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are taken this way; onClick() and executeBindings() read the superclass's
        // fragment field directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here asks for a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4 so that the next pass reinstalls every listener.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /** Inflates fragment_modify_profile into this binding (the generated static the fragments call). */
    public static ProfileEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflated root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_modify_profile, parent, attachToParent);
    }
}

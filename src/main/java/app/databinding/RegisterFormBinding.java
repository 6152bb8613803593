/*
 * Binds the user registration form and handles its eight clickable views. The constructor sets
 * dirty bit 0x2 and requests a rebind. executeBindings then attaches the eight click listeners.
 * Because mask 0x3 includes 0x2, the same pass also puts focus listeners on the nickname and age
 * fields and touch listeners on the scroll view and content layout, all aimed at the fragment
 * field as read at that moment. onClick dispatches on the id given to each ClickListener: sex
 * choice, the prefecture dialog, validation and registration, three article screens, and opening
 * SucceedFragment. Form state lives in the fragment (lastIndex, selectedText,
 * selectedPrefectureIndex) and is read back through the fragment's own binding field.
 */
package app.databinding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import callback.ClickHandler;
import callback.ClickListener;
import app.dialogs.SerializedListDialog;
import app.dto.SelectionList;
import dialog.ErrorDialog;
import app.dto.Idle;
import app.ui.ArticleFragment;
import app.listener.FocusTouchListener;
import app.sync.PrefsViewModel;
import app.sync.RegisterUserLauncherKt;
import app.ui.SelectLocationFragment;
import app.ui.SucceedFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import net.melvodex.R;
import profile.ProfileOptions;

public final class RegisterFormBinding extends FormFieldsBindingBase implements ClickHandler {
    /**
     * Both listener fields are created on the first pass that sees a non-null fragment and are
     * reused after that; each pass only retargets them.
     */
    public FocusTouchListener touchListener;
    
	/**
	 * Pending-rebind bits, guarded by synchronized(this); the constructor replaces -1 with 0x2.
	 */
	public long mDirtyFlags = -1L;
    public FocusListener focusListener;
    @NonNull public final TextView loginLink;
    @NonNull public final ImageView privacyPolicyButton;
    @NonNull public final ImageView termsOfUseButton;
    @NonNull public final ImageView legalNoticeButton;
    @NonNull public final LinearLayout contentLayout;
    @NonNull public final ScrollView scrollView;
    @NonNull public final ImageView registerButton;
    @NonNull public final ClickListener registerClick;
    @NonNull public final ClickListener termsOfUseClick;
    @NonNull public final ClickListener femaleClick;
    @NonNull public final ClickListener addressClick;
    @NonNull public final ClickListener maleClick;
    @NonNull public final ClickListener legalNoticeClick;
    @NonNull public final ClickListener loginClick;
    @NonNull public final ClickListener privacyPolicyClick;

    public RegisterFormBinding(@NonNull View view) {
		// mapBindings fills 13 slots (indexes 0 to 12). sIncludedIds places the view with id
		// register_checkbox in slot 12, and the others come from their layout tags, which the
		// constructor clears with setTag(null).
		this(view, mapBindings(null, view, 13, null, sIncludedIds));
    }

    private RegisterFormBinding(@NonNull View view, Object[] objArr) {
        // Slots 2 to 6 and 12 go to FormFieldsBindingBase; the scroll view, content layout,
        // buttons and login link from slots 0, 1 and 7 to 11 are stored here.
        super(view,
                (TextView) objArr[6],
                (EditText) objArr[5],
                (CheckBox) objArr[12],
                (EditText) objArr[4],
                (ImageView) objArr[3],
                (ImageView) objArr[2]);
        this.addressView.setTag(null);
        this.ageEdit.setTag(null);
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.contentLayout = (LinearLayout) objArr[1];
        this.contentLayout.setTag(null);
        this.legalNoticeButton = (ImageView) objArr[10];
        this.legalNoticeButton.setTag(null);
        this.loginLink = (TextView) objArr[11];
        this.loginLink.setTag(null);
        this.registerButton = (ImageView) objArr[7];
        this.registerButton.setTag(null);
        this.termsOfUseButton = (ImageView) objArr[8];
        this.termsOfUseButton.setTag(null);
        this.privacyPolicyButton = (ImageView) objArr[9];
        this.privacyPolicyButton.setTag(null);
        this.nicknameEdit.setTag(null);
        this.femaleButton.setTag(null);
        this.maleButton.setTag(null);
		setRootTag(view);
        // listeners
        this.registerClick = new ClickListener(this, 4);
        this.termsOfUseClick = new ClickListener(this, 5);
        this.femaleClick = new ClickListener(this, 2);
        this.addressClick = new ClickListener(this, 3);
        this.maleClick = new ClickListener(this, 1);
        this.legalNoticeClick = new ClickListener(this, 7);
        this.loginClick = new ClickListener(this, 8);
        this.privacyPolicyClick = new ClickListener(this, 6);
        // Bit 0x2 falls inside both masks in executeBindings, so the first pass attaches every
        // listener.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
	}

	public static final SparseIntArray sIncludedIds = new SparseIntArray();
	static {
		sIncludedIds.put(R.id.register_checkbox, 12);
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	// applies the pending listener bindings
	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Snapshot and clear under the lock; a bit set while the pass runs is kept for the
			// next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SelectLocationFragment viewModel = this.fragment;
		FocusListener focusListener = null;
		FocusTouchListener touchListener = null;

		// If fragment is null here, the focus and touch listeners stay null and the block below
		// detaches any that were set. fragment must therefore be assigned before this pass runs,
		// or invalidateAll called after assigning it.
		if ((dirtyFlags & 0x3L) != 0) {
			if (viewModel != null) {
				focusListener = (this.focusListener == null) ? (this.focusListener = new FocusListener(4)) : this.focusListener;
				focusListener.target = viewModel;
				touchListener = (this.touchListener == null) ? (this.touchListener = new FocusTouchListener(5)) : this.touchListener;
				touchListener.target = viewModel;
			}
		}
		// Click listeners do not depend on fragment, so they are attached on every 0x2 pass; their
		// handlers check fragment at click time.
		if ((dirtyFlags & 0x2L) != 0) {
			this.addressView.setOnClickListener(this.addressClick);
			this.legalNoticeButton.setOnClickListener(this.legalNoticeClick);
			this.loginLink.setOnClickListener(this.loginClick);
			this.registerButton.setOnClickListener(this.registerClick);
			this.termsOfUseButton.setOnClickListener(this.termsOfUseClick);
			this.privacyPolicyButton.setOnClickListener(this.privacyPolicyClick);
			this.femaleButton.setOnClickListener(this.femaleClick);
			this.maleButton.setOnClickListener(this.maleClick);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.ageEdit.setOnFocusChangeListener(focusListener);
			this.scrollView.setOnTouchListener(touchListener);
			// The scroll view and content layout share one touch listener instance, and both
			// inputs share one focus listener.
			this.contentLayout.setOnTouchListener(touchListener);
			this.nicknameEdit.setOnFocusChangeListener(focusListener);
		}
	}

    @Override
    public final void onClick(View view, int position) {
        // position is the ClickListener id, not a list position; ids outside 1 to 8 match no case
        // and do nothing.
        switch (position) {
            case 1: {
                SelectLocationFragment selectLocationFragment = this.fragment;
                if (selectLocationFragment != null) {
                    // lastIndex is later sent as sexCd. For example, tapping male sets 0 and shows
                    // the male icon on and the female icon off; case 2 sets 1 and swaps the icons.
                    selectLocationFragment.lastIndex = 0;
                    // set images
                    FormFieldsBindingBase registerFormBinding = selectLocationFragment.binding;
                    if (registerFormBinding == null) {
                        // That call always throws when binding is uninitialized; throw null is
                        // unreachable and only ends the branch for Java.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerFormBinding.maleButton.setImageResource(R.drawable.ic_sex_male_on);
                    FormFieldsBindingBase registerFormBinding2 = selectLocationFragment.binding;
                    if (registerFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerFormBinding2.femaleButton.setImageResource(R.drawable.ic_sex_female_off);
                }
                break;
            }
            case 2: {
                SelectLocationFragment selectLocationFragment2 = this.fragment;
                if (selectLocationFragment2 != null) {
                    selectLocationFragment2.lastIndex = 1;
                    // set images
                    FormFieldsBindingBase registerFormBinding3 = selectLocationFragment2.binding;
                    if (registerFormBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerFormBinding3.maleButton.setImageResource(R.drawable.ic_sex_male_off);
                    FormFieldsBindingBase registerFormBinding4 = selectLocationFragment2.binding;
                    if (registerFormBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    registerFormBinding4.femaleButton.setImageResource(R.drawable.ic_sex_female_on);
                }
                break;
            }
            case 3: {
                SelectLocationFragment selectLocationFragment3 = this.fragment;
                if (selectLocationFragment3 != null) {
                    // The dialog gets the key KEY_PREFECTURE, the value 1, and the prefecture list
                    // with the fragment's current selectedPrefectureIndex. The choice is not read
                    // here; case 4 later reads selectedText from the fragment.
                    SerializedListDialog.newInstance("KEY_PREFECTURE", 1, new SelectionList(ProfileOptions.prefectures, selectLocationFragment3.selectedPrefectureIndex))
                            .show(selectLocationFragment3.getParentFragmentManager(), "");
                }
                break;
            }
            case 4: {
                SelectLocationFragment selectLocationFragment4 = this.fragment;
                if (selectLocationFragment4 != null) {
                    // Every check below runs even after a failure, so all problems are reported
                    // together, in the order nickname, address, age, terms.
                    List<String> errorMessages = new ArrayList<>();

                    // check nickname
                    FormFieldsBindingBase registerFormBinding5 = selectLocationFragment4.binding;
                    if (registerFormBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable editable = registerFormBinding5.nicknameEdit.getText();
                    Intrinsics.checkNotNullExpressionValue(editable, "binding.nickName.text");
                    // A nickname of spaces only counts as blank; the text is not trimmed, so '  ab
                    // ' is accepted and sent with its spaces.
                    if (StringsKt.isBlank(editable)) {
                        String string = selectLocationFragment4.getString(R.string.error_empty_nick_name);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_empty_nick_name)");
                        errorMessages.add(string);
                    }

                    // check address (prefectureName)
                    String prefectureName = selectLocationFragment4.selectedText;
                    // selectedText is the address sent to registration; a blank value adds the
                    // address error.
                    if (StringsKt.isBlank(prefectureName)) {
                        String string2 = selectLocationFragment4.getString(R.string.error_empty_address);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_empty_address)");
                        errorMessages.add(string2);
                    }

                    // parse age
                    FormFieldsBindingBase registerFormBinding6 = selectLocationFragment4.binding;
                    if (registerFormBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String ageText = registerFormBinding6.ageEdit.getText().toString();
                    Intrinsics.checkNotNullParameter(ageText, "<this>");
                    CharSequence charSequence = ageText;
                    // ageValue stays 0 unless the text is non-empty and all digits, so any other
                    // input fails the 18 to 99 check below.
                    int ageValue = 0;
                    int i = 0;
                    // the age is parsed only when it is non-empty and all digits
                    while (true) {
                        if (i < ageText.length()) {
                            if (!Character.isDigit(charSequence.charAt(i))) {
                                break;
                            }
                            i++;
                        } else {
                            if (charSequence.length() > 0) {
                                FormFieldsBindingBase registerFormBinding7 = selectLocationFragment4.binding;
                                if (registerFormBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The text is read again from the field; toIntOrNull returns null
                                // for digit strings beyond the Int range, such as '99999999999',
                                // which also leaves 0.
                                Integer parsedAge = StringsKt.toIntOrNull(registerFormBinding7.ageEdit.getText().toString());
                                ageValue = parsedAge != null ? parsedAge : 0;
                            }
                            break;
                        }
                    }
                    // Accepted ages are 18 to 99 inclusive; 17 and 100 both add the age error.
                    if (ageValue < 18 || ageValue > 99) {
                        String string3 = selectLocationFragment4.getString(R.string.error_input_age);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_input_age)");
                        errorMessages.add(string3);
                    }

                    // check terms of service checkbox
                    FormFieldsBindingBase registerFormBinding8 = selectLocationFragment4.binding;
                    if (registerFormBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An unchecked box adds the terms-of-service error even when every field is
                    // valid.
                    if (!registerFormBinding8.checkBox.isChecked()) {
                        String string4 = selectLocationFragment4.getString(R.string.error_confirm_terms_of_service);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error_confirm_terms_of_service)");
                        errorMessages.add(string4);
                    }
                    // Any error shows one ErrorDialog and skips registration. joinToString with
                    // limit -1 joins every message, one per line, without truncation; for example,
                    // a blank nickname and age '15' give two lines.
                    if (!errorMessages.isEmpty()) {
                        // error
                        ErrorDialog.newInstance(CollectionsKt.joinToString(errorMessages, "\n", "", "", -1, "...", null))
                                .show(selectLocationFragment4.getParentFragmentManager(), "");
                    } else {
                        // start register
                        PrefsViewModel prefsViewModel = (PrefsViewModel) selectLocationFragment4.locationViewModel.getValue();
                        // sexCd is whatever lastIndex holds: 0 after a male tap, 1 after a female
                        // tap, or the fragment's initial value if neither was tapped.
                        int sexCd = selectLocationFragment4.lastIndex;
                        FormFieldsBindingBase registerFormBinding9 = selectLocationFragment4.binding;
                        if (registerFormBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        String nickname = registerFormBinding9.nicknameEdit.getText().toString();
                        String prefectureName2 = selectLocationFragment4.selectedText;
                        Intrinsics.checkNotNullParameter(nickname, "nickname");
                        Intrinsics.checkNotNullParameter(prefectureName2, "address");
                        MutableLiveData mutableLiveData = prefsViewModel.cache;
                        // Registration starts only when cache is not already Idle.INSTANCE;
                        // because it is set before the launch, further taps do nothing while the
                        // value stays Idle.INSTANCE.
                        if (!Intrinsics.areEqual(mutableLiveData.getValue(), Idle.INSTANCE)) {
                            mutableLiveData.setValue(Idle.INSTANCE);
                            // This copy is never reassigned, which the lambda needs: ageValue
                            // changes in the loop above, and a lambda may capture only effectively
                            // final variables.
                            int age = ageValue;
                            // Runs registerUserLauncher in the view model's scope, so the
                            // coroutine is cancelled when that view model is cleared; all
                            // arguments are values captured at tap time.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(prefsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> RegisterUserLauncherKt.registerUserLauncher(prefsViewModel, sexCd, nickname, age, prefectureName2, continuation));
                        }
                    }
                }
                break;
            }
            case 5: {
                Fragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    FragmentManager parentFragmentManager = baseFragment.getParentFragmentManager();
                    // add places the article screen over the form in R.id.container instead of
                    // replacing it, so the form fragment stays in place beneath it.
                    FragmentTransaction beginTransaction = parentFragmentManager.beginTransaction();
                    // Cases 5 to 7 differ only in the argument passed to
                    // ArticleFragment.newInstance, and each adds the new screen under the back
                    // stack name "r0".
                    beginTransaction.add(R.id.container, ArticleFragment.newInstance(0), null);
                    beginTransaction.addToBackStack("r0");
                    beginTransaction.commit();
                }
                break;
            }
            case 6: {
                Fragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    FragmentManager parentFragmentManager2 = baseFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction2 = parentFragmentManager2.beginTransaction();
                    beginTransaction2.add(R.id.container, ArticleFragment.newInstance(1), null);
                    beginTransaction2.addToBackStack("r0");
                    beginTransaction2.commit();
                }
                break;
            }
            case 7: {
                Fragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    FragmentManager parentFragmentManager3 = baseFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction3 = parentFragmentManager3.beginTransaction();
                    beginTransaction3.add(R.id.container, ArticleFragment.newInstance(2), null);
                    beginTransaction3.addToBackStack("r0");
                    beginTransaction3.commit();
                }
                break;
            }
            case 8: {
                Fragment baseFragment = this.fragment;
                if (baseFragment != null) {
                    FragmentManager parentFragmentManager4 = baseFragment.getParentFragmentManager();
                    FragmentTransaction beginTransaction4 = parentFragmentManager4.beginTransaction();
                    // Unlike cases 5 to 7, this screen goes on the back stack with no name;
                    // because it is on the back stack, Back still pops it.
                    beginTransaction4.add(R.id.container, new SucceedFragment(), null);
                    beginTransaction4.addToBackStack(null);
                    beginTransaction4.commit();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // Same bit as the constructor, so the next pass reattaches every listener and retargets
        // the focus and touch listeners to the current fragment.
        synchronized (this) {
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}

package app.ui;

import android.os.Bundle;
import android.widget.TextView;

import app.databinding.PickerBinding;
import app.sync.CitiesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import profile.ProfileOptions;
import kotlin.text.StringsKt;

import java.util.Map;

/**
 * Bridges a picker result into ProfileFragment; classId picks the branch: 0 handles the
 * first-level pick, any other value handles the city pick.
 */
public final class PickerResultListener extends Lambda implements Function2 {
    public final int classId;
    public final ProfileFragment fragment;

    /**
     * The int is kept as given; only 0 selects the first-level branch in invoke, every other value
     * falls to the city branch.
     */
    public PickerResultListener(ProfileFragment profileFragment, int i) {
        super(2);
        this.classId = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object str, Object bundle) {
        switch (this.classId) {
            case 0:
                String str3 = (String) str;
                Bundle bundle2 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(str3, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                // A missing key reads as 0, so a bundle without a selection acts as if the first
                // entry was picked.
                int i = bundle2.getInt("RESULT_SELECTED_KEY", 0);
                ProfileFragment profileFragment = this.fragment;
                profileFragment.selectedPrefecture = i;
                // A negative index is stored unchanged and stops here, so no list loads and the
                // address text stays as it was.
                if (i >= 0) {
                    // The picker index is 0-based but the map keys are 1-based: index 0 is stored
                    // as key 1.
                    int i2 = i + 1;
                    profileFragment.selectedPrefecture = i2;
                    // The last entry is shown as is; the others load their city list
                    if (i2 == 48) {
                        String str4 = (String) ProfileOptions.prefectures.get(Integer.valueOf(i2));
                        // A key absent from the map leaves an empty address rather than null.
                        if (str4 == null) {
                            str4 = "";
                        }
                        profileFragment.address = str4;
                        PickerBinding pickerBinding = profileFragment.binding;
                        if (pickerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Commas are stripped only for display; the stored address keeps them.
                        pickerBinding.address.setText(StringsKt.replace(str4, ",", "", false));
                    } else {
                        ((CitiesViewModel) profileFragment.viewModelLazy.getValue()).loadCities(profileFragment.selectedPrefecture);
                    }
                }
                return Unit.INSTANCE;
            default:
                String str5 = (String) str;
                Bundle bundle3 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(str5, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle3, "bundle");
                // A missing key reads as 0, the first city.
                int i3 = bundle3.getInt("RESULT_SELECTED_KEY", 0);
                Map<Integer, String> map = ProfileOptions.prefectures;
                ProfileFragment profileFragment2 = this.fragment;
                // Uses the first-level key stored by branch 0, so this branch assumes that pick
                // already happened.
                Object obj = map.get(Integer.valueOf(profileFragment2.selectedPrefecture));
                Object obj2 = profileFragment2.cityOptions.cities.get(Integer.valueOf(i3));
                // A key absent from either map is concatenated as the text "null".
                String str6 = profileFragment2.address = "日本, " + obj + ", " + obj2;
                PickerBinding pickerBinding2 = profileFragment2.binding;
                if (pickerBinding2 != null) {
                    TextView textView = pickerBinding2.address;
                    textView.setText(StringsKt.replace(str6, ",", "", false));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        return Unit.INSTANCE;
    }
}

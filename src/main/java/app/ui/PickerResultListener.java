/*
 * Applies ProfileFragment's two picker results, chosen by classId: 0 takes a prefecture index and
 * any other value takes a city index. Both branches write the fragment's shared selectedPrefecture
 * and address fields, and both show the address with its commas removed in the binding's address
 * view. The city branch looks up the prefecture by the 1-based key that the prefecture branch
 * stored, so a prefecture result has to arrive first.
 */
package app.ui;

import android.os.Bundle;

import app.databinding.PickerBinding;
import app.sync.CitiesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import profile.ProfileOptions;
import kotlin.text.StringsKt;

public final class PickerResultListener extends Lambda implements Function2 {
    public final int classId;
    public final ProfileFragment fragment;

    public PickerResultListener(ProfileFragment profileFragment, int i) {
        super(2);
        this.classId = i;
        this.fragment = profileFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object key, Object bundle) {
        switch (this.classId) {
            case 0:
                String requestKey = (String) key;
                Bundle bundle2 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle2, "bundle");
                // A missing key reads as 0, the first prefecture.
                int index = bundle2.getInt("RESULT_SELECTED_KEY", 0);
                ProfileFragment profileFragment = this.fragment;
                // A negative index stays stored as it is, and nothing else runs.
                profileFragment.selectedPrefecture = index;
                if (index >= 0) {
                    // Shifts the 0-based picker index to a 1-based map key: index 46 gives key 47,
                    // which loads cities, and index 47 gives key 48.
                    int prefectureKey = index + 1;
                    profileFragment.selectedPrefecture = prefectureKey;
                    // The last entry is shown as is; the others load their city list
                    if (prefectureKey == 48) {
                        String prefectureName = ProfileOptions.prefectures.get(Integer.valueOf(prefectureKey));
                        if (prefectureName == null) {
                            // A key missing from the map shows an empty address instead of
                            // failing.
                            prefectureName = "";
                        }
                        profileFragment.address = prefectureName;
                        PickerBinding pickerBinding = profileFragment.binding;
                        if (pickerBinding == null) {
                            // Throws when the fragment's binding has not been assigned.
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        pickerBinding.address.setText(StringsKt.replace(prefectureName, ",", "", false));
                    } else {
                        ((CitiesViewModel) profileFragment.citiesViewModelLazy.getValue()).loadCities(profileFragment.selectedPrefecture);
                    }
                }
                return Unit.INSTANCE;
            default:
                String requestKey2 = (String) key;
                Bundle bundle3 = (Bundle) bundle;
                Intrinsics.checkNotNullParameter(requestKey2, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle3, "bundle");
                // Used as the city map key as it is, without the +1 applied to prefectures.
                int cityIndex = bundle3.getInt("RESULT_SELECTED_KEY", 0);
                ProfileFragment profileFragment2 = this.fragment;
                Object prefecture = ProfileOptions.prefectures.get(Integer.valueOf(profileFragment2.selectedPrefecture));
                Object city = profileFragment2.cityOptions.cities.get(Integer.valueOf(cityIndex));
                // Concatenation writes the text null for a missing map entry. The stored address
                // keeps its commas and only the shown text drops them: parts X, P and C are stored
                // as "X, P, C" and shown as "X P C".
                String address = profileFragment2.address = "日本, " + prefecture + ", " + city;
                PickerBinding pickerBinding2 = profileFragment2.binding;
                if (pickerBinding2 != null) {
                    pickerBinding2.address.setText(StringsKt.replace(address, ",", "", false));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
        return Unit.INSTANCE;
    }
}

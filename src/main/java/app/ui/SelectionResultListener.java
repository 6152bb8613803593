/*
 * Applies the dialog results that SelectLocationFragment registers, chosen by index, each reading
 * RESULT_SELECTED_KEY from the bundle. Index 0 stores the chosen prefecture; at index 48 it uses
 * that prefecture's name alone as the address, and otherwise it asks CitiesViewModel to load the
 * cities. Index 1 builds the address from the stored prefecture and the chosen city. Any other
 * index restarts MainActivity in a fresh task. The address goes into owner.selectedText and into
 * the binding's addressView, so the binding must already exist when a result arrives.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;

import app.databinding.FormFieldsBindingBase;
import app.sync.CitiesViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import net.melvodex.view.ui.MainActivity;
import profile.ProfileOptions;

public final class SelectionResultListener extends Lambda implements Function2 {
    public final int index;
    public final SelectLocationFragment owner;

    public SelectionResultListener(final SelectLocationFragment selectLocationFragment, final int index) {
        super(2);
        this.index = index;
        this.owner = selectLocationFragment;
    }

    @Override
    public final Object invoke(final Object requestKey, final Object result) {
        final Unit instance = Unit.INSTANCE;
        final SelectLocationFragment owner = this.owner;
        final int index = this.index;
        final String key = (String)requestKey;
        final Bundle bundle = (Bundle)result;
        switch (index) {
            // Handles index 2, which is registered for KEY_LOGIN_BONUS, and any other unlisted
            // value.
            default: {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
                // The Intent is built from owner.getActivity(), so this branch needs the fragment to still
                // have that context when the result arrives.
                final Intent intent = new Intent(owner.getActivity(), MainActivity.class);
                // new task that replaces the existing one
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                owner.startActivity(intent);
                return instance;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // A missing key defaults to 0, the first city.
                final int int1 = bundle.getInt("RESULT_SELECTED_KEY", 0);
                // Reads the stored prefecture index, so a prefecture result should arrive first;
                // if none has, the default 13 is used.
                final Object value = ProfileOptions.prefectures.get(owner.selectedPrefectureIndex);
                final Object value2 = owner.cities.cities.get(int1);
                final SelectLocationFragment selectLocationFragment = owner;
                final StringBuilder sb = new StringBuilder();
                // A fixed prefix comes first, followed by the prefecture and the city, each after
                // a comma and a space.
                sb.append("\u65e5\u672c, ");
                sb.append(value);
                sb.append(", ");
                sb.append(value2);
                selectLocationFragment.selectedText = sb.toString();
                final FormFieldsBindingBase binding = owner.binding;
                if (binding != null) {
                    // Example: prefecture A and city B give the prefix followed by ", A, B"; the
                    // field shows the prefix followed by " A B" once the commas are dropped, while
                    // selectedText keeps them.
                    final String replace = StringsKt.replace(owner.selectedText, ",", "", false);
                    binding.addressView.setText((CharSequence)replace);
                    return instance;
                }
                // Reached only if a result arrives before onCreateView has set the binding.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                // The default of -1 marks a missing selection; the field then holds -1 and nothing
                // else happens.
                final int int2 = bundle.getInt("RESULT_SELECTED_KEY", -1);
                owner.selectedPrefectureIndex = int2;
                if (int2 >= 0) {
                    // Moves up by one: dialog position 12 becomes 13, so this branch never selects
                    // entry 0 of ProfileOptions.prefectures.
                    owner.selectedPrefectureIndex = owner.selectedPrefectureIndex + 1;
                    // At 48 no city list is loaded; the prefecture entry itself, or "" if it is
                    // null, becomes the whole address, without the prefix.
                    if (owner.selectedPrefectureIndex == 48) {
                        final SelectLocationFragment selectLocationFragment2 = owner;
                        final String value3 = (String)ProfileOptions.prefectures.get(owner.selectedPrefectureIndex);
                        final String selectedText = (value3 != null) ? value3 : "";
                        selectLocationFragment2.selectedText = selectedText;
                        final FormFieldsBindingBase binding2 = owner.binding;
                        if (binding2 != null) {
                            binding2.addressView.setText((CharSequence)selectedText);
                            return instance;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((CitiesViewModel)owner.selectViewModel.getValue()).loadCities(owner.selectedPrefectureIndex);
                    return instance;
                }
                else {
                    return instance;
                }
            }
        }
    }
}

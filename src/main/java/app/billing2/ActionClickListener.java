/*
 * Routes a click to one of several screen actions chosen by kind, casting the shared owner object
 * to the type that branch expects and using position as that branch's list index, page or user id.
 * Kinds 0, 2, 3 and 4 take a RecordAdapter and act on its source (a list dialog, crossing
 * settings, a product list or search settings), kind 1 takes a PostDetailAdapter, kind 5 takes a
 * MixedUserAdapter, and any other kind takes the MainActivity itself. Kinds 1, 2 and 4 translate a
 * stored setting type code into a parameter enum and open a search screen. Kind 3 starts a Play
 * Billing purchase and shows an error dialog when it cannot start. Any throwable raised on the way
 * is rethrown unchanged.
 */
package app.billing2;

import android.app.Dialog;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import util.PrefsHelper;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import dialog.ErrorDialog;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;

import app.billing.BillingManager;
import app.dialogs.RecordAdapter;
import app.dialogs.SerializedListDialog;
import app.sync.PushTokenViewModel;
import app.ui.BbsSearchFragment;
import app.ui.CrossingSettingFragment;
import app.ui.PostDetailAdapter;
import app.ui.UserFragment;
import app.ui.HomeListFragment;
import app.ui.SearchSettingFragment;

import app.dto.BbsParam;
import app.dto.BbsSearchSetting;
import app.dto.CrossingItem;
import app.dto.CrossingParam;
import app.dto.ProductId;
import app.dto.SearchParam;
import app.dto.SearchSetting;
import app.dto.UserProfile;

import net.melvodex.view.ui.MainActivity;
import net.melvodex.R;

/**
 * Each instance is built for one clickable view, and its three final fields fix at construction
 * which branch onClick runs and with which data.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 to 5 pick a specific action, and any other value opens a user profile on
     * the MainActivity owner.
     */
    public final int kind;
    /**
     * Must be of the type the chosen kind casts it to, or onClick fails with a ClassCastException,
     * which the catch rethrows.
     */
    public final Object owner;
    /**
     * Index into the owner's list for kinds 0 to 4, the page passed to onPageChanged for kind 5,
     * and the user id for the default branch.
     */
    public final int position;

    public ActionClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Wrapping the whole switch lets checked exceptions such as the one
        // MessageDigest.getInstance declares escape a method whose interface signature cannot
        // declare them.
        try {
            switch (kind) {
                case 0:
                    {
                        RecordAdapter adapter = (RecordAdapter) owner;
                        // Throws if the owner is null, so a null owner fails here rather than on
                        // the later field access.
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        SerializedListDialog listDialog = (SerializedListDialog) adapter.source;
                        // getDialog is null when no dialog is attached, in which case dismissal is
                        // skipped but the result below is still delivered.
                        Dialog dialog = listDialog.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // A missing key reads as "", and a blank key means no result is sent, so
                        // the click then only closes the dialog.
                        String string = listDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        if (!StringsKt.isBlank(string)) {
                            String requestKey = listDialog.requireArguments().getString("ARG_REQUEST_KEY", "");
                            Intrinsics.checkNotNullExpressionValue(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                            Integer selected = position;
                            // The listener registered for requestKey receives the clicked row
                            // index under RESULT_SELECTED_KEY, for example tapping the third row
                            // sends 2.
                            FragmentKt.setFragmentResult(listDialog, requestKey, BundleKt.bundleOf(new Pair("RESULT_SELECTED_KEY", selected)));
                        }
                        return;
                    }
                case 1:
                    {
                        PostDetailAdapter adapter = (PostDetailAdapter) owner;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        BbsSearchFragment bbsSearchFragment = (BbsSearchFragment) adapter.host;
                        // position indexes the fragment's setting list, so the adapter rows and
                        // that list must stay in the same order.
                        BbsSearchSetting bbsSearchSetting = (BbsSearchSetting) bbsSearchFragment.getSettingList().get(position);
                        BbsParam bbsSearchParam;
                        // Types 1 to 10 pick a parameter that is opened with an empty value, type
                        // 11 is the word search and passes the setting's stored string, and any
                        // other type ignores the click.
                        switch (bbsSearchSetting.type) {
                            case 1:
                                bbsSearchParam = BbsParam.SEX;
                                break;
                            case 2:
                                bbsSearchParam = BbsParam.MIN_AGE;
                                break;
                            case 3:
                                bbsSearchParam = BbsParam.AREA;
                                break;
                            case 4:
                                bbsSearchParam = BbsParam.CATEGORY_ID;
                                break;
                            case 5:
                                bbsSearchParam = BbsParam.MIN_HEIGHT;
                                break;
                            case 6:
                                bbsSearchParam = BbsParam.PARAM1;
                                break;
                            case 7:
                                bbsSearchParam = BbsParam.PARAM2;
                                break;
                            case 8:
                                bbsSearchParam = BbsParam.PARAM3;
                                break;
                            case 9:
                                bbsSearchParam = BbsParam.PARAM4;
                                break;
                            case 10:
                                bbsSearchParam = BbsParam.ATTACHMENT;
                                break;
                            case 11:
                                bbsSearchFragment.openSearchResult(BbsParam.WORD, bbsSearchSetting.stringValue);
                                return;
                            default:
                                return;
                        }
                        bbsSearchFragment.openSearchResult(bbsSearchParam, "");
                        return;
                    }
                case 2:
                    {
                        RecordAdapter adapter = (RecordAdapter) owner;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        CrossingSettingFragment crossingFragment = (CrossingSettingFragment) adapter.source;
                        // Types 11 and 13 carry their stored string into the search, types 1 to 10
                        // and 12 open with an empty value, and unknown types do nothing.
                        CrossingItem crossingItem = (CrossingItem) crossingFragment.getItems().get(position);
                        CrossingParam crossingParam;
                        switch (crossingItem.type) {
                            case 1:
                                crossingParam = CrossingParam.NOTICE;
                                break;
                            case 2:
                                crossingParam = CrossingParam.AREA;
                                break;
                            case 3:
                                crossingParam = CrossingParam.SEX;
                                break;
                            case 4:
                                crossingParam = CrossingParam.MIN_AGE;
                                break;
                            case 5:
                                crossingParam = CrossingParam.MIN_HEIGHT;
                                break;
                            case 6:
                                crossingParam = CrossingParam.PARAM1;
                                break;
                            case 7:
                                crossingParam = CrossingParam.PARAM2;
                                break;
                            case 8:
                                crossingParam = CrossingParam.PARAM3;
                                break;
                            case 9:
                                crossingParam = CrossingParam.PARAM4;
                                break;
                            case 10:
                                crossingParam = CrossingParam.ATTACHMENT;
                                break;
                            case 11:
                                crossingFragment.openSearch(CrossingParam.WORD, crossingItem.stringValue);
                                return;
                            case 12:
                                crossingParam = CrossingParam.SEND_MESSAGE_FLAG;
                                break;
                            case 13:
                                crossingFragment.openSearch(CrossingParam.MESSAGE, crossingItem.stringValue);
                                return;
                            default:
                                return;
                        }
                        crossingFragment.openSearch(crossingParam, "");
                        return;
                    }
                case 3:
                    {
                        // Launches the Play Billing purchase flow for the selected product.
                        RecordAdapter adapter = (RecordAdapter) owner;
                        int index = position;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        // In this branch adapter.items holds ProductId entries, indexed by the
                        // clicked position.
                        ProductId product = (ProductId) adapter.items.get(index);
                        Intrinsics.checkNotNullParameter(product, "productId");
                        // requireActivity throws if the fragment is detached, and the cast
                        // requires the host to be MainActivity.
                        MainActivity activity = (MainActivity) ((HomeListFragment) adapter.source).requireActivity();
                        String productId = product.productId;
                        Intrinsics.checkNotNullParameter(productId, "productId");
                        BillingManager billingClientLifecycle = activity.billingClientLifecycle;
                        // If the activity's billing manager is still null, this throws an
                        // uninitialized-property error instead of starting a purchase.
                        if (billingClientLifecycle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClientLifecycle");
                            throw null;
                        }
                        PushTokenViewModel viewModel = activity.getHomeViewModel();
                        viewModel.repository.getClass();
                        // The stored user id is the input from which the account identifier sent
                        // with the purchase is derived.
                        String uid = PrefsHelper.Companion.getString(viewModel.myApplication, "UID");
                        MessageDigest messageDigester = MessageDigest.getInstance("MD5");
                        byte[] bytes = uid.getBytes(Charsets.UTF_8);
                        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                        byte[] hash = messageDigester.digest(bytes);
                        // MD5 yields 16 bytes, and BigInteger(1, hash) reads them as a
                        // non-negative number, so toString(16) has no minus sign but drops leading
                        // zero digits.
                        String obfAccountId = new BigInteger(1, hash).toString(16);
                        Intrinsics.checkNotNullExpressionValue(obfAccountId, "BigInteger(1, md.digest(\u2026yteArray())).toString(16)");
                        // Padding restores the full 32 hex digits, for example a digest starting
                        // with byte 0x0a prints 31 digits and gets one '0' in front, so the same
                        // uid always gives the same fixed-length id.
                        String obfuscatedAccountId = StringsKt.padStart(obfAccountId, 32, '0');
                        Intrinsics.checkNotNullParameter(obfuscatedAccountId, "obfuscatedAccountId");
                        if (billingClientLifecycle.billingClient == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                            throw null;
                        }
                        // The product-details state maps product id to ProductDetails, and before
                        // it has loaded, or for an id it lacks, no details are found.
                        Map productDetailsMap = (Map) billingClientLifecycle.getProductDetailsState().getValue();
                        ProductDetails productDetails;
                        if (productDetailsMap != null) {
                            productDetails = (ProductDetails) productDetailsMap.get(productId);
                        } else {
                            productDetails = null;
                        }
                        int responseCode;
                        if (productDetails == null) {
                            // Any nonzero code falls through to the error dialog below, so a
                            // product without loaded details is reported as a billing error
                            // without calling the billing client.
                            responseCode = 100;
                        } else {
                            Intrinsics.checkNotNullParameter("obfuscatedAccountId: ".concat(obfuscatedAccountId), "message");
                            BillingFlowParams.ProductDetailsParams productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .build();
                            // Exactly one product is bought per flow, tagged with the hashed
                            // account id computed above.
                            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(Collections.singletonList(productDetailsParams))
                                    .setObfuscatedAccountId(obfuscatedAccountId)
                                    .build();
                            // The purchase outcome is not returned here; this result only reports
                            // whether the purchase flow could be launched.
                            BillingResult billingResult = billingClientLifecycle.billingClient.launchBillingFlow(activity, billingFlowParams);
                            Intrinsics.checkNotNullExpressionValue(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                            responseCode = billingResult.getResponseCode();
                            String debugMessage = billingResult.getDebugMessage();
                            Intrinsics.checkNotNullExpressionValue(debugMessage, "billingResult.debugMessage");
                            Intrinsics.checkNotNullParameter("launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage, "message");
                        }
                        // 0 is the Play Billing OK code, and any other value, including the 100
                        // set above, shows the error dialog with an empty tag.
                        if (responseCode != 0) {
                            // R.string.error_play_billing_message
                            String string = activity.getString(2131820706);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_play_billing_message)");
                            ErrorDialog.newInstance(string).show(activity.getSupportFragmentManager(), "");
                        }
                        return;
                    }
                case 4:
                    {
                        RecordAdapter adapter = (RecordAdapter) owner;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        SearchSettingFragment searchSettingFragment = (SearchSettingFragment) adapter.source;
                        // Here position indexes the fragment's searchSettings list.
                        SearchSetting searchSetting = (SearchSetting) searchSettingFragment.searchSettings.get(position);
                        SearchParam searchParam;
                        // These type codes follow their own order: 4 is MIN_HEIGHT, 5 to 8 map to
                        // PARAM3, PARAM1, PARAM4 and PARAM2 in that order, 10 is the word search
                        // with its stored string, and unknown types do nothing.
                        switch (searchSetting.type) {
                            case 1:
                                searchParam = SearchParam.SEX;
                                break;
                            case 2:
                                searchParam = SearchParam.MIN_AGE;
                                break;
                            case 3:
                                searchParam = SearchParam.AREA;
                                break;
                            case 4:
                                searchParam = SearchParam.MIN_HEIGHT;
                                break;
                            case 5:
                                searchParam = SearchParam.PARAM3;
                                break;
                            case 6:
                                searchParam = SearchParam.PARAM1;
                                break;
                            case 7:
                                searchParam = SearchParam.PARAM4;
                                break;
                            case 8:
                                searchParam = SearchParam.PARAM2;
                                break;
                            case 9:
                                searchParam = SearchParam.ATTACHMENT;
                                break;
                            case 10:
                                searchSettingFragment.openSearchFragment(SearchParam.WORD, searchSetting.stringValue);
                                return;
                            default:
                                return;
                        }
                        searchSettingFragment.openSearchFragment(searchParam, "");
                        return;
                    }
                case 5:
                    {
                        MixedUserAdapter adapter = (MixedUserAdapter) owner;
                        Intrinsics.checkNotNullParameter(adapter, "this$0");
                        // The adapter handles the page switch itself, with position as the page it
                        // receives.
                        adapter.onPageChanged(position);
                        return;
                    }
                default:
                    {
                        // Any kind outside 0 to 5 lands here, so the owner must then be the
                        // MainActivity.
                        MainActivity mainActivity = (MainActivity) owner;
                        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                        fragmentManager.getClass();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        int userId = position;
                        // Only the user id comes from position, every other profile field is the
                        // fixed literal shown, and bbsId 0 means no board post.
                        transaction.replace(R.id.container, userFragment(new UserProfile(userId, 0, null, null, 0, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                                false, false, false, 0.0, null, null, null, null, null, null, null, -2, 7), 0));
                        // Adding the transaction to the back stack lets Back return to the screen
                        // that was in the container before.
                        transaction.addToBackStack("");
                        transaction.commit();
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws, so this throw statement is never reached and only lets
            // the catch block end without a return.
            throw sneakyThrow(thrown);
        }
    }

    // The profile page of the given user (ARG_USER) for the given board post (ARG_BBS_ID, 0 for none).
    private static UserFragment userFragment(UserProfile user, int bbsId) {
        UserFragment fragment = new UserFragment();
        // bundleOf throws for a value type it cannot store, so UserProfile must be Parcelable or
        // Serializable for this to work.
        fragment.setArguments(BundleKt.bundleOf(new Pair("ARG_USER", user), new Pair("ARG_BBS_ID", bbsId)));
        return fragment;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked at run time and the original throwable
        // propagates with its own type and stack trace.
        throw (T) thrown;
    }
}

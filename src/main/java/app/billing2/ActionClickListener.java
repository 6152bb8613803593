package app.billing2;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import util.PrefsHelper;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.measurement.R1_2;

import j0.Q_2;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.billing.BillingManager;
import app.dialogs.RecordAdapter;
import app.dialogs.SerializedListDialog;
import app.sync.PushTokenViewModel;
import app.ui.BbsSearchFragment;
import app.ui.CrossingSettingFragment;
import app.ui.PostDetailAdapter;
import app.ui.PurchaseFragment;
import app.ui.SearchSettingFragment;

import model.BbsSearchParam;
import app.dto.BbsSearchSetting;
import app.dto.CrossingItem;
import app.dto.CrossingParam;
import app.dto.ProductId;
import app.dto.SearchParam;
import app.dto.SearchSetting;
import app.dto.UserProfile;

import net.melvodex.view.ui.MainActivity;

/**
 * One click listener shared by several lists; kind selects which owner type and action apply, and
 * position is the adapter row (or, for the default branch, a user id) captured when the listener
 * was bound.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int position;

    /**
     * The owner type must match kind: a mismatched pair fails with ClassCastException on the cast
     * inside onClick.
     */
    public ActionClickListener(Object owner, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Every branch is wrapped so checked exceptions, such as a missing MD5 digest, surface
        // unchecked through sneakyThrow instead of being declared on onClick.
        try {
            switch (kind) {
                case 0:
                    {
                        RecordAdapter adapter = (RecordAdapter) owner;
                        R3.h_2.f(adapter, "this$0");
                        SerializedListDialog listDialog = (SerializedListDialog) adapter.dialog;
                        Dialog dialog2 = listDialog.dialog2;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        // The request key defaults to an empty string, and a blank key means no
                        // caller is listening, so no result is posted.
                        String string = listDialog.R().getString("ARG_REQUEST_KEY", "");
                        R3.h_2.e(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                        // The dialog is dismissed before the blank check so it closes even when no
                        // result is delivered.
                        if (!Z3.n_2.H(string)) {
                            String requestKey = listDialog.R().getString("ARG_REQUEST_KEY", "");
                            R3.h_2.e(requestKey, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
                            Integer selected = position;
                            // The selected row index is returned to the listener registered under
                            // the request key, under the key RESULT_SELECTED_KEY.
                            H0.a_2.C(listDialog, requestKey, G4.d_2.b(new F3.g_2("RESULT_SELECTED_KEY", selected)));
                        }
                        return;
                    }
                case 1:
                    {
                        PostDetailAdapter adapter = (PostDetailAdapter) owner;
                        R3.h_2.f(adapter, "this$0");
                        BbsSearchFragment bbsSearchFragment = (BbsSearchFragment) adapter.bbsSearchFragment;
                        // position indexes the fragment's settings list directly, so the list must
                        // not change between binding and click or the wrong row, or an
                        // IndexOutOfBoundsException, results.
                        BbsSearchSetting bbsSearchSetting = (BbsSearchSetting) bbsSearchFragment.settings.get(position);
                        BbsSearchParam bbsSearchParam;
                        // Setting types map one to one onto search parameters; only the free word
                        // type carries its own text, all others open the result with an empty
                        // value, and unknown types do nothing.
                        switch (bbsSearchSetting.type) {
                            case 1:
                                bbsSearchParam = BbsSearchParam.SEX;
                                break;
                            case 2:
                                bbsSearchParam = BbsSearchParam.MIN_AGE;
                                break;
                            case 3:
                                bbsSearchParam = BbsSearchParam.AREA;
                                break;
                            case 4:
                                bbsSearchParam = BbsSearchParam.CATEGORY_ID;
                                break;
                            case 5:
                                bbsSearchParam = BbsSearchParam.MIN_HEIGHT;
                                break;
                            case 6:
                                bbsSearchParam = BbsSearchParam.PARAM1;
                                break;
                            case 7:
                                bbsSearchParam = BbsSearchParam.PARAM2;
                                break;
                            case 8:
                                bbsSearchParam = BbsSearchParam.PARAM3;
                                break;
                            case 9:
                                bbsSearchParam = BbsSearchParam.PARAM4;
                                break;
                            case 10:
                                bbsSearchParam = BbsSearchParam.ATTACHMENT;
                                break;
                            case 11:
                                bbsSearchFragment.openSearchResult(BbsSearchParam.WORD, bbsSearchSetting.stringValue);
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
                        R3.h_2.f(adapter, "this$0");
                        CrossingSettingFragment crossingFragment = (CrossingSettingFragment) adapter.dialog;
                        CrossingItem crossingItem = (CrossingItem) crossingFragment.items.get(position);
                        CrossingParam crossingParam;
                        // Crossing item types 11 and 13 pass the item's text (word and message);
                        // every other known type passes an empty value, and unlisted types are
                        // ignored.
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
                        R3.h_2.f(adapter, "this$0");
                        ProductId product = (ProductId) adapter.items.get(index);
                        R3.h_2.f(product, "productId");
                        MainActivity activity = (MainActivity) ((PurchaseFragment) adapter.dialog).Q();
                        String productId = product.productId;
                        R3.h_2.f(productId, "productId");
                        // Both the billing manager and its client are required; a null here throws
                        // at once rather than silently dropping the purchase.
                        BillingManager billingClientLifecycle = activity.billingClientLifecycle;
                        if (billingClientLifecycle == null) {
                            R3.h_2.l("billingClientLifecycle");
                            throw null;
                        }
                        PushTokenViewModel viewModel = activity.getHomeViewModel();
                        viewModel.repository.getClass();
                        // The account id sent to Play is derived from the stored UID, never the
                        // raw UID, so the same user always maps to the same opaque id.
                        String uid = PrefsHelper.getString(viewModel.application, "UID");
                        MessageDigest messageDigester = MessageDigest.getInstance("MD5");
                        byte[] bytes = uid.getBytes(Z3.a_2.a);
                        R3.h_2.e(bytes, "getBytes(...)");
                        byte[] hash = messageDigester.digest(bytes);
                        // BigInteger hex drops leading zeros, so a digest starting with 0x0f
                        // yields 31 characters; the next call normalizes it to a 32-character
                        // form.
                        String obfAccountId = new BigInteger(1, hash).toString(16);
                        R3.h_2.e(obfAccountId, "BigInteger(1, md.digest(\u2026yteArray())).toString(16)");
                        String obfuscatedAccountId = Z3.f_2.V(obfAccountId, 32);
                        R3.h_2.f(obfuscatedAccountId, "obfuscatedAccountId");
                        if (billingClientLifecycle.billingClient == null) {
                            R3.h_2.l("billingClient");
                            throw null;
                        }
                        // Product details come from the cached state; if they are not loaded yet
                        // or the id is unknown the flow is skipped and 100 is used as a local
                        // failure code.
                        Map productDetailsMap = (Map) billingClientLifecycle.productDetailsState.d();
                        G0.h_2 productDetails;
                        if (productDetailsMap != null) {
                            productDetails = (G0.h_2) productDetailsMap.get(productId);
                        } else {
                            productDetails = null;
                        }
                        int responseCode;
                        // 100 is outside the billing response codes handled below, so it always
                        // reaches the error dialog path.
                        if (productDetails == null) {
                            responseCode = 100;
                        } else {
                            R3.h_2.f("obfuscatedAccountId: ".concat(obfuscatedAccountId), "message");
                            R1_2 paramsBuilder = new R1_2(5, false);
                            paramsBuilder.b = productDetails;
                            // Only the first offer token is used; subscriptions without an offer
                            // token are rejected by the check below.
                            if (productDetails.a() != null) {
                                productDetails.a().getClass();
                                String offerToken = productDetails.a().c;
                                if (offerToken != null) {
                                    paramsBuilder.c = offerToken;
                                }
                            }
                            G0.h_2 builderDetails = (G0.h_2) paramsBuilder.b;
                            if (builderDetails == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            // A subscription product needs an offer token; one-time products may
                            // omit it.
                            if (builderDetails.h != null && (String) paramsBuilder.c == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            List paramsList = G4.d_2.r(new G0.b_2(paramsBuilder));
                            ArrayList productParamsList = new ArrayList<>(paramsList);
                            boolean hasProducts = !productParamsList.isEmpty();
                            if (!hasProducts) {
                                throw new IllegalArgumentException("Details of the products must be provided.");
                            }
                            G0.b_2 firstParams = (G0.b_2) productParamsList.get(0);
                            // Every entry must be non-null, and each after the first must share
                            // the first entry's product type unless it is a play_pass_subs
                            // product.
                            for (int i = 0; i < productParamsList.size(); i++) {
                                G0.b_2 params = (G0.b_2) productParamsList.get(i);
                                if (params == null) {
                                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                }
                                if (i != 0) {
                                    G0.h_2 details = params.a;
                                    if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                                        throw new IllegalArgumentException("All products should have same ProductType.");
                                    }
                                }
                            }
                            String packageName = firstParams.a.b.optString("packageName");
                            // Package names must match across entries, except when either side is
                            // a play_pass_subs product.
                            for (G0.b_2 params : (ArrayList<G0.b_2>) productParamsList) {
                                if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                        && !packageName.equals(params.a.b.optString("packageName"))) {
                                    throw new IllegalArgumentException("All products must have the same package name.");
                                }
                            }
                            G0.c_2 flowParams = new G0.c_2();
                            // Records whether the first product carries a package name; a true
                            // value counts as an extra parameter below and requires the client's
                            // extra-params support.
                            flowParams.a = hasProducts && !((G0.b_2) productParamsList.get(0)).a.b.optString("packageName").isEmpty();
                            flowParams.b = null;
                            flowParams.c = null;
                            // No old purchase and no external transaction id are supplied, so this
                            // check never fails here; it keeps the rule that the two may not both
                            // be given.
                            int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                            boolean hasOriginalTransactionId = !TextUtils.isEmpty(null);
                            if (hasOldPurchase != 0 && hasOriginalTransactionId) {
                                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                            }
                            // Replacement parameters are left empty: no old token, mode 0 and no
                            // external id, so no proration or replacement keys are written to the
                            // bundle.
                            D4.i updateParams = new D4.i(2);
                            updateParams.d = null;
                            updateParams.b = 0;
                            updateParams.c = null;
                            flowParams.d = updateParams;
                            flowParams.f = new ArrayList<>();
                            flowParams.g = false;
                            flowParams.e = com.google.android.gms.internal.play_billing.e_2.s(productParamsList);
                            G0.a_2 client = billingClientLifecycle.billingClient;
                            if (client == null) {
                                R3.h_2.l("billingClient");
                                throw null;
                            }
                            G0.d_2 billingResult;
                            launch: {
                                // Without a purchases listener the flow cannot report its result,
                                // so it fails with code 12 before checking the connection.
                                if (client.d != null && (BillingManager) client.d.c != null) {
                                    // A disconnected client fails with log code 2 and the result
                                    // is passed to the client's callback.
                                    if (client.b()) {
                                        ArrayList skuDetailsList = new ArrayList<>();
                                        skuDetailsList.addAll(flowParams.f);
                                        com.google.android.gms.internal.play_billing.e_2 detailsParams = flowParams.e;
                                        Iterator skuIterator = skuDetailsList.iterator();
                                        g4.o_2.j(skuIterator.hasNext() ? skuIterator.next() : null);
                                        com.google.android.gms.internal.play_billing.c_2 paramsIterator = (com.google.android.gms.internal.play_billing.c_2) detailsParams.iterator();
                                        G0.b_2 launchParams = (G0.b_2) (paramsIterator.hasNext() ? paramsIterator.next() : null);
                                        G0.h_2 launchDetails = launchParams.a;
                                        String skuId = launchDetails.c;
                                        String skuType = launchDetails.d;
                                        // Subscription purchases need feature support reported by
                                        // the connected client.
                                        if (skuType.equals("subs") && !client.i) {
                                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                    "Current client doesn't support subscriptions.");
                                            billingResult = G0.t_2.j;
                                            client.g(G0.r_2.a(9, 2, billingResult));
                                            client.d(billingResult);
                                        } else {
                                            D4.i subscriptionUpdate;
                                            int logCode;
                                            // Any extra field, including a package-name flag,
                                            // needs the extended buy-intent API; older clients
                                            // fail with log code 18.
                                            if ((flowParams.b != null || flowParams.c != null || (String) (subscriptionUpdate = flowParams.d).c != null
                                                    || subscriptionUpdate.b != 0 || flowParams.a || flowParams.g) && !client.k) {
                                                com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                        "Current client doesn't support extra params for buy intent.");
                                                billingResult = G0.t_2.e;
                                                logCode = 18;
                                                client.g(G0.r_2.a(logCode, 2, billingResult));
                                                client.d(billingResult);
                                            } else {
                                                reportError: {
                                                    int errorCode;
                                                    if (skuDetailsList.size() > 1 && !client.o) {
                                                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                                "Current client doesn't support multi-item purchases.");
                                                        billingResult = G0.t_2.k;
                                                        errorCode = 19;
                                                    } else {
                                                        // ProductDetails-based purchases need client
                                                        // support; an empty params list skips this
                                                        // requirement.
                                                        if (detailsParams.isEmpty() || client.p) {
                                                            Future future;
                                                            int failureLogCode;
                                                            // Clients with extra-params support get the full
                                                            // bundle call; others fall back to the plain buy
                                                            // intent with log code 80 on failure.
                                                            if (client.k) {
                                                                boolean enablePendingPurchases = client.l;
                                                                client.t.getClass();
                                                                client.t.getClass();
                                                                boolean enableAlternativeBilling = client.u;
                                                                String libraryVersion = client.b;
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                                int prorationMode = flowParams.d.b;
                                                                if (prorationMode != 0) {
                                                                    bundle.putInt("prorationMode", prorationMode);
                                                                }
                                                                if (!TextUtils.isEmpty(flowParams.b)) {
                                                                    bundle.putString("accountId", flowParams.b);
                                                                }
                                                                if (!TextUtils.isEmpty(flowParams.c)) {
                                                                    bundle.putString("obfuscatedProfileId", flowParams.c);
                                                                }
                                                                if (flowParams.g) {
                                                                    bundle.putBoolean("isOfferPersonalizedByDeveloper",
                                                                            true);
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    List skusToReplace = Arrays.asList(new String[]{null});
                                                                    bundle.putStringArrayList("skusToReplace",
                                                                            new ArrayList<>(skusToReplace));
                                                                }
                                                                if (!TextUtils.isEmpty((String) flowParams.d.d)) {
                                                                    bundle.putString("oldSkuPurchaseToken",
                                                                            (String) flowParams.d.d);
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putString("oldSkuPurchaseId", null);
                                                                }
                                                                if (!TextUtils.isEmpty((String) flowParams.d.c)) {
                                                                    bundle.putString("originalExternalTransactionId",
                                                                            (String) flowParams.d.c);
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putString("paymentsPurchaseParams", null);
                                                                }
                                                                if (enablePendingPurchases) {
                                                                    bundle.putBoolean("enablePendingPurchases", true);
                                                                }
                                                                if (enableAlternativeBilling) {
                                                                    bundle.putBoolean("enableAlternativeBilling", true);
                                                                }
                                                                if (!skuDetailsList.isEmpty()) {
                                                                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    new ArrayList<>();
                                                                    Iterator detailsIterator = skuDetailsList.iterator();
                                                                    if (detailsIterator.hasNext()) {
                                                                        g4.o_2.j(detailsIterator.next());
                                                                        throw null;
                                                                    }
                                                                    if (!skuDetailsTokens.isEmpty()) {
                                                                        bundle.putStringArrayList("skuDetailsTokens",
                                                                                skuDetailsTokens);
                                                                    }
                                                                    if (skuDetailsList.size() > 1) {
                                                                        int additionalCount = skuDetailsList.size() - 1;
                                                                        ArrayList<String> additionalSkus = new ArrayList<>(additionalCount);
                                                                        int size = skuDetailsList.size();
                                                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(size
                                                                                - 1);
                                                                        if (1 < skuDetailsList.size()) {
                                                                            g4.o_2.j(skuDetailsList.get(1));
                                                                            throw null;
                                                                        }
                                                                        bundle.putStringArrayList("additionalSkus",
                                                                                additionalSkus);
                                                                        bundle.putStringArrayList("additionalSkuTypes",
                                                                                additionalSkuTypes);
                                                                    }
                                                                } else {
                                                                    // Each product contributes its offer token; details
                                                                    // tokens and serialized doc ids are added only when
                                                                    // present, and products after the first become
                                                                    // additional SKUs, e.g. three products give two
                                                                    // additional entries.
                                                                    int additionalCount = detailsParams.size() - 1;
                                                                    ArrayList<String> additionalSkus = new ArrayList<>(additionalCount);
                                                                    int typeCount = detailsParams.size() - 1;
                                                                    ArrayList<String> additionalSkuTypes = new ArrayList<>(typeCount);
                                                                    ArrayList<String> detailsTokens = new ArrayList<>();
                                                                    ArrayList<String> offerIdTokens = new ArrayList<>();
                                                                    ArrayList<String> serializedDocIds = new ArrayList<>();
                                                                    for (int i = 0; i < detailsParams.size(); i++) {
                                                                        G0.b_2 itemParams = (G0.b_2) detailsParams.get(i);
                                                                        G0.h_2 itemDetails = itemParams.a;
                                                                        if (!itemDetails.f.isEmpty()) {
                                                                            detailsTokens.add(itemDetails.f);
                                                                        }
                                                                        offerIdTokens.add(itemParams.b);
                                                                        if (!TextUtils.isEmpty(itemDetails.g)) {
                                                                            serializedDocIds.add(itemDetails.g);
                                                                        }
                                                                        if (i > 0) {
                                                                            additionalSkus.add(((G0.b_2) detailsParams.get(i)).a.c);
                                                                            additionalSkuTypes.add(((G0.b_2) detailsParams.get(i)).a.d);
                                                                        }
                                                                    }
                                                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST",
                                                                            offerIdTokens);
                                                                    if (!detailsTokens.isEmpty()) {
                                                                        bundle.putStringArrayList("skuDetailsTokens",
                                                                                detailsTokens);
                                                                    }
                                                                    if (!serializedDocIds.isEmpty()) {
                                                                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST",
                                                                                serializedDocIds);
                                                                    }
                                                                    if (!additionalSkus.isEmpty()) {
                                                                        bundle.putStringArrayList("additionalSkus",
                                                                                additionalSkus);
                                                                        bundle.putStringArrayList("additionalSkuTypes",
                                                                                additionalSkuTypes);
                                                                    }
                                                                }
                                                                // Offer-id tokens need a newer client; without it
                                                                // the flow fails with code 21 before any request is
                                                                // sent.
                                                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")
                                                                        && !client.m) {
                                                                    billingResult = G0.t_2.l;
                                                                    client.g(G0.r_2.a(21, 2, billingResult));
                                                                    client.d(billingResult);
                                                                    break launch;
                                                                }
                                                                int hasPackageName;
                                                                if (!TextUtils.isEmpty(launchParams.a.b.optString("packageName"))) {
                                                                    bundle.putString("skuPackageName",
                                                                            launchParams.a.b.optString("packageName"));
                                                                    hasPackageName = 1;
                                                                } else {
                                                                    hasPackageName = 0;
                                                                }
                                                                if (!TextUtils.isEmpty(null)) {
                                                                    bundle.putString("accountName", null);
                                                                }
                                                                // A PROXY_PACKAGE extra on the launching intent is
                                                                // forwarded with its version, or a fixed marker when
                                                                // that package is not installed.
                                                                Intent intent = activity.getIntent();
                                                                if (intent == null) {
                                                                    com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                                            "Activity's intent is null.");
                                                                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                                    bundle.putString("proxyPackage", proxyPackage);
                                                                    try {
                                                                        bundle.putString("proxyPackageVersion",
                                                                                client.e.getPackageManager()
                                                                                .getPackageInfo(proxyPackage, 0).versionName);
                                                                    } catch (PackageManager.NameNotFoundException notFound) {
                                                                        bundle.putString("proxyPackageVersion",
                                                                                "package not found");
                                                                    }
                                                                }
                                                                // The request API level follows client support: 17
                                                                // for ProductDetails, 15 when a package name is
                                                                // sent, 9 with pending purchases, else 6.
                                                                int apiVersion = client.p && !detailsParams.isEmpty() ? 17
                                                                        : client.n && hasPackageName != 0 ? 15 : client.l ? 9 : 6;
                                                                // The request runs on the client's executor with a
                                                                // 5000 ms limit; a null future means it could not be
                                                                // scheduled and yields log code 25.
                                                                future = client.f(new G0.n_2(client, apiVersion, skuId, skuType, flowParams, bundle),
                                                                        5000L, null, client.c);
                                                                failureLogCode = 78;
                                                            } else {
                                                                future = client.f(new G0.m_2(client, skuId, skuType, 3), 5000L, null,
                                                                        client.c);
                                                                failureLogCode = 80;
                                                            }
                                                            Exception launchError;
                                                            timedOut: {
                                                                try {
                                                                    Bundle response;
                                                                    try {
                                                                        if (future == null) {
                                                                            billingResult = G0.t_2.h;
                                                                            client.g(G0.r_2.a(25, 2, billingResult));
                                                                            client.d(billingResult);
                                                                            break launch;
                                                                        }
                                                                        // Waits at most 5000 ms; a timeout or cancellation
                                                                        // is reported as log code 4, any other exception as
                                                                        // log code 5.
                                                                        response = (Bundle) future.get(5000L,
                                                                                TimeUnit.MILLISECONDS);
                                                                        int buyResponseCode = com.google.android.gms.internal.play_billing.o_2.a("BillingClient",
                                                                                response);
                                                                        String debugMessage = com.google.android.gms.internal.play_billing.o_2.c("BillingClient",
                                                                                response);
                                                                        if (buyResponseCode != 0) {
                                                                            com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                                                    "Unable to buy item, Error response code: "
                                                                                    + buyResponseCode);
                                                                            billingResult = G0.t_2.a(debugMessage, buyResponseCode);
                                                                            // A non-zero buy response is passed back with its
                                                                            // debug message; log code 23 is used because a
                                                                            // response was received.
                                                                            client.g(G0.r_2.a(response != null ? 23 : failureLogCode, 2, billingResult));
                                                                            client.d(billingResult);
                                                                            break launch;
                                                                        }
                                                                    } catch (TimeoutException | CancellationException caught) {
                                                                        launchError = caught;
                                                                        break timedOut;
                                                                    }
                                                                    try {
                                                                        if (false) {
                                                                            throw (TimeoutException) null;
                                                                        }
                                                                        // The returned BUY_INTENT is launched through the
                                                                        // proxy activity, which reports the purchase result
                                                                        // back to the client.
                                                                        Intent intent = new Intent(activity,
                                                                                ProxyBillingActivity.class);
                                                                        intent.putExtra("BUY_INTENT",
                                                                                (PendingIntent) response.getParcelable("BUY_INTENT"));
                                                                        activity.startActivity(intent);
                                                                    } catch (TimeoutException | CancellationException caught) {
                                                                        launchError = caught;
                                                                        break timedOut;
                                                                    }
                                                                } catch (Exception caught) {
                                                                    com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                                                            "Exception while launching billing flow. Try to reconnect",
                                                                            caught);
                                                                    billingResult = G0.t_2.h;
                                                                    logCode = 5;
                                                                    break reportError;
                                                                }
                                                                // Reaching here means the purchase UI was started,
                                                                // so the result is the success result.
                                                                billingResult = G0.t_2.g;
                                                                break launch;
                                                            }
                                                            com.google.android.gms.internal.play_billing.o_2.f("BillingClient",
                                                                    "Time out while launching billing flow. Try to reconnect",
                                                                    launchError);
                                                            billingResult = G0.t_2.i;
                                                            logCode = 4;
                                                            break reportError;
                                                        }
                                                        com.google.android.gms.internal.play_billing.o_2.e("BillingClient",
                                                                "Current client doesn't support purchases with ProductDetails.");
                                                        billingResult = G0.t_2.m;
                                                        errorCode = 20;
                                                    }
                                                    client.g(G0.r_2.a(errorCode, 2, billingResult));
                                                    client.d(billingResult);
                                                    break launch;
                                                }
                                                client.g(G0.r_2.a(logCode, 2, billingResult));
                                                client.d(billingResult);
                                            }
                                        }
                                    } else {
                                        billingResult = G0.t_2.h;
                                        client.g(G0.r_2.a(2, 2, billingResult));
                                        client.d(billingResult);
                                    }
                                } else {
                                    billingResult = G0.t_2.o;
                                    client.g(G0.r_2.a(12, 2, billingResult));
                                }
                            }
                            R3.h_2.e(billingResult, "billingClient.launchBill\u2026ivity, billingFlowParams)");
                            responseCode = billingResult.b;
                            String debugMessage = billingResult.c;
                            R3.h_2.e(debugMessage, "billingResult.debugMessage");
                            R3.h_2.f("launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage, "message");
                        }
                        // Any non-zero code, including the local 100, shows the billing error
                        // dialog.
                        if (responseCode != 0) {
                            // R.string.error_play_billing_message
                            String string = activity.getString(2131820706);
                            R3.h_2.e(string, "getString(R.string.error_play_billing_message)");
                            G4.l_2.r(string).b0(activity.x(), "");
                        }
                        return;
                    }
                case 4:
                    {
                        RecordAdapter adapter = (RecordAdapter) owner;
                        R3.h_2.f(adapter, "this$0");
                        SearchSettingFragment searchSettingFragment = (SearchSettingFragment) adapter.dialog;
                        // Search setting types map in a different order from the BBS and crossing
                        // lists; type 10 is the free word entry.
                        SearchSetting searchSetting = (SearchSetting) searchSettingFragment.settings.get(position);
                        SearchParam searchParam;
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
                        // position is passed as a page index.
                        MixedUserAdapter adapter = (MixedUserAdapter) owner;
                        R3.h_2.f(adapter, "this$0");
                        adapter.onPageChanged(position);
                        return;
                    }
                default:
                    {
                        // For the default kind, position holds a user id, not a row, and is used
                        // to open that user's profile.
                        MainActivity mainActivity = (MainActivity) owner;
                        R3.h_2.f(mainActivity, "this$0");
                        Q_2 fragmentManager = mainActivity.x();
                        fragmentManager.getClass();
                        j0.a_2 transaction = new j0.a_2(fragmentManager);
                        int userId = position;
                        // All other profile fields are placeholders; only the id identifies the
                        // user to show.
                        transaction.i(X2.v0_2.q(new UserProfile(userId, 0, null, null, 0, null, null, null, null, null, null, 0, 0, 0, 0, 0,
                                false, false, false, 0.0, null, null, null, null, null, null, null, -2, 7), 0));
                        // Added to the back stack so Back returns to the previous screen.
                        transaction.c("");
                        // Committed without state loss allowance, so clicking after the activity
                        // saved its state throws.
                        transaction.e(false);
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Immutable outcome of a purchase: the billing library's Purchase object together with integer
 * point and coin figures and a first-purchase flag. Equality compares the Purchase with Kotlin's
 * null-tolerant check and the numbers directly. The hash folds the same five values in the same
 * order.
 */
package app.dto;

import com.android.billingclient.api.Purchase;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResult {
    public final Purchase purchase;
    public final int addPoint;
    public final int resultPoint;
    public final int resultCoin;
    public final boolean isFirstPurchase;


    /**
     * Arguments are stored unchanged; nothing here checks purchase for null or the numbers for
     * range.
     */
    public PurchaseResult(Purchase purchase, int addPoint, int resultPoint, int resultCoin, boolean isFirstPurchase) {
        this.purchase = purchase;
        this.addPoint = addPoint;
        this.resultPoint = resultPoint;
        this.resultCoin = resultCoin;
        this.isFirstPurchase = isFirstPurchase;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PurchaseResult)) return false;

        PurchaseResult result = (PurchaseResult) o;

        if (!Intrinsics.areEqual(purchase, result.purchase)) return false;
        if (addPoint != result.addPoint) return false;
        if (resultPoint != result.resultPoint) return false;
        if (resultCoin != result.resultCoin) return false;
        return isFirstPurchase == result.isFirstPurchase;
    }

    @Override
    public final int hashCode() {
        // hashCode dereferences purchase directly, so it requires a non-null purchase even though
        // equals tolerates null.
        int result = purchase.hashCode();
        result = 31 * result + addPoint;
        result = 31 * result + resultPoint;
        result = 31 * result + resultCoin;
        // The boolean folds in as 1 or 0, and int overflow in the running product simply wraps.
        result = 31 * result + (isFirstPurchase ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "PurchaseResult(" +
                "purchase=" + purchase +
                ", addPoint=" + addPoint +
                ", resultPoint=" + resultPoint +
                ", resultCoin=" + resultCoin +
                ", isFirstPurchase=" + isFirstPurchase +
                ')';
    }
}

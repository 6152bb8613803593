/*
 * Immutable pair of a product identifier and a banner link, both required to be non-null; two
 * instances are equal only when both strings match.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ProductId {
    public final String productId;
    public final String bannerUrl;

    public ProductId(String productId, String bannerUrl) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        // Both checks run before any assignment, so a null in either argument throws and no
        // instance is created.
        Intrinsics.checkNotNullParameter(bannerUrl, "bannerUrl");
        this.productId = productId;
        this.bannerUrl = bannerUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProductId)) {
            return false;
        }
        final ProductId other = (ProductId)o;
        if (!Intrinsics.areEqual(this.productId, other.productId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bannerUrl, other.bannerUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Order matters, because swapping the two strings generally changes the hash. Example: "a"
        // then "b" gives 97 * 31 + 98 = 3105, while "b" then "a" gives 3135.
        return this.productId.hashCode() * 31 + this.bannerUrl.hashCode();
    }

    @Override
    public final String toString() {
        return "ProductId(productId=" + this.productId + ", bannerUrl=" + this.bannerUrl + ')';
    }
}

/*
 * Immutable pair of a category number and a name, compared and hashed on both, so two instances
 * with the same id but different names stay distinct.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;

public final class BbsCategory {
    public final int categoryId;
    public final String categoryName;

    /**
     * Arguments arrive name first and id second, the reverse of the field order; the differing
     * types stop a swapped call from compiling.
     */
    public BbsCategory(String categoryName, int categoryId) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.categoryId = categoryId;
        this.categoryName = categoryName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BbsCategory)) {
            return false;
        }
        final BbsCategory other = (BbsCategory)o;
        if (this.categoryId != other.categoryId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.categoryName, other.categoryName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with name "a" gives 2 * 31 + 97 = 159.
        return Integer.hashCode(this.categoryId) * 31 + this.categoryName.hashCode();
    }

    @Override
    public final String toString() {
        return "BbsCategory(categoryId=" + this.categoryId + ", categoryName=" + this.categoryName + ')';
    }
}

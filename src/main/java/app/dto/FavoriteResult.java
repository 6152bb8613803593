/*
 * Immutable pair of flags recording whether a favorite was added or removed, compared and hashed
 * on both flags.
 */
package app.dto;

public final class FavoriteResult {

    public final boolean isAdd;

    public final boolean isRemove;

    // Bit 1 of defaultMask defaults isAdd, bit 2 defaults isRemove.
    public FavoriteResult(int defaultMask, boolean isAdd, boolean isRemove) {
        // Masked parameters are overwritten before the fields are set. With mask 3 both flags end
        // false whatever was passed, and with mask 1 and isRemove true the result is (false,
        // true).
        isAdd = (defaultMask & 1) != 0 ? false : isAdd;
        isRemove = (defaultMask & 2) != 0 ? false : isRemove;
        this.isAdd = isAdd;
        this.isRemove = isRemove;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FavoriteResult)) {
            return false;
        }
        FavoriteResult favoriteResult = (FavoriteResult) obj;
        return this.isAdd == favoriteResult.isAdd && this.isRemove == favoriteResult.isRemove;
    }

    @Override
    public final int hashCode() {
        // Booleans count as 1 or 0, and isAdd is weighted by 31. So (true, false) hashes to 31 and
        // (false, true) to 1, which keeps the two one-flag cases apart.
        int addHash = this.isAdd ? 1 : 0;
        int hash = addHash * 31;
        int removeHash = this.isRemove ? 1 : 0;
        return hash + removeHash;
    }

    @Override
    public final String toString() {
        return "FavoriteResult(isAdd=" + this.isAdd + ", isRemove=" + this.isRemove + ")";
    }
}

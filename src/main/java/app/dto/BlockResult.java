/*
 * Immutable single-flag result; two instances are equal exactly when their flags match.
 */
package app.dto;

public final class BlockResult {
    public final boolean isBlock;

    public BlockResult(boolean isBlock) {
        this.isBlock = isBlock;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BlockResult)) {
            return false;
        }
        final BlockResult other = (BlockResult)o;
        if (this.isBlock != other.isBlock) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for true and 0 for false, consistent with equals, which compares only this
        // flag.
        return this.isBlock ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "BlockResult(isBlock=" + this.isBlock + ')';
    }
}

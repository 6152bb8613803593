/*
 * Immutable wrapper for a single show flag; equality, hash and text form all come from that flag
 * alone.
 */
package app.dto;

public final class NewsWindow {
    public final boolean isShow;

    public NewsWindow(boolean isShow) {
        this.isShow = isShow;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NewsWindow)) {
            return false;
        }
        final NewsWindow other = (NewsWindow)o;
        if (this.isShow != other.isShow) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when the flag is true and 0 otherwise, consistent with equals.
        return this.isShow ? 1 : 0;
    }

    @Override
    public final String toString() {
        return "NewsWindow(isShow=" + this.isShow + ')';
    }
}

/*
 * Immutable wrapper around one non-null URL string; equality, hash and text form all come from
 * that string.
 */
package app.dto;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

public final class InformalPaymentUrl {

    public final String informalPaymentUrl;

    public InformalPaymentUrl(String informalPaymentUrl) {
        // Null is rejected here, which lets hashCode call the string's hashCode directly.
        Intrinsics.checkNotNullParameter(informalPaymentUrl, "informalPaymentUrl");
        this.informalPaymentUrl = informalPaymentUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InformalPaymentUrl)) {
            return false;
        }
        return Intrinsics.areEqual(this.informalPaymentUrl, ((InformalPaymentUrl) obj).informalPaymentUrl);
    }

    @Override
    public final int hashCode() {
        return this.informalPaymentUrl.hashCode();
    }

    @Override
    public final String toString() {
        // The text form is the prefix, then the URL, then a closing parenthesis, built through
        // StringBuilders.appendAndClose.
        return StringBuilders.appendAndClose(new StringBuilder("InformalPaymentUrl(informalPaymentUrl="), this.informalPaymentUrl, ")");
    }
}

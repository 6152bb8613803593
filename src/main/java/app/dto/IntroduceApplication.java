/*
 * Immutable entry made of a package name, a message and an application URL, each required to be
 * non-null. Two entries are equal only when all three strings match. The hash and the text form
 * cover the same three fields in the same order.
 */
package app.dto;

import hashing.HashCodes;
import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

public final class IntroduceApplication {

    public final String packageName;

    public final String message;

    public final String applicationUrl;

    public IntroduceApplication(String packageName, String message, String applicationUrl) {
        // Every argument is checked before any field is set, so a null in any position throws and
        // no partly filled object is produced.
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(applicationUrl, "applicationUrl");
        this.packageName = packageName;
        this.message = message;
        this.applicationUrl = applicationUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroduceApplication)) {
            return false;
        }
        IntroduceApplication introduceApplication = (IntroduceApplication) obj;
        return Intrinsics.areEqual(this.packageName, introduceApplication.packageName) && Intrinsics.areEqual(this.message, introduceApplication.message) && Intrinsics.areEqual(this.applicationUrl, introduceApplication.applicationUrl);
    }

    @Override
    public final int hashCode() {
        // The package name's hash is weighted by 31 and passed with the message to
        // HashCodes.combine, and the URL's hash is then added unweighted. Because each field sits
        // in a fixed place in this sum, field order shapes the result.
        return this.applicationUrl.hashCode() + HashCodes.combine(this.message, this.packageName.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IntroduceApplication(packageName=");
        sb.append(this.packageName);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", applicationUrl=");
        return StringBuilders.appendAndClose(sb, this.applicationUrl, ")");
    }
}

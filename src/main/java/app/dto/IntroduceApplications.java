/*
 * Immutable reference to a list of IntroduceApplication entries; equality and hash follow the
 * list's own equals and hashCode, which compare elements in order.
 */
package app.dto;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class IntroduceApplications {

    public final List<IntroduceApplication> introduceApplications;

    /**
     * The list passed in is stored as it is, so later changes made through the caller's reference
     * show up in this object.
     */
    public IntroduceApplications(ArrayList arrayList) {
        this.introduceApplications = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntroduceApplications)) {
            return false;
        }
        return Intrinsics.areEqual(this.introduceApplications, ((IntroduceApplications) obj).introduceApplications);
    }

    @Override
    public final int hashCode() {
        return this.introduceApplications.hashCode();
    }

    @Override
    public final String toString() {
        return "IntroduceApplications(introduceApplications=" + this.introduceApplications + ")";
    }
}

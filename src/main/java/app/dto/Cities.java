/*
 * Immutable holder of a raw map, compared and hashed by the map's content through the map's own
 * equals and hashCode.
 */
package app.dto;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Cities {
    public final Map cities;

    public Cities() {
        // The no-argument form delegates with Kotlin's empty map, so cities is never null and
        // hashCode works on a default instance.
        this(kotlin.collections.MapsKt.emptyMap());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Cities)) {
            return false;
        }
        final Cities other = (Cities)o;
        if (!Intrinsics.areEqual(this.cities, other.cities)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.cities.hashCode();
    }

    @Override
    public final String toString() {
        return "Cities(cities=" + this.cities + ')';
    }

    public Cities(Map cities) {
        Intrinsics.checkNotNullParameter(cities, "cities");
        this.cities = cities;
    }
}

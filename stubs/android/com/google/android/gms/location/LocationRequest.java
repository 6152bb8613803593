// Stand-in for Play services location's LocationRequest (see FusedLocationProviderClient): the
// interval, priority and minimum update interval the app sets through its Builder.
package com.google.android.gms.location;

public final class LocationRequest {
    private final long intervalMillis;
    private final int priority;
    private final long minUpdateIntervalMillis;

    private LocationRequest(long intervalMillis, int priority, long minUpdateIntervalMillis) {
        this.intervalMillis = intervalMillis;
        this.priority = priority;
        this.minUpdateIntervalMillis = minUpdateIntervalMillis;
    }

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public int getPriority() {
        return priority;
    }

    public long getMinUpdateIntervalMillis() {
        return minUpdateIntervalMillis;
    }

    /**
     * Unlike the library, which rejects a negative interval or an unknown priority, this stub
     * checks nothing.
     */
    public static final class Builder {
        private final long intervalMillis;
        private int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        private long minUpdateIntervalMillis = -1;

        public Builder(long intervalMillis) {
            this.intervalMillis = intervalMillis;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setMinUpdateIntervalMillis(long minUpdateIntervalMillis) {
            this.minUpdateIntervalMillis = minUpdateIntervalMillis;
            return this;
        }

        public LocationRequest build() {
            return new LocationRequest(intervalMillis, priority,
                    minUpdateIntervalMillis < 0 ? intervalMillis : minUpdateIntervalMillis);
        }
    }
}

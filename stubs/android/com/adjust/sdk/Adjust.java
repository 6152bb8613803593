// Stand-in for the Adjust SDK's Adjust (adjust-android is not served): records the events the
// app tracks, in memory and in the log, and sends nothing.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    public static final List<AdjustEvent> trackedEvents = new ArrayList<>();

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        synchronized (trackedEvents) {
            // Unlike the SDK, which queues the event for sending to Adjust, this only keeps it in
            // trackedEvents and logs it.
            trackedEvents.add(event);
        }
        Log.d("Adjust", "event " + event.eventToken + " revenue " + event.revenue + " " + event.currency
                + " order " + event.orderId + " (recorded, not sent)");
    }
}

// Stand-in for the Adjust SDK's AdjustEvent (adjust-android is not served): an event token with
// the revenue and order id the app sets.
package com.adjust.sdk;

public final class AdjustEvent {
    public final String eventToken;
    public Double revenue;
    public String currency;
    public String orderId;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    /**
     * Keeps any amount and currency; the SDK's own setRevenue ignores a negative revenue or a null
     * or empty currency.
     */
    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

package app.billing

import android.util.Log

/** Writes the string to the debug log under the billing tag. */
internal val String.logD: Unit
    get() {
        // Each read writes one debug line; the property's value is only Unit.
        Log.d("BillingManager", this)
    }

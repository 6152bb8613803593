package net.melvodex.view.ui

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * Takes the location MainActivity asked for when the device had none yet, saves it like a last
 * known one, and stops the updates.
 */
class ActivityLocationCallback(private val activity: MainActivity) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        // A result with no location keeps the updates running.
        val location = result.lastLocation ?: return
        activity.locationViewModel.saveUserLocation(location.latitude.toString(), location.longitude.toString())
        // The updates stop after the first saved fix, so later ones do not overwrite it.
        activity.fusedLocationProviderClient.removeLocationUpdates(this)
    }
}

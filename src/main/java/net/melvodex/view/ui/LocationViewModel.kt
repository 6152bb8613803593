package net.melvodex.view.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import util.PrefsHelper

/**
 * Keeps the device's location where the search, board and crossing requests read it
 * (USER_LATITUDE / USER_LONGITUDE).
 */
class LocationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stored as strings, which readers parse. The two writes are separate edits, so a read between
     * them can see a new latitude with the old longitude.
     */
    fun saveUserLocation(latitude: String, longitude: String) {
        PrefsHelper.putString(getApplication(), "USER_LATITUDE", latitude)
        PrefsHelper.putString(getApplication(), "USER_LONGITUDE", longitude)
    }
}

package net.melvodex.view.ui

import android.Manifest

/** Permissions MainActivity asks for. */
object PermissionConstants {
    /** Either one is enough to take the device's location. */
    @JvmField
    val LOCATION_PERMISSIONS = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}

// Stand-in for Play services location's LocationCallback (see FusedLocationProviderClient):
// receives the locations the client hands on.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}

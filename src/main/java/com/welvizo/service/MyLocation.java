package com.welvizo.service;

/**
 * One place of the user, posted on the bus by SyncService. The address is empty when the
 * Geocoder gave none.
 */
public class MyLocation {

    public final double latitude;
    public final double longitude;
    public final String address;

    public MyLocation(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }
}

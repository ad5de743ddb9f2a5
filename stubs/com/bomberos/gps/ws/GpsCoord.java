// Stand-in for a position of the GPS web service.
package com.bomberos.gps.ws;

public class GpsCoord {
    private float lat, lon;

    public float getLat() { return lat; }
    public void setLat(float lat) { this.lat = lat; }
    public float getLon() { return lon; }
    public void setLon(float lon) { this.lon = lon; }
}

// Stand-in for a position of the fire department's GPS web service: a latitude and a longitude.
package com.bomberos.gps.ws;

public class GpsCoord {
    private float lat;
    private float lon;

    public float getLat() { return lat; }
    public void setLat(float lat) { this.lat = lat; }
    public float getLon() { return lon; }
    public void setLon(float lon) { this.lon = lon; }
}

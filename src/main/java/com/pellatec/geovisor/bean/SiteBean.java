/*
 * Holds a located site: a free-text address with longitude and latitude as floats, read and
 * written through plain getters and setters.
 */
package com.pellatec.geovisor.bean;

public class SiteBean {
    private String address;
    private float lon, lat;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public float getLon() { return lon; }
    public void setLon(float lon) { this.lon = lon; }
    public float getLat() { return lat; }
    public void setLat(float lat) { this.lat = lat; }
}

package com.pellatec.geovisor.bean;

public class SitioDeInteres {
    private float lon;
    private float lat;
    private String tipo;
    private String nombre;

    public float getLon() { return lon; }
    public void setLon(float lon) { this.lon = lon; }
    public float getLat() { return lat; }
    public void setLat(float lat) { this.lat = lat; }
    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getNombre() { return nombre; }
    public void setNombre(String nombre) { this.nombre = nombre; }
}

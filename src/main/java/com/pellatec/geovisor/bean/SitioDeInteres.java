/*
 * Adds a type and a name to the address and coordinates inherited from SiteBean.
 */
package com.pellatec.geovisor.bean;

public class SitioDeInteres extends SiteBean {
    private String tipo, nombre;

    public String getTipo() { return tipo; }
    public void setTipo(String tipo) { this.tipo = tipo; }
    public String getNombre() { return nombre; }
    public void setNombre(String nombre) { this.nombre = nombre; }
}

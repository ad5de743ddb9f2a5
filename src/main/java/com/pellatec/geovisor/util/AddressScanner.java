/*
 * Splits an address into a road key and a door number; both getters return null until evaluate has
 * run.
 */
package com.pellatec.geovisor.util;

// Reads CL 26 # 13-45 as road segment CL 26 13, door number 45 (else 0)
public class AddressScanner {
    private String llave;
    private String domiciliaria;

    public void evaluate(String address) {
        String[] road = address.split("#", 2);
        // With no '#' this splits an empty string, so the key becomes the whole address.
        String[] cross = (road.length > 1 ? road[1] : "").split("-", 2);
        llave = (road[0] + " " + cross[0]).trim().replaceAll("\\s+", " ");
        domiciliaria = cross.length > 1 ? cross[1].trim() : "0";
    }

    public String getLlave() { return llave; }
    public String getDomiciliaria() { return domiciliaria; }
}

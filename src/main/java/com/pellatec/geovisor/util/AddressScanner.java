package com.pellatec.geovisor.util;

// Reads an address of the form <road> # <cross street>-<door number>, such as CL 26 # 13-45.
public class AddressScanner {
    private String llave;
    private String domiciliaria;

    public void evaluate(String address) {
        String[] road = address.split("#", 2);
        String[] cross = (road.length > 1 ? road[1] : "").split("-", 2);
        // The road segment's key: the road and the cross street, single-spaced
        llave = (road[0] + " " + cross[0]).trim().replaceAll("\\s+", " ");
        // The door number, the metres from the corner; 0 when there is none
        domiciliaria = cross.length > 1 ? cross[1].trim() : "0";
    }

    public String getLlave() { return llave; }
    public String getDomiciliaria() { return domiciliaria; }
}

package com.pellatec.geovisor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddressScannerTest {
    @Test
    public void readsKeyAndDoorNumber() {
        check("CL 26 # 13-45", "CL 26 13", "45");
        check("CL 26 # 13", "CL 26 13", "0");
        check("CL 26", "CL 26", "0");
    }

    private void check(String address, String llave, String domiciliaria) {
        AddressScanner scan = new AddressScanner();
        scan.evaluate(address);
        assertEquals(llave, scan.getLlave());
        assertEquals(domiciliaria, scan.getDomiciliaria());
    }
}

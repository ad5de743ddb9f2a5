/*
 * Passes three addresses, with and without '#' and '-', through one reused scanner and compares
 * key and door joined by '/', so a missing door must read 0.
 */
package com.pellatec.geovisor.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AddressScannerTest {
    @Test
    public void readsKeyAndDoorNumber() {
        AddressScanner scan = new AddressScanner();
        for (String[] example : new String[][] {{"CL 26 # 13-45", "CL 26 13/45"}, {"CL 26 # 13", "CL 26 13/0"}, {"CL 26", "CL 26/0"}}) {
            scan.evaluate(example[0]);
            assertEquals(example[1], scan.getLlave() + "/" + scan.getDomiciliaria());
        }
    }
}

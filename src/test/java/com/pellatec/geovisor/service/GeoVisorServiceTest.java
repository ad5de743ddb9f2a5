/*
 * Checks each GeoVisorService query end to end through the driver that loading oracle.SpatialStub
 * registers, joining rows into one string so that order and count are asserted together.
 */
package com.pellatec.geovisor.service;

import static java.util.stream.Collectors.joining;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class GeoVisorServiceTest {
    private static final GeoVisorService service = new GeoVisorService();

    /**
     * Runs once before any test, so the driver is registered before the first query.
     */
    @BeforeClass
    public static void loadOracleStandIn() throws Exception {
        Class.forName("oracle.SpatialStub");
    }

    @Test
    public void searchAddressGivesNearestParcelsInBarmanpreOrder() {
        // The expected rows are ordered by BARMANPRE, not by distance or door number, which is why
        // 13-30 comes last.
        assertEquals("CL 26 13-60 -74.0694 4.6099, CL 26 13-50 -74.0695 4.6101, CL 26 13-40 -74.0696 4.6101, "
                + "CL 26 13-20 -74.0698 4.6101, CL 26 13-30 -74.0697 4.6099", service.searchAddress("CL 26 # 13-45", null)
                .stream().map(p -> p.getAddress() + " " + p.getLon() + " " + p.getLat()).collect(joining(", ")));
    }

    @Test
    public void getBufferGivesTheSitesInsideItsRing() {
        assertEquals("4.61", service.getBuffer(-74.07f, 4.61f, 100, 500).stream().map(s -> "" + s.getLat()).collect(joining(", ")));
    }

    @Test
    public void autocompleteSitesMatchesLowerCaseText() {
        // Lower-case input is expected to match both upper-case and mixed-case names.
        assertEquals("ESTACION ESTACION DE BOMBEROS CENTRAL, ESTACION Estacion Norte", service
                .autocompleteSites("estacion").stream().map(s -> s.getTipo() + " " + s.getNombre()).collect(joining(", ")));
    }

    @Test
    public void getGpsLocationsGivesTheVehiclesPositions() {
        assertEquals("4.6097 -74.0817, 4.611 -74.079",
                service.getGpsLocations("M-1").stream().map(p -> p.getLat() + " " + p.getLon()).collect(joining(", ")));
        // An unknown vehicle is expected to give an empty list.
        assertEquals(0, service.getGpsLocations("X-9").size());
    }
}

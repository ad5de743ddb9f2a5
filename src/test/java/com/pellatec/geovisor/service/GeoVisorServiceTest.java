package com.pellatec.geovisor.service;

import static org.junit.Assert.assertEquals;

import com.bomberos.gps.ws.GpsCoord;
import java.util.List;
import org.junit.Test;

public class GeoVisorServiceTest {
    private final GeoVisorService service = new GeoVisorService();

    @Test
    public void getGpsLocationsGivesTheVehiclesPositions() {
        List<GpsCoord> positions = service.getGpsLocations("M-1");
        assertEquals(2, positions.size());
        assertEquals(4.611f, positions.get(1).getLat(), 0);
        assertEquals(-74.079f, positions.get(1).getLon(), 0);
        assertEquals(0, service.getGpsLocations("X-9").size());
    }
}

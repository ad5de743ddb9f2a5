// Stand-in for the client and server of the fire department's GPS web service, which tracks the
// vehicles' GPS devices: a vehicle's positions are read from stubs/gps.csv (lines vehicle,lat,lon).
package com.bomberos.gps.ws;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class GPSServiceService {
    public GPSServiceService getGPSServicePort() {
        return this;
    }

    public List<GpsCoord> getGPSPosition(String vehicleId) {
        List<GpsCoord> positions = new ArrayList<GpsCoord>();
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/gps.csv"))) {
                String[] field = line.split(",");
                if (field[0].equals(vehicleId)) {
                    GpsCoord position = new GpsCoord();
                    position.setLat(Float.parseFloat(field[1]));
                    position.setLon(Float.parseFloat(field[2]));
                    positions.add(position);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return positions;
    }
}

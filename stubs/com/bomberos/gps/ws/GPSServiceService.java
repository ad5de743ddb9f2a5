// Stand-in for the GPS web service, client and server: reads stubs/gps.csv.
package com.bomberos.gps.ws;

import java.io.*;
import java.nio.file.*;
import java.util.*;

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

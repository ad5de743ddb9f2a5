/*
 * Prints the parcels found for args[0], the sites around the first parcel, the sites matching
 * args[1] and the GPS fixes of args[2].
 */
package com.pellatec.geovisor.service;

import com.pellatec.geovisor.bean.SiteBean;
import java.util.List;

// Arguments: an address, the start of a site's name, a vehicle id
public class Example {
    public static void main(String[] args) throws Exception {
        // Loading this class runs its static block, which registers the JDBC driver for
        // jdbc:oracle: URLs; this must happen before any query.
        Class.forName("oracle.SpatialStub");
        GeoVisorService service = new GeoVisorService();
        List<SiteBean> parcels = service.searchAddress(args[0], null);
        parcels.forEach(p -> System.out.println("parcel " + p.getAddress() + " " + p.getLon() + " " + p.getLat()));
        // The ring needs a centre, so it is skipped when no parcel matched.
        if (!parcels.isEmpty()) {
            service.getBuffer(parcels.get(0).getLon(), parcels.get(0).getLat(), 0, 500)
                    .forEach(s -> System.out.println("near " + s.getLon() + " " + s.getLat()));
        }
        service.autocompleteSites(args[1])
                .forEach(s -> System.out.println("site " + s.getNombre() + ", " + s.getTipo() + " " + s.getLon() + " " + s.getLat()));
        service.getGpsLocations(args[2]).forEach(p -> System.out.println("GPS " + p.getLat() + " " + p.getLon()));
    }
}

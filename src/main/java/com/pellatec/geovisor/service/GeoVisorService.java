/*
 * Looks up places in an Oracle Spatial database through native JPA queries and relays vehicle GPS
 * positions from a web service. Each query method opens its own EntityManager from a shared,
 * lazily created factory, runs one SQL statement, closes the manager, then maps the row arrays
 * (BigDecimal coordinates, string names) into beans. Address search, distance-band search and name
 * prefix search are independent, so no call order is required.
 */
package com.pellatec.geovisor.service;

import com.bomberos.gps.ws.GPSServiceService;
import com.bomberos.gps.ws.GpsCoord;
import com.pellatec.geovisor.bean.SiteBean;
import com.pellatec.geovisor.bean.SitioDeInteres;
import com.pellatec.geovisor.util.AddressScanner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.Query;

public class GeoVisorService {
    private EntityManagerFactory emf;
    private GPSServiceService service = new GPSServiceService();

    /**
     * The factory is built on the first call and reused afterwards, while every call still gets a
     * fresh EntityManager that the caller must close.
     */
    private EntityManager getEntityManager() {
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("GeoVisorPU");
        }
        return emf.createEntityManager();
    }

    public List<SiteBean> searchAddress(String pattern, String tipoLlave) {
        AddressScanner scan = new AddressScanner();
        ArrayList<SiteBean> addressList = new ArrayList<SiteBean>();
        // The pattern is split by AddressScanner, and its key and domiciliaria parts feed the two
        // query parameters below.
        scan.evaluate(pattern);
        String llave = scan.getLlave();
        String domic = scan.getDomiciliaria();
        // The inner select turns :domic, read as a percentage, into a point along the first street
        // segment whose LLAVE matches, so 50 gives the segment's midpoint. SDO_NN then returns the
        // parcels nearest that point, and ROWNUM caps them at six before they are ordered.
        String consulta = "SELECT p.dirnueva,p.barmanpre, " +
                "SDO_GEOM.SDO_CENTROID(P.GEOMETRY, m.sdo_diminfo).SDO_POINT.X X," +
                "SDO_GEOM.SDO_CENTROID(P.GEOMETRY, m.sdo_diminfo).SDO_POINT.Y Y " +
                "FROM PREDIOS P, MALLA_VIAL_LRS MV," +
                "mdsys.sdo_geom_metadata_table m " +
                "WHERE SDO_NN(p.GEOMETRY," +
                "( select SDO_LRS.CONVERT_TO_STD_GEOM(SDO_LRS.LOCATE_PT(mv.GEOMETRY," +
                "m.sdo_diminfo, SDO_LRS.PERCENTAGE_TO_MEASURE(mv.GEOMETRY," +
                "m.sdo_diminfo,:domic)),m.sdo_diminfo) " +
                "FROM MALLA_VIAL_LRS mv,mdsys.sdo_geom_metadata_table m " +
                "WHERE m.sdo_table_name = 'MALLA_VIAL_LRS' AND " +
                "m.sdo_column_name = 'GEOMETRY' AND " +
                "LLAVE like :llave and rownum = 1),'sdo_batch_size=10') = 'TRUE'" +
                "AND m.sdo_table_name = 'PREDIOS' " +
                "AND m.sdo_column_name = 'GEOMETRY' " +
                "AND LLAVE like :llave " +
                "and ROWNUM <=6 " +
                "order by p.barmanpre";
        EntityManager em = getEntityManager();
        Query query = em.createNativeQuery(consulta);
        // Wildcards on both sides make this a contains match on the upper-cased key.
        query.setParameter("llave", "%" + llave.toUpperCase() + "%");
        query.setParameter("domic", domic.toUpperCase());
        // The whole result list is read before the manager is closed, because rows are needed
        // after close.
        List<Object[]> result = query.getResultList();
        em.close();
        for (Object[] predio: result) {
            SiteBean site = new SiteBean();
            // Rows without an address are dropped. Columns 2 and 3 hold the centroid X as
            // longitude and Y as latitude, and column 1 is not used.
            if (predio[0] != null) {
                site.setAddress((String)predio[0]);
                site.setLon(((BigDecimal)predio[2]).floatValue());
                site.setLat(((BigDecimal)predio[3]).floatValue());
                addressList.add(site);
            }
        }
        return addressList;
    }

    public List<SiteBean> getBuffer(float lon, float lat, int minMeters, int maxMeters) {
        // SRID 8307 is WGS84 longitude/latitude. Only the 100 nearest sites are considered, and a
        // site is kept when its distance in metres falls between the inclusive bounds, so 0 and
        // 500 returns those of the 100 within 500 m.
        String sql = "SELECT s.geometry.sdo_point.x, s.geometry.sdo_point.y, s.nombre_del, sdo_nn_distance (1) dist " +
            "FROM sitios_de_interes s " +
            "WHERE SDO_NN(s.GEOMETRY, sdo_geometry(2001, 8307, " +
            "sdo_point_type("+lon+","+lat+",NULL), NULL,NULL)," +
            "'sdo_num_res=100 unit=m', 1) = 'TRUE' " +
            "and sdo_nn_distance (1) " +
            "between "+ minMeters +" and "+
            maxMeters+" ";
        EntityManager em = getEntityManager();
        Query query = em.createNativeQuery(sql);
        List result = query.getResultList();
        em.close();
        List<SiteBean> sites = new ArrayList<SiteBean>();
        for (int i=0; i < result.size(); i++) {
            // Column 3, the distance, is read by the query but not copied into the bean.
            Object[] object = (Object[])result.get(i);
            BigDecimal longitude = (BigDecimal)object[0];
            BigDecimal latitude = (BigDecimal)object[1];
            String name = (String)object[2];
            SiteBean site = new SiteBean();
            site.setAddress(name);
            site.setLon(longitude.floatValue());
            site.setLat(latitude.floatValue());
            sites.add(site);
        }
        return sites;
    }

    public List<SitioDeInteres> autocompleteSites(String text) {
        List<SitioDeInteres> sitios = new ArrayList<SitioDeInteres>();
        String sql = "select s.geometry.sdo_point.x, s.geometry.sdo_point.y, s.tipo, s.nombre_del from sitios_de_interes s where upper(s.nombre_del) like :site";
        EntityManager em = getEntityManager();
        Query query = em.createNativeQuery(sql);
        // A prefix match, case-insensitive: both sides are upper-cased.
        query.setParameter("site", text.toUpperCase() + "%");
        List<Object[]> resultList = query.getResultList();
        em.close();
        for (Object[] objects : resultList) {
            SitioDeInteres sitio = new SitioDeInteres();
            sitio.setLon(((BigDecimal)objects[0]).floatValue());
            sitio.setLat(((BigDecimal) objects[1]).floatValue());
            sitio.setTipo((String)objects[2]);
            sitio.setNombre((String)objects[3]);
            sitios.add(sitio);
        }
        return sitios;
    }

    public List<GpsCoord> getGpsLocations(String vehicleId) {
        // Hands the vehicle id to the GPS web service and returns its positions as given.
        return service.getGPSServicePort().getGPSPosition(vehicleId);
    }

}

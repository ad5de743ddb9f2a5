// Stand-in for the Oracle Spatial server: a JDBC driver over H2 databases made from stubs/oracle.sql;
// distances are flat-earth metres from the point (PX, PY).
package oracle;

import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.regex.*;

public class SpatialStub {
    private static final String DIST = "111320*SQRT(POWER((X-PX)*COS(RADIANS(PY)),2)+POWER(Y-PY,2))";
    private static final String ADDRESS = "SELECT * FROM (SELECT P.* FROM PREDIOS P, MALLA_VIAL_LRS, "
            + "(SELECT X1+(X2-X1)*D/100 PX, Y1+(Y2-Y1)*D/100 PY FROM MALLA_VIAL_LRS, (SELECT CAST(? AS DECIMAL) D) "
            + "WHERE LLAVE LIKE ? LIMIT 1) WHERE LLAVE LIKE ? ORDER BY " + DIST + " LIMIT 6) ORDER BY BARMANPRE";
    private static final String BUFFER = "SELECT * FROM (SELECT X, Y, NOMBRE_DEL, " + DIST + " DIST FROM SITIOS_DE_INTERES, "
            + "(SELECT CAST(? AS DOUBLE) PX, CAST(? AS DOUBLE) PY)) WHERE DIST BETWEEN ? AND ? ORDER BY DIST LIMIT 100";

    static {
        try {
            DriverManager.registerDriver((Driver) proxy(Driver.class, null));
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static Object proxy(Class<?> type, Connection h2) {
        return Proxy.newProxyInstance(SpatialStub.class.getClassLoader(), new Class<?>[] {type}, (self, method, args) -> {
            if (h2 == null) {
                return method.getName().equals("connect") && ((String) args[0]).startsWith("jdbc:oracle:")
                        ? proxy(Connection.class, DriverManager.getConnection("jdbc:h2:mem:;INIT=RUNSCRIPT FROM 'stubs/oracle.sql'")) : null;
            }
            if (!method.getName().equals("prepareStatement")) {
                return method.invoke(h2, args);
            }
            String sql = (String) args[0];
            Matcher ring = Pattern.compile("sdo_point_type\\((.+?),(.+?),.*between (\\S+) and (\\S+)").matcher(sql);
            boolean buffer = ring.find();
            // The caller's SQL is swapped for fixed H2 queries chosen by its text, unlike Oracle,
            // which runs the statement as sent; for a ring, the four captured values are bound as
            // strings.
            args[0] = sql.contains("MALLA_VIAL_LRS") ? ADDRESS : buffer ? BUFFER : sql.replace("geometry.sdo_point.", "");
            PreparedStatement statement = (PreparedStatement) method.invoke(h2, args);
            for (int i = 1; buffer && i <= 4; i++) {
                statement.setString(i, ring.group(i));
            }
            return statement;
        });
    }
}

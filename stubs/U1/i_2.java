// Stand-in for Cloud Firestore (user data reader): h turns an app value into a stored field value (whole numbers as Long, Date kept, lists and maps copied).
package U1;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import remote.proto.t0_2;

public final class i_2 {
    public t0_2 h(Object value, D3.K_2 context) {
        return new t0_2(normalize(value));
    }

    /** A whole document's fields from a map of field name -> value. */
    public G3.l_2 i(Map data) {
        G3.l_2 fields = new G3.l_2();
        for (Object item : data.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            fields.g(B3.j_2.a((String) entry.getKey()).a, h(entry.getValue(), null));
        }
        return fields;
    }

    /** A copy of value in the stored types; other types are refused. */
    public static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long || value instanceof Double) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (value instanceof Float) {
            return Double.valueOf(((Float) value).doubleValue());
        }
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof List) {
            ArrayList copy = new ArrayList();
            for (Object item : (List) value) {
                copy.add(normalize(item));
            }
            return copy;
        }
        if (value instanceof Map) {
            LinkedHashMap copy = new LinkedHashMap();
            for (Object item : ((Map) value).entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                copy.put((String) entry.getKey(), normalize(entry.getValue()));
            }
            return copy;
        }
        throw new IllegalArgumentException("Unsupported type: " + value.getClass().getName());
    }
}

// Stand-in for an R8 outline (made-up name): put(key, value, map) = map.put(key, value).
package base;

import java.util.Map;

public final class MapSupport {
    private MapSupport() {}

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object put(Object key, Object value, Map map) {
        return map.put(key, value);
    }
}

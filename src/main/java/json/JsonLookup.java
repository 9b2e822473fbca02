package json;

import org.json.JSONObject;

/** Kind 2: a season key of get_series_info's "episodes" object to its array; a non-array value gives null (dropped). */
public final class JsonLookup implements Z3.l_2 {
    public final JSONObject json;
    public final int kind;

    public JsonLookup(JSONObject json, int kind) {
        this.json = json;
        this.kind = kind;
    }

    @Override
    public Object b(Object key) {
        // kind is not consulted. A missing key or a non-array value yields null instead of
        // throwing.
        return json.optJSONArray((String) key);
    }
}

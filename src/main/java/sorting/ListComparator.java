package sorting;

import java.util.Comparator;

import org.json.JSONObject;

import app.iptv.EpgItem;

/**
 * The loaders' comparators, one class chosen by kind: 8 orders EPG items by start; 9 orders VOD
 * objects by "added" and 10 series objects by "last_modified", both newest first (a missing or
 * non-numeric value counts as 0).
 */
public final class ListComparator implements Comparator<Object> {
    public final int kind;

    public ListComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 8:
                return Long.compare(((EpgItem) a).start, ((EpgItem) b).start);
            case 9:
                // Comparing b before a reverses the order, so larger epochs, the newer items, sort
                // first.
                return Long.compare(epochOf(b, "added"), epochOf(a, "added"));
            // Every kind other than 8 and 9 lands here, not only 10.
            default:
                return Long.compare(epochOf(b, "last_modified"), epochOf(a, "last_modified"));
        }
    }

    private static long epochOf(Object json, String key) {
        try {
            // A missing key gives an empty string, which fails to parse and counts as 0, so such
            // items go after every item with a positive time.
            return Long.parseLong(((JSONObject) json).optString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}

package data;

import android.content.Context;
import android.content.SharedPreferences;

import app.iptv.Channel;
import app.iptv.ChannelType;
import app.iptv.Playlist;
import app.iptv.StreamItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's settings store on SharedPreferences: device identity, server, playlists, favourites,
 * history, resume positions, the licence state the backend reported, and the user's choices.
 */
public final class AppSettings {
    /**
     * The server used until another is saved under "server".
     */
    public static final String DEFAULT_SERVER = "https://main-server.example";

    public final SharedPreferences prefs;
    /**
     * The same object as prefs under a second name.
     */
    public final SharedPreferences sharedPreferences;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        sharedPreferences = prefs;
    }

    // Device identity

    /** A random locally administered MAC, made once and kept: the device's id towards the backend. */
    public String getMacAddress() {
        String mac = prefs.getString("mac", "");
        if (mac.isEmpty()) {
            Random random = new Random();
            // First byte 02 sets the locally administered bit and clears the multicast bit. Five
            // random bytes follow, each as two upper-case hex digits, for example
            // "02:1A:00:FF:3C:07".
            StringBuilder sb = new StringBuilder("02");
            for (int i = 0; i < 5; i++) sb.append(String.format(Locale.ROOT, ":%02X", random.nextInt(256)));
            mac = sb.toString();
            // Made only when none is stored, so the MAC stays the same across starts.
            prefs.edit().putString("mac", mac).apply();
        }
        return mac;
    }

    public String getMac() { return getMacAddress(); }

    /** The key the backend gave at registration; empty while the device isn't registered. */
    public String getDeviceKey() { return prefs.getString("deviceKey", ""); }

    public String getKey() { return getDeviceKey(); }

    public String deviceId() { return getDeviceKey(); }

    public String getServerUrl() { return prefs.getString("server", DEFAULT_SERVER); }

    public void setServerUrl(String url) { prefs.edit().putString("server", url).apply(); }

    public String getBaseUrl() { return app.settings.AppSettings.normalizeUrl(getServerUrl()); }

    public String getUserAgent() { return prefs.getString("ua", ""); }

    public String userAgent() { return getUserAgent(); }

    // Licence state, as the backend last reported it

    public String getAccountStatus() { return prefs.getString("status", ""); }

    public String subscriptionStatus() { return getAccountStatus(); }

    public String getSubscriptionStatus() { return getAccountStatus(); }

    public String getStatus() { return getAccountStatus(); }

    public String licenseStatus() { return getAccountStatus(); }

    /** Expiry in epoch ms; 0 or less means none. */
    public long getExpiryTime() { return prefs.getLong("expiry", 0L); }

    public long getExpiryMillis() { return getExpiryTime(); }

    public long licenseExpiry() { return getExpiryTime(); }

    public String accountName() { return prefs.getString("account", ""); }

    /** Stores what the backend reported at registration; an empty key leaves the stored one. */
    public void saveRegistration(String key, String status, long expiry, String account, String plan, String price) {
        SharedPreferences.Editor editor = prefs.edit();
        // An empty key keeps the stored one. Every other field is always overwritten, even with
        // empty values.
        if (!key.isEmpty()) editor.putString("deviceKey", key);
        editor.putString("status", status).putLong("expiry", expiry).putString("account", account)
                .putString("plan", plan).putString("price", price).apply();
    }

    // Playlists

    public ArrayList<Playlist> playlists(String key, boolean local) {
        ArrayList<Playlist> list = new ArrayList<>();
        try {
            // A missing key reads as an empty array.
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // optString gives "" for a missing field, so no field is null. "local" comes from
                // the caller, not the JSON.
                list.add(new Playlist(o.optString("id"), o.optString("name"), o.optString("url"), o.optString("epg"),
                        o.optBoolean("isProtected"), local));
            }
        } catch (JSONException ignored) {
            // an unreadable list reads as empty
        }
        return list;
    }

    public ArrayList<Playlist> getLocalPlaylists() { return playlists("localPl", true); }

    public ArrayList<Playlist> userPlaylists() { return getLocalPlaylists(); }

    public ArrayList<Playlist> getPlaylists() { return getLocalPlaylists(); }

    /** Saves playlists, or plain strings (an order), as a JSON array under the key. */
    public void saveList(String key, List list) {
        JSONArray array = new JSONArray();
        try {
            for (Object item : list) {
                if (item instanceof Playlist) {
                    Playlist p = (Playlist) item;
                    array.put(new JSONObject().put("id", p.id).put("name", p.name).put("url", p.url).put("epg", p.epg)
                            .put("isProtected", p.isProtected));
                } else {
                    // Anything not a Playlist is stored as its string, which getOrder reads back.
                    array.put(String.valueOf(item));
                }
            }
        } catch (JSONException e) {
            // A failed put becomes unchecked, so nothing is written.
            throw new IllegalStateException(e);
        }
        prefs.edit().putString(key, array.toString()).apply();
    }

    public void putList(String key, List list) { saveList(key, list); }

    public String getActivePlaylistId() { return prefs.getString("activePl", ""); }

    /** Counts each choice of the active playlist in this process, so home asks a protected one's PIN once per choice. */
    public static int activeChoices;

    /**
     * Every call counts, even re-setting the same id.
     */
    public void setActivePlaylistId(String id) { activeChoices++; prefs.edit().putString("activePl", id).apply(); }

    public void cacheCounts(String playlistId, String value) { prefs.edit().putString("counts_" + playlistId, value).apply(); }

    // Categories

    public Set<String> getLockedCategories() { return new HashSet<>(prefs.getStringSet("locked", new HashSet<>())); }

    public Set<String> getHiddenCategories(ChannelType type) {
        return new HashSet<>(prefs.getStringSet("hidden_" + type.name(), new HashSet<>()));
    }

    public Set<String> hiddenCategories(ChannelType type) { return getHiddenCategories(type); }

    public void setHiddenCategories(ChannelType type, Set<String> names) {
        prefs.edit().putStringSet("hidden_" + type.name(), new HashSet<>(names)).apply();
    }

    public void setChannelTypes(ChannelType type, Set<String> names) { setHiddenCategories(type, names); }

    public String getCategorySort(ChannelType type) { return prefs.getString("catSort_" + type.name(), "default"); }

    public String getSortOrder(ChannelType type) { return getCategorySort(type); }

    /** A saved custom order (names or URLs), empty when none. */
    public List<String> getOrder(String key) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(prefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) list.add(array.getString(i));
        } catch (JSONException ignored) {
            // an unreadable order reads as none
        }
        return list;
    }

    // Favourites, history and positions

    public static String seriesKey(StreamItem series) { return "series:" + series.id; }

    /**
     * The stored string set keeps no order. LinkedHashSet fixes only this copy's order.
     */
    public Set<String> getFavorites() { return new LinkedHashSet<>(prefs.getStringSet("favorites", new LinkedHashSet<>())); }

    public Set<String> favorites() { return getFavorites(); }

    private boolean toggleFavorite(String key) {
        Set<String> set = getFavorites();
        boolean added = set.add(key);
        // A key already present is removed instead. The copy is written, not the set prefs
        // returned.
        if (!added) set.remove(key);
        prefs.edit().putStringSet("favorites", set).apply();
        return added;
    }

    /** Adds the channel (by URL) to the favourites, or removes it; true when it was added. */
    public boolean toggleFavorite(Channel channel) { return toggleFavorite(channel.url); }

    public boolean toggleFavorite(StreamItem series) { return toggleFavorite(seriesKey(series)); }

    /** Watch history of one kind, newest first, by URL. */
    public List<String> getHistory(ChannelType type) { return getOrder("history_" + type.name()); }

    public void addToHistory(Channel channel) { addToHistory(channel.type, channel.url); }

    /** The series' own key, the one its favourite and the browse screen's "Recently watched" use. */
    public void addToHistory(StreamItem series) { addToHistory(ChannelType.SERIES, seriesKey(series)); }

    private void addToHistory(ChannelType type, String key) {
        List<String> list = getHistory(type);
        list.remove(key);
        list.add(0, key);
        // The key moves to the front without duplicating. The list is capped at 100, so a 101st
        // entry drops the oldest.
        saveList("history_" + type.name(), list.size() > 100 ? list.subList(0, 100) : list);
    }

    public void add(Channel channel) { addToHistory(channel); }

    /** URLs of everything played. */
    public Collection<String> getWatched() {
        Set<String> all = new LinkedHashSet<>();
        // Kinds are merged in ChannelType order, and a URL in several kinds is kept once, at its
        // first place.
        for (ChannelType type : ChannelType.values()) all.addAll(getHistory(type));
        return all;
    }

    /** Clears the watch history of one kind. */
    public void clearHidden(ChannelType type) { prefs.edit().remove("history_" + type.name()).apply(); }

    /** The resume position of a stream, keyed by its URL. */
    public void putPosition(long positionMs, String key) { prefs.edit().putLong(key, positionMs).apply(); }

    public void savePosition(long positionMs, String key) { putPosition(positionMs, key); }

    public void setChannelResume(long positionMs, String key) { putPosition(positionMs, key); }

    // Choices

    public boolean use24HourClock() { return prefs.getBoolean("24h", true); }

    public boolean is24Hour() { return use24HourClock(); }

    public boolean is24HourFormat() { return use24HourClock(); }

    public String getPlayer() { return prefs.getString("player", "internal"); }

    public String getPlayerType() { return getPlayer(); }

    public boolean isArrowSwitchEnabled() { return prefs.getBoolean("arrowsSwitch", true); }

    public boolean isArrowsSwitch() { return isArrowSwitchEnabled(); }

    public boolean isEnabled() { return isArrowSwitchEnabled(); }

    public boolean isFastOpenEnabled() { return prefs.getBoolean("fastHandoff", false); }

    public boolean isFastHandoff() { return isFastOpenEnabled(); }

    public boolean isProtected() { return isFastOpenEnabled(); }
}

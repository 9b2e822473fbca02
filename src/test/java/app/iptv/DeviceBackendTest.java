/*
 * Robolectric tests of the device's backend calls. Each test starts from a device the @Before
 * method has just registered against the server at StandInServer.url(). The tests then check what
 * registration and later calls wrote into AppSettings and App.instance.api: the stored
 * subscription, the PIN check, and the server-sent playlists with their server switch.
 */
package app.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import data.AppSettings;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The device's calls to the backend, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DeviceBackendTest {
    private AppSettings store;
    /**
     * Fully qualified because a different class with the simple name AppSettings is imported from
     * data. store holds the preferences these calls write to.
     */
    private app.settings.AppSettings api;

    @Before
    public void registerDevice() throws Exception {
        store = App.instance.settings();
        api = App.instance.api;
        // The server URL must be set before registering, because registration talks to whichever
        // server the settings name.
        store.setServerUrl(StandInServer.url());
        // as CheckServerAndLogin calls it, from a coroutine
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.registerDevice("Test TV", cont));
    }

    @Test
    public void registrationIsStoredAsExpired() throws Exception {
        assertEquals("expired", store.getSubscriptionStatus());
        assertFalse(store.getDeviceKey().isEmpty());
        // An expiry that is set but already past matches the expired status asserted above.
        assertTrue(store.getExpiryTime() > 0 && store.getExpiryTime() < System.currentTimeMillis());
        assertEquals("Test TV", store.accountName());
        assertEquals("15 EUR", store.prefs.getString("price", ""));
        api.refreshSettings();
        assertTrue(store.prefs.getString("about", "").startsWith("Support:"));
    }

    @Test
    public void pinIsCheckedByTheBackend() {
        assertTrue(new DeviceCheckPin(api, "srv2", "1234").invoke());
        assertFalse(new DeviceCheckPin(api, "srv2", "0000").invoke());
    }

    @Test
    public void serverPlaylistsAreStoredAndItsServerApplied() {
        // A trailing slash is added here, while the assertion below expects the URL without it,
        // which shows that the server named in the playlists answer replaced the setting.
        store.setServerUrl(StandInServer.url() + "/");
        new PlaylistsLoader(api, null).invoke(null, null);
        List<Playlist> playlists = store.playlists("srvPl", false);
        assertEquals(2, playlists.size());
        assertEquals("Locked M3U", playlists.get(1).name);
        assertTrue(playlists.get(1).isProtected);
        // the answer's `server` became the pending switch, then the server setting
        assertEquals(StandInServer.url(), store.getServerUrl());
        assertEquals(null, api.pendingServer);
    }
}

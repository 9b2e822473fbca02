package app.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.StandInServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A host whose TLS fails is retried over http, and remembered. */
@RunWith(RobolectricTestRunner.class)
public class HttpFallbackInterceptorTest {
    @Test
    public void httpsFallsBackToHttp() throws Exception {
        // a client as PlaylistDownloader and the update check build theirs
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpFallbackInterceptor.instance).build();
        String https = StandInServer.url().replace("http://", "https://") + "/download/version.json";
        try (Response response = client.newCall(new Request.Builder().url(https).build()).execute()) {
            assertEquals("http", response.request().url().scheme());
            assertEquals("1.21.0", new JSONObject(response.body().string()).getString("versionName"));
        }
        assertTrue(((Set<?>) HttpFallbackInterceptor.fallbackHosts).contains("127.0.0.1"));
    }
}

package app.settings;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Client of the app's backend: its base URL is the store's server-URL setting; it holds the
 * store it reports from, the OkHttp client and the JSON media type.
 */
public final class AppSettings {
    public final data.AppSettings settings;
    public final data.AppSettings deviceSettings;
    public final q4.r_2 client;
    public final q4.r_2 httpClient;
    public final MediaType mediaType;
    public final MediaType jsonMediaType;
    /** A server switch the backend asked for, applied once the current call is done. */
    public Object pendingServer;

    public AppSettings(data.AppSettings settings) {
        this.settings = settings;
        this.deviceSettings = settings;
        this.client = new q4.r_2(new q4.q_2().a(15, TimeUnit.SECONDS).b(30, TimeUnit.SECONDS));
        this.httpClient = client;
        this.mediaType = MediaType.get("application/json; charset=utf-8");
        this.jsonMediaType = mediaType;
    }

    /** The URL without surrounding blanks and trailing slashes. */
    public static String normalizeUrl(String url) {
        String s = url == null ? "" : url.trim();
        while (s.endsWith("/")) s = s.substring(0, s.length() - 1);
        return s;
    }

    public String apiUrl() { return normalizeUrl(settings.getServerUrl()); }

    public String getBaseUrl() { return apiUrl(); }

    /** Runs the request; a non-2xx answer or a body that isn't a JSON object is an IOException. */
    public JSONObject fetchJson(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            String text = body == null ? "" : body.string();
            if (!response.isSuccessful()) {
                String error = null;
                try {
                    error = new JSONObject(text).optString("error", null);
                } catch (JSONException ignored) {
                    // no JSON error text
                }
                throw new IOException(error != null ? error : "HTTP " + response.code());
            }
            try {
                return new JSONObject(text);
            } catch (JSONException e) {
                throw new IOException("Bad JSON from " + request.url(), e);
            }
        }
    }

    /** True when the server answers at all. */
    public boolean isReachable(String url) {
        try (Response response = client.newCall(new Request.Builder().url(normalizeUrl(url) + "/download/version.json").build()).execute()) {
            return response.code() < 500;
        } catch (IOException | IllegalArgumentException e) {
            return false;
        }
    }
}

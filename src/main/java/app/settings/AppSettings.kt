package app.settings

import app.iptv.ApiException
import app.iptv.Playlist
import app.iptv.PlaylistsLoader
import app.iptv.ServerResolver
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

/**
 * Client of the app's backend: its base URL is the store's server-URL setting; it holds the
 * store it reports from, the OkHttp client and the JSON media type.
 */
class AppSettings(
    @JvmField
    val settings: data.AppSettings,
) {
    /**
     * The same store as settings, under a second name.
     */
    @JvmField
    val deviceSettings: data.AppSettings = settings

    /**
     * 15 s to connect and 30 s per read. Every backend call and isReachable share these limits.
     */
    @JvmField
    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()

    @JvmField
    val httpClient: OkHttpClient = client

    /**
     * Request bodies are sent as UTF-8 JSON.
     */
    @JvmField
    val mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

    @JvmField
    val jsonMediaType: MediaType = mediaType

    /** A server switch the backend asked for, applied once the current call is done. */
    @JvmField
    @Volatile
    var pendingServer: Any? = null

    /** The device name registerDevice was last given; the "register" call sends it. */
    @Volatile
    private var deviceName = ""

    /**
     * Read on each call, so a changed server setting applies to the next request.
     */
    fun apiUrl(): String = settings.getBaseUrl()

    fun getBaseUrl(): String = apiUrl()

    /**
     * Runs the request; a non-2xx answer or a body that isn't a JSON object is an IOException
     * (undeclared to Java, as PlaylistsLoader calls it).
     */
    fun fetchJson(request: Request): JSONObject {
        // use closes the response on every path, including the ones that throw.
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                // An error body that isn't JSON gives an empty error. The message then falls back
                // to the code, e.g. "HTTP 503".
                val error = try {
                    JSONObject(text).optString("error")
                } catch (e: JSONException) {
                    ""
                }
                // A 4xx with the backend's own error text is a refusal (not retried on another server)
                if (response.code in 400..499 && error.isNotEmpty()) throw ApiException(error)
                // Any other failure, including a 4xx without error text, is an IOException.
                throw IOException(error.ifEmpty { "HTTP " + response.code })
            }
            try {
                // An empty body fails here as well, since JSONObject rejects empty text.
                return JSONObject(text)
            } catch (e: JSONException) {
                throw IOException("Bad JSON from " + request.url, e)
            }
        }
    }

    /** True when the server answers at all. */
    fun isReachable(url: String): Boolean = try {
        // Any status below 500 counts as reachable, even 404. Only server errors and transport
        // failures do not.
        client.newCall(Request.Builder().url(normalizeUrl(url) + "/download/version.json").build()).execute()
            .use { it.code < 500 }
    } catch (e: IOException) {
        false
    } catch (e: IllegalArgumentException) {
        false
    }

    /**
     * Stores the server-managed playlists of a GET /api/device/playlists answer under "srvPl"
     * (read back by data.AppSettings.playlists("srvPl", false)); its "server", when present,
     * becomes the pending server switch.
     */
    fun applyPlaylists(json: JSONObject) {
        val array = json.optJSONArray("playlists")
        val list = ArrayList<Playlist>()
        if (array != null) {
            for (i in 0 until array.length()) {
                // getJSONObject throws if an entry isn't an object. Missing fields become empty
                // strings or false.
                val o = array.getJSONObject(i)
                list.add(Playlist(o.optString("id"), o.optString("name"), o.optString("url"), o.optString("epg"),
                    o.optBoolean("protected"), false))
            }
        }
        // The stored list is replaced even when the answer has no playlists, so earlier server
        // playlists are cleared.
        settings.saveList("srvPl", list)
        val server = json.optString("server")
        // Only a value starting with http is taken. Any other value leaves pendingServer as it
        // was.
        if (server.startsWith("http")) pendingServer = server
    }

    /**
     * Registers the device (POST /api/device/register) and stores what the backend reports: key,
     * licence status, expiry, account, plan and price. Runs on the IO dispatcher, through
     * ServerResolver's fail-over.
     */
    suspend fun registerDevice(name: String) {
        // Set before the call, so the "register" call sends this name.
        deviceName = name
        withContext(Dispatchers.IO) { ServerResolver(this@AppSettings, "register", null).invoke(this, null) }
    }

    /** Blocking: GET /api/device/settings, storing the device's settings it answers under their own names. */
    @Throws(IOException::class)
    fun refreshSettings() {
        // A blocking network call, so it must run off the main thread.
        val json = fetchJson(Request.Builder().url(deviceUrl("/api/device/settings")).build())
        // Keys missing from the answer are stored as empty strings or false. apply writes in the
        // background.
        settings.prefs.edit().putString("about", json.optString("about"))
            .putBoolean("subs_enabled", json.optBoolean("subs_enabled")).putString("admin_theme", json.optString("admin_theme"))
            .putString("qr_playlist", json.optString("qr_playlist")).apply()
    }

    @Throws(IOException::class)
    private fun register() {
        // Sends the stored mac and key together with the name from registerDevice.
        val body = JSONObject().put("mac", settings.getMac()).put("key", settings.getKey()).put("name", deviceName)
        val json = fetchJson(Request.Builder().url(apiUrl() + "/api/device/register")
            .post(body.toString().toRequestBody(mediaType)).build())
        // optLong gives 0 for a missing expiry.
        settings.saveRegistration(json.optString("key"), json.optString("status"), json.optLong("expiry"),
            json.optString("account"), json.optString("plan"), json.optString("price"))
    }

    /** The backend URL of path with the device's mac and key as query parameters. */
    private fun deviceUrl(path: String) = (apiUrl() + path).toHttpUrl().newBuilder()
        .addQueryParameter("mac", settings.getMac()).addQueryParameter("key", settings.getKey()).build()

    /**
     * normalizeUrl example: " srv// " becomes "srv". A null url is treated as empty.
     */
    companion object {
        /** The URL without surrounding blanks and trailing slashes. */
        @JvmStatic
        fun normalizeUrl(url: String?): String = (url ?: "").trim().trimEnd('/')

        /**
         * Runs the backend call named by source once against the current server ("register",
         * "settings" or "playlists"); ServerResolver wraps it in the server fail-over.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun load(api: AppSettings, source: String) {
            // An unknown name fails with IllegalArgumentException, not IOException.
            when (source) {
                "register" -> api.register()
                "settings" -> api.refreshSettings()
                "playlists" -> PlaylistsLoader(api, null).invoke(null, null)
                else -> throw IllegalArgumentException("unknown backend call: $source")
            }
        }
    }
}

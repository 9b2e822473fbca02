/*
 * Builds a playlist repository by trying the Xtream API when the URL carries Xtream credentials
 * and otherwise downloading and parsing an M3U file cached in the app's files directory. Either
 * successful path stores the request and repository in PlaylistDownloader before returning.
 */
package app.iptv

import android.content.Context
import app.i18n.localized
import data.AppSettings
import app.iptv.ApiException as XtreamException
import app.iptv.ChannelType as StreamType
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.json.JSONException
import java.io.File
import java.io.IOException

suspend fun loadPlaylist(req: Playlist, settings: AppSettings, ctx: Context, forceDownload: Boolean): PlaylistRepository {
    val url = req.url
    val ua = settings.userAgent().ifEmpty { "VLC/3.0.20 LibVLC/3.0.20" }

    val httpUrl = PlaylistDownloader.normalizeUrl(url).toHttpUrlOrNull()

    // Only paths ending in get.php or player_api.php with both username and password parameters
    // count as Xtream; anything else yields null and goes straight to the M3U path.
    val xtreamData = if (httpUrl != null && (httpUrl.encodedPath.endsWith("get.php") || httpUrl.encodedPath.endsWith("player_api.php"))) {
        val user = httpUrl.queryParameter("username"); val pass = httpUrl.queryParameter("password")
        if (user != null && pass != null) {
            val portSuffix = if (httpUrl.port == HttpUrl.defaultPort(httpUrl.scheme)) "" else ":${httpUrl.port}"
            val xtreamServer = "${httpUrl.scheme}://${httpUrl.host}$portSuffix"
            XtreamClient(xtreamServer, user, pass, ua)
        } else null
    } else null
    if (xtreamData != null) {
        xtreamData.streamExtension = settings.prefs.getString("liveFmt", "ts") ?: "ts"
        try {
            xtreamData.prefetch()
            val (parallelChannels, parallelVodGroups, parallelSeriesGroups) = parallelFetch(xtreamData)
            // If all three category lists are empty, nothing is published and the M3U path below
            // runs instead.
            if (parallelChannels.size + parallelVodGroups.size + parallelSeriesGroups.size > 0) {
                val repo = PlaylistRepository(parallelChannels, parallelVodGroups, parallelSeriesGroups, xtreamData)

                // 1. Publish the loaded playlist
                PlaylistDownloader.account = req
                PlaylistDownloader.settings = repo

                // 2. Background warmup & caching
                val cacheFile = File(ctx.filesDir, "xt_${Integer.toHexString("${xtreamData.host}${xtreamData.username}".hashCode())}_live.json")
                if (forceDownload) {
                    cacheFile.delete()
                }
                // The warmup runs in PlaylistDownloader's background scope, so the repository
                // returns without waiting for it.
                PlaylistDownloader.backgroundScope.launch {
                    xtreamData.warmUpCache(cacheFile, parallelChannels, repo)
                }

                return repo
            }
        } catch (e: XtreamException) {
            throw e
        } catch (e: IOException) {
            // fallback
        } catch (e: JSONException) {
            // fallback
        }
    }

    // M3U Fallback
    val file = File(ctx.filesDir, "pl_${req.id.filter { it.isLetterOrDigit() }}.m3u")
    // A cached file is fresh when non-empty and modified within 12 hours (12 × 3,600,000 ms).
    val fresh = file.exists() && file.length() > 0 && System.currentTimeMillis() - file.lastModified() < 12 * 3600_000L
    val urlFile = File("${file.path}.url")
    val sameUrl = urlFile.exists() && urlFile.readText() == url
    // The .url sidecar records which URL the cached file came from, so changing the playlist URL
    // forces a new download.
    if (forceDownload || !fresh || !sameUrl) {
        try { PlaylistDownloader.downloadPlaylist(url, file, settings.userAgent()); File("${file.path}.url").writeText(url) }
        catch (e: IOException) { if (!file.exists() || !sameUrl) throw e }
    }
    // Reads up to 16 KB for sniffing; on an empty file read returns -1, which maxOf turns into an
    // empty string.
    val head = file.inputStream().use { s -> val b = ByteArray(16384); val n = s.read(b); String(b, 0, maxOf(n, 0)) }

    // HLS tags mean the URL is itself a stream, so it becomes one live channel named after the
    // playlist and the file is not parsed.
    val isVariant = java.util.regex.Pattern.compile("#EXT-X-(STREAM-INF|TARGETDURATION|MEDIA-SEQUENCE)").matcher(head).find()
    val repo = if (isVariant) {
        PlaylistRepository(
                listOf(ChannelGroup(req.name, listOf(Channel(req.name, url, "", req.name, StreamType.LIVE)))),
                emptyList(), emptyList(), null)
    } else {
        val parsed = file.bufferedReader().use { c -> PlaylistParser.parse(c) }
        if (parsed.countAll() == 0) {
            val trimmed = head.trim().lowercase()
            // Chooses the error from the start of the response: empty body, auth-failure JSON, an
            // HTML page, or anything else.
            val msg = when {
                trimmed.isEmpty() -> localized("Server je vratio praznu listu. Provjerite da li je pretplata aktivna.")
                trimmed.replace(" ", "").contains("\"auth\":0") || trimmed.contains("user_info") -> localized("Pogre\u0161no korisni\u010dko ime / lozinka ili je pretplata istekla.")
                trimmed.startsWith("<") -> localized("Server je vratio web stranicu umjesto liste \u2013 provjerite link.")
                else -> localized("Ovo nije ispravna M3U lista \u2013 provjerite link.")
            }
            throw java.io.IOException(msg)
        }
        parsed
    }
    // Calls getCategoryItems on every series category, discarding the results, before the
    // repository is published.
    repo.seriesCategories.forEach { repo.getCategoryItems(it) }
    PlaylistDownloader.account = req
    PlaylistDownloader.settings = repo
    return repo
}

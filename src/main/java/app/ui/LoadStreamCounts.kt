/*
 * Waits four seconds, then fetches movie and series counts on IO, each failing on its own to null.
 * New counts are kept only while lastCountsKey still names this playlist. They are merged with
 * earlier counts, cached as a timestamped pipe-joined string, and then shown.
 */
package app.ui

import app.iptv.FetchRecentCounts
import app.iptv.StreamCounts
import app.iptv.XtreamClient
import com.quanerix.tv.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.BaseActivity as Category

/** After a 4s delay, fetch the movie and series stream counts and cache them for the playlist. */
suspend fun MainActivity.loadStreamCounts(playlistId: String, api: XtreamClient) {
    kotlinx.coroutines.delay(4000)
    val vod = runCatching {
        withContext(Dispatchers.IO) {
            FetchRecentCounts(api, "get_vod_streams", "added").invoke()
        }
    }.getOrNull()
    val ser = runCatching {
        withContext(Dispatchers.IO) {
            FetchRecentCounts(api, "get_series", "last_modified").invoke()
        }
    }.getOrNull()
    if (vod == null && ser == null) return
    // Another playlist chosen during the delay or fetch makes these results stale, so they are
    // dropped.
    if (lastCountsKey != playlistId) return
    // A failed fetch keeps the earlier counts for that kind instead of clearing them, e.g. a null
    // vod leaves movieCounts as it was.
    val m = vod ?: movieCounts
    movieCounts = m
    val s = ser ?: seriesCounts
    seriesCounts = s
    // Zeros fill only the cached string when neither new nor earlier counts exist, while the
    // fields stay null.
    val mm = m ?: StreamCounts(0, 0)
    val ss = s ?: StreamCounts(0, 0)
    Category.getStore().cacheCounts(
        playlistId,
        "${System.currentTimeMillis()}|${mm.total}|${mm.lastMonth}|${ss.total}|${ss.lastMonth}"
    )
    updateCounts()
}

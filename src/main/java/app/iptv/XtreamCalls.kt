package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Runs one of the compiled coroutine bodies (the loader classes built as suspend lambdas, such as
 * [StreamsByCategory]) in this scope and returns its result.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> CoroutineScope.runBlock(block: Any): T = (block as suspend CoroutineScope.() -> T)(this)

/** The account check every Xtream load starts with ([AccountLoginChecker]). */
suspend fun XtreamClient.prefetch() {
    // Only completion matters here. The checker's result is dropped.
    withContext(Dispatchers.IO) { runBlock<Any?>(AccountLoginChecker(this@prefetch, null)) }
}

/** The next programmes of a channel (get_short_epg, [ShortEpgLoader]). */
suspend fun XtreamClient.getShortEpg(streamId: String, limit: Int): List<EpgItem> =
    withContext(Dispatchers.IO) { runBlock(ShortEpgLoader(this@getShortEpg, streamId, limit, null)) }

/** A channel's programme table with archive flags (get_simple_data_table, [EpgListingsLoader]). */
suspend fun XtreamClient.loadEpg(streamId: String): List<EpgItem> =
    withContext(Dispatchers.IO) { runBlock(EpgListingsLoader(this@loadEpg, streamId, null)) }

/** A movie's details (get_vod_info, [VodInfoFetch]). */
suspend fun XtreamClient.fetchVodInfo(vodId: String): JSONObject =
    withContext(Dispatchers.IO) { runBlock(VodInfoFetch(this@fetchVodInfo, vodId, null)) }

/** Loads every live stream once in the background and fills the live categories ([CacheLoadJob]). */
suspend fun XtreamClient.warmUpCache(cacheFile: File, live: List<ChannelGroup>, repository: PlaylistRepository) {
    // Inside withContext, this is the IO scope, not the client. CacheLoadJob is given both.
    withContext(Dispatchers.IO) { CacheLoadJob(this, this@warmUpCache, cacheFile, live, repository).load() }
}

/*
 * Reads live-channel lists through FetchLiveStreams on the IO dispatcher, then applies them to the
 * live categories of the repository held by PlaylistDownloader.settings, marks that repository
 * ready and posts a TaskRunnable(0).
 */
package app.iptv

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import app.iptv.XtreamClient as Provider

class CacheLoadJob(
    private val scope: CoroutineScope,
    private val provider: Provider,
    private val cacheFile: File,
    private val categories: List<ChannelGroup>,
    private val repository: PlaylistRepository,
) {

    suspend fun load() {
        // Any exception or a null map returns early and leaves the repository untouched.
        val result = runCatching {
            withContext(Dispatchers.IO) { runBlock<Map<String, List<Channel>>?>(FetchLiveStreams(cacheFile, provider, categories, null)) }
        }.getOrNull() ?: return
        if (PlaylistDownloader.settings != repository) return  // only apply to the current repository
        for (category in repository.live) {
            val items = result[category.id]
            if (items != null) {
                category.items = items
                category.selected = true
            } else if (!category.selected) {
                // A category missing from the map is emptied only if nothing has loaded it yet, so
                // a category that is already selected keeps its items.
                category.items = emptyList<Channel>()
                category.selected = true
            }
        }
        repository.ready = true
        PlaylistDownloader.memoryCache.value.post(TaskRunnable(0))
    }
}

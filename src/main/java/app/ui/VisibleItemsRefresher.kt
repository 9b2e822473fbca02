/*
 * Refreshes the now-playing subtitle and progress for the channel rows on screen. After a 450 ms
 * pause it walks the visible positions, takes each channel's guide from the cache or loads it, and
 * replaces an adapter entry only when its current program title differs.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ProgramCache
import com.quanerix.tv.ui.BrowseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun BrowseActivity.refreshVisibleItems() {
    delay(450)
    val layoutManager =
        binding.channelList.layoutManager as LinearLayoutManager
    val first = layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastVisibleItemPosition()
    // Positions are -1 when nothing is visible, which skips the loop; with first 3 and last 8, six
    // rows are checked.
    if (first >= 0) {
        // The list reference is kept so that a load finishing after items was replaced can be
        // detected.
        val snapshot = items
        for (pos in first..last) {
            val channel = snapshot.getOrNull(pos)
            if (channel != null && channel.streamId.isNotEmpty() && !channel.name.startsWith("#")) {
                val epgItems = ProgramCache.getFreshPrograms(channel) ?: ProgramCache.loadPrograms(channel)
                // Stop if the list was replaced while loading
                if (items !== snapshot) return
                val active = BrowseActivity.findActiveEpg(epgItems)
                if (active != null) {
                    val adapter = itemAdapter
                    val entry = adapter.items.getOrNull(pos)
                    // Rows whose shown title already matches the current program are left
                    // untouched, so no replacement is made for them.
                    if (entry != null && entry.subtitle != active.title) {
                        adapter.replaceItem(pos, entry.copy(subtitle = active.title, progress = BrowseActivity.progressPercent(active)))
                    }
                }
            }
        }
    }
}

/** The block BrowseActivity.refreshProgress hands to `launch`: runs [refreshVisibleItems]. */
class VisibleItemsRefresher(private val activity: BrowseActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.refreshVisibleItems()
}

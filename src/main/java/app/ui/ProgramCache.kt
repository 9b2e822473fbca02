/*
 * Keeps short EPG schedules per channel stream in memory and formats them for display.
 * loadPrograms answers from the cache while an entry is under ten minutes old. Otherwise it
 * fetches up to ten items on the IO dispatcher and stores them with their fetch time.
 * getFreshPrograms reads that cache and drops programs that have already ended, and
 * buildSpannedSchedule turns a list into colored lines whose times follow the app's 12/24-hour
 * setting.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import app.iptv.Channel
import app.iptv.EpgItem
import app.iptv.PlaylistDownloader
import app.iptv.getShortEpg
import com.quanerix.tv.App
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object ProgramCache {

    private const val PROGRAM_CACHE_MAX_AGE_MS = 10 * 60 * 1000L

    /**
     * Keyed by streamId. Each value pairs the fetch time in epoch milliseconds with the items as
     * fetched, ended ones included.
     */
    private val cache = HashMap<String, Pair<Long, List<EpgItem>>>()

    fun getFreshPrograms(channel: Channel): ArrayList<EpgItem>? {
        val cachedAt = cache[channel.streamId]?.first
        val cachedItems = cache[channel.streamId]?.second

        // Cache hit → return the items that have not ended yet
        if (cachedItems != null &&
            (System.currentTimeMillis() - cachedAt!!) < PROGRAM_CACHE_MAX_AGE_MS
        ) {
            // An entry fetched 9 minutes ago is returned and one fetched 11 minutes ago gives
            // null. Programs whose end is not after now are left out, so a hit can still be an
            // empty list.
            return ArrayList(
                cachedItems.filter { it.end > System.currentTimeMillis() }
            )
        }

        // Cache miss or stale → null
        return null
    }

    fun buildSpannedSchedule(color: Int, items: List<EpgItem>): CharSequence {
        if (items.isEmpty()) {
            return ""
        }

        val sb = SpannableStringBuilder()
        // Only the first eight items are shown. Each becomes a line such as "20:00 – 21:00
        // News", and only the time range is colored.
        val limitedItems = items.take(8)
        for (i in limitedItems.indices) {
            if (i > 0) sb.append("\n")
            val timePart = "${formatTime(limitedItems[i].start)} – ${formatTime(limitedItems[i].end)}"
            val timeStart = sb.length
            sb.append(timePart)
            sb.setSpan(
                ForegroundColorSpan(color),
                timeStart,
                sb.length,
                0
            )
            sb.append("    ").append(limitedItems[i].title)
        }
        return sb
    }

    @JvmStatic
    fun formatTime(millis: Long): String {
        // Any failure while reading the setting falls back to 24-hour times.
        val is24h = try {
            App.instance().settings().is24HourFormat()
        } catch (e: Throwable) {
            true // default 24h
        }
        val pattern = if (is24h) "HH:mm" else "h:mm a"
        return SimpleDateFormat(pattern, Locale.getDefault())
            .format(Date(millis))
    }

    suspend fun loadPrograms(channel: Channel): List<EpgItem> {
        // These early returns give an empty list without reading or writing the cache.
        val settings = PlaylistDownloader.settings ?: return emptyList()
        val provider = settings.provider ?: return emptyList()
        val streamId = channel.streamId
        if (streamId.isEmpty()) return emptyList()

        // Check cache
        run { getFreshPrograms(channel) }.let { cached ->
            if (cached != null) {
                return cached
            }
        }

        // Fetch in background
        val items = try {
            // Any failure of the fetch yields an empty list, which is still cached, so a failing
            // channel is not retried for ten minutes. A cancelled caller caches nothing.
            withContext(Dispatchers.IO) {
                provider.getShortEpg(streamId, 10)
            }
        } catch (_: Throwable) {
            coroutineContext.ensureActive()
            emptyList()
        }
        // The entry is stamped with the completion time. The fetched list is returned unfiltered,
        // unlike a cache hit.
        cache[streamId] = Pair(System.currentTimeMillis(), items)
        return items
    }
}

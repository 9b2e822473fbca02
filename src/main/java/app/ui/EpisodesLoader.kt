package app.ui

import app.i18n.LocalizedStrings
import app.iptv.PlaylistDownloader
import com.quanerix.tv.ui.EpisodesActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

internal class EpisodesLoader(private val activity: EpisodesActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /** The block EpisodesActivity hands to `launch`. */
    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * A missing playlist skips loading silently; a failure is reported as a toast but the season
     * list is still refreshed. A closed screen does neither.
     */
    suspend fun load() {
        val settings = PlaylistDownloader.settings
        var err: Throwable? = null
        if (settings != null) {
            try {
                settings.fillEpisodes(activity.s)
            } catch (t: Throwable) {
                coroutineContext.ensureActive()
                err = t
            }
        }
        if (err != null) activity.showToast(LocalizedStrings.format("Greška pri učitavanju epizoda: %s", err.message))

        val s = activity.s
        // A single placeholder entry is shown instead of an empty list when no episodes were
        // loaded.
        if (s.items.isEmpty()) {
            val empty = listOf(ListEntry(LocalizedStrings.text("Nema epizoda")))
            activity.seasonAdapter.items = empty
            activity.seasonAdapter.notifyDataSetChanged()
        } else {
            activity.populateSeasons()
        }
    }
}

/*
 * Fills the catchup screen for one channel: the suspend extension loads its program guide, groups
 * programs by calendar day, and lists each past day newest first with a count of archived programs
 * as its badge. Results go into the activity's programs and dayStarts fields and its program
 * adapter, after which the first day is shown. A failed load is treated as an empty guide.
 */
package app.ui

import android.view.View
import app.iptv.XtreamClient
import com.quanerix.tv.ui.CatchupActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.i18n.LocalizedStrings
import app.ui.databinding.CatchupBinding
import app.iptv.loadEpg
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

private suspend fun CatchupActivity.loadCatchup(repository: XtreamClient) {
    programs = runCatching {
        repository.loadEpg(channel.streamId)
    }.onFailure { coroutineContext.ensureActive() }.getOrDefault(emptyList())
    val b: CatchupBinding = binding
    if (programs.isEmpty()) {
        b.message.text = LocalizedStrings.get("Nema programa za ovaj kanal.")
        return
    }
    b.message.visibility = View.GONE
    val cal = Calendar.getInstance()
    val days = mutableListOf<Long>()
    for (epgItem in programs) {
        days.add(CatchupActivity.startOfDay(cal, epgItem.start))
    }
    // Only day starts at or before now are kept, so future days drop out while today stays,
    // because its start has already passed; a guide covering yesterday, today and tomorrow yields
    // [today, yesterday].
    val distinctDays = days.distinct()
    val pastDays = mutableListOf<Long>()
    for (d in distinctDays) {
        if (d <= System.currentTimeMillis()) pastDays.add(d)
    }
    // Newest day first
    dayStarts = pastDays.sortedDescending()
    val fmt = SimpleDateFormat("EEE, d. MMM", Locale.getDefault())
    val today = CatchupActivity.startOfDay(cal, System.currentTimeMillis())
    val epgEntries = mutableListOf<ListEntry>()
    for (day in dayStarts) {
        val label = (when (day) {
            today -> LocalizedStrings.get("Danas")
            // 86400000 ms is 24 hours, so this branch matches the day start one day before
            // today's.
            today - 86400000L -> LocalizedStrings.get("Jučer")
            else -> fmt.format(day)
        })
        // Programs are counted only if they start on this day and have an archive.
        var archived = 0
        for (item in programs) {
            if (CatchupActivity.startOfDay(cal, item.start) == day && item.hasArchive) archived++
        }
        epgEntries.add(ListEntry(title = label, badge = archived.toString()))
    }
    programAdapter.items = epgEntries
    programAdapter.notifyDataSetChanged()
    showDay(0, false)
    // Posted so the program selection runs later on the UI thread, after the day list has been
    // given its new items.
    binding.dayList.post { showSelectedProgram() }
}

/** The block CatchupActivity hands to `launch`: runs [loadCatchup]. */
class CatchupLoader(private val activity: CatchupActivity, private val client: XtreamClient, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadCatchup(client)
}

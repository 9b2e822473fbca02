/*
 * Shows the now and next programme lines, a progress bar and the minutes left for a channel, and
 * drops the result if playback switched to another channel while the list was loading.
 */
package app.ui

import app.iptv.Channel
import app.i18n.format
import app.i18n.t
import com.quanerix.tv.ui.PlayerActivity

internal suspend fun PlayerActivity.updateEpg(channel: Channel) {
    val programs = ProgramCache.loadPrograms(channel)

    if (channel !== currentChannel) return

    val now = programs.firstOrNull()
    val nowMillis = System.currentTimeMillis()

    binding.programNowText.text = now?.let { "${ProgramCache.formatTime(it.start)} – ${ProgramCache.formatTime(it.end)}    ${it.title}" }
        ?: t("Nema programa")
    binding.programNextText.text =
        programs.getOrNull(1)?.let { "${ProgramCache.formatTime(it.start)} – ${ProgramCache.formatTime(it.end)}    ${it.title}" }
            ?: ""

    if (now != null && now.end > now.start) {
        // Progress is in thousandths: start 0, end 3,600,000 and now 900,000 give 250. A time past
        // the end is capped at 1000, and the end > start check keeps the divisor positive.
        binding.progressBar.progress = ((nowMillis - now.start) * 1000 / (now.end - now.start)).toInt().coerceAtMost(1000)
        val remainingMin = ((now.end - nowMillis) / 60000L).coerceAtLeast(0L)
        binding.remainingText.text = format("još %s min", remainingMin)
    }
}

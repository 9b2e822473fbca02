/*
 * Holds the current channel and its callback in a process-wide singleton, and starts a background
 * refresh only when a new channel's URL differs from the stored one. A new refresh cancels the
 * previous one first. The refresh reads currentChannel when it runs, so a later call with the same
 * URL changes what a pending refresh sees without restarting it. The first call launches unless
 * the URL is null. Any failure inside the refresh is swallowed by runCatching.
 */
package app.ui

import app.iptv.PlaylistDownloader
import app.iptv.Channel
import app.iptv.DevicePingTask
import app.ui.BaseActivity as Category
import com.quanerix.tv.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drzi trenutni kanal i pokrece osvjezavanje kad se kanal promijeni.
 */
object ChannelSync {

    @Volatile var currentChannel: Channel? = null
    @Volatile var callback: Category? = null
    var refreshJob: Job? = null

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later launches still
     * run.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun updateChannel(channel: Channel, callbackChannel: Category?) {
        // Osvjezavanje samo kad se URL kanala promijeni.
        val changed = currentChannel?.url != channel.url
        currentChannel = channel
        callback = callbackChannel
        if (changed) {
            refreshJob?.cancel()
            refreshJob = scope.launch { refreshChannels() }
        }
    }

    suspend fun refreshChannels() {
        val app = App.instance
        runCatching {
            val api = app.api
            val channel = currentChannel
            val accountName = PlaylistDownloader.account?.name ?: ""
            val epg = app.settings().getLocalPlaylists()
            withContext(Dispatchers.IO) { DevicePingTask(api, accountName, channel, epg).run() }
        }
    }
}

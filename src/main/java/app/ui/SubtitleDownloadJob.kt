/*
 * Downloads a chosen subtitle file to a local path unless the file already holds data. It then
 * records the file in subtitleTrack and rebuilds the channel's media source, restarting playback
 * at the same position. SubtitleDownloadJob is the launch block that calls it.
 */
package app.ui

import app.iptv.Channel
import app.iptv.SubResult
import app.iptv.downloadSubtitle
import com.quanerix.tv.ui.PlayerActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.i18n.t
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun downloadSubtitleTrack(dst: File, activity: PlayerActivity, channel: Channel, chosen: SubResult) {
    // If file not exists yet, download it
    if (!dst.exists() || dst.length() == 0L) {
        val downloadResult = runCatching {
            val api = BaseActivity.requireApi()
            val fileId = chosen.fileId
            val lang = chosen.lang
            withContext(Dispatchers.IO) {
                downloadSubtitle(api, fileId, lang, dst)
            }
        }
        // On failure a toast shows the error and the player is left as it was.
        downloadResult.onFailure {
            activity.showToast(it.message ?: t("Greška"))
            return
        }
    }

    activity.run {
        val exo = player ?: return
        // The download can outlast a player release or a channel switch; the file is then kept but
        // not applied.
        if (currentChannel?.url != channel.url) return

        subtitleTrack = Triple(channel.url, dst, chosen.lang)
        lastChannelKey = "OpenSubtitles · ${chosen.lang.uppercase()}"

        // The position is read before the rebuild so that the reloaded source resumes where
        // playback was.
        val pos = exo.currentPosition
        val newSrc = buildMediaSource(channel, subtitlesEnabled)

        // reload the stream with the subtitle at the current position
        exo.setMediaSources(listOf(newSrc), 0, pos)
        exo.prepare(); exo.playWhenReady = true
    }
}

/** The block DialogClickListener kind 0 hands to `launch`: runs [downloadSubtitleTrack]. */
class SubtitleDownloadJob(private val dst: File, private val activity: PlayerActivity, private val channel: Channel, private val chosen: SubResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = downloadSubtitleTrack(dst, activity, channel, chosen)
}

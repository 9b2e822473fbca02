package app.ui

import app.i18n.LocalizedStrings
import app.iptv.DeviceCheckPin
import app.iptv.Playlist
import app.iptv.PlaylistDownloader
import com.quanerix.tv.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import app.ui.BaseActivity as Category

/** Check the PIN for the playlist, then open it or report the wrong PIN. */
suspend fun MainActivity.verifyPinAndOpen(playlist: Playlist, forceReload: Boolean, input: String) {
    // Any failure, including a missing API or network error, counts as a wrong PIN; leaving the
    // screen ends the check.
    val ok = runCatching {
        val api = Category.requireApi()
        withContext(Dispatchers.IO) {
            DeviceCheckPin(api, playlist.id, input).invoke()
        }
    }.onFailure { coroutineContext.ensureActive() }.getOrDefault(false)
    if (ok) {
        // Marks the playlist as unlocked so later loads skip the PIN check.
        PlaylistDownloader.allowed.add(playlist.id)
        loadPlaylist(playlist, forceReload)
    } else {
        showToast(LocalizedStrings.tr("Pogrešan PIN"))
        showDeviceInfo()
    }
}

/** The block PinLockCallback (kind 1) hands to `launch`: runs [verifyPinAndOpen]. */
class VerifyPinAndOpen(
    private val playlist: Playlist,
    private val activity: MainActivity,
    private val forceReload: Boolean,
    private val pin: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.verifyPinAndOpen(playlist, forceReload, pin)
}

package app.ui

import app.iptv.runBlock
import com.quanerix.tv.ui.PlaylistsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The block PlaylistsActivity hands to `launch`: fetches the server playlists from the backend
 * ([app.iptv.PlaylistsLoader], stored under "srvPl"), then redraws the grid and the licence block.
 * Without the backend the grid keeps the playlists stored last time.
 */
class PlaylistsLoader(private val activity: PlaylistsActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure of the fetch only leaves synced false, so the grid keeps its stored
        // playlists.
        val synced = runCatching {
            withContext(Dispatchers.IO) { runBlock<Any?>(app.iptv.PlaylistsLoader(BaseActivity.requireApi(), null)) }
        }.isSuccess
        // The activity may have closed during the fetch. Nothing is redrawn then.
        if (activity.isFinishing) return
        if (synced) activity.reloadPlaylists()
        // The licence block is refreshed even when the fetch failed.
        activity.updateLicenseInfo()
    }
}

/*
 * Loads the given playlist through app.iptv.loadPlaylist on the IO dispatcher and warns, without
 * failing, when the result holds no entries. Any exception clears PlaylistDownloader's account and
 * settings, then opens a dialog offering a forced reload or the playlist list. Progress and footer
 * are reset after either outcome.
 */
package app.ui

import app.i18n.LocalizedStrings
import app.iptv.Playlist
import app.iptv.PlaylistDownloader
import app.iptv.PlaylistRepository
import com.quanerix.tv.ui.MainActivity
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.appcompat.app.AlertDialog
import app.ui.BaseActivity as Category

/** Load the playlist in the background; on failure offer a retry or the playlist list. */
suspend fun MainActivity.loadPlaylistTask(playlist: Playlist, forceFresh: Boolean) {
    try {
        // The lambda only wraps the call, so nothing loads until it is invoked inside withContext,
        // which keeps the download off the main thread.
        val repo = suspend { app.iptv.loadPlaylist(playlist, Category.getStore(), this@loadPlaylistTask, forceFresh) }
        val total = withContext(Dispatchers.IO) { repo.invoke() }.countAll()
        if (total == 0) {
            showToast(LocalizedStrings.tr("Lista je prazna ili nije u M3U formatu."))
        }
    } catch (e: Exception) {
        // forget the current playlist
        PlaylistDownloader.account = null
        PlaylistDownloader.settings = null
        AlertDialog.Builder(this@loadPlaylistTask)
            .setTitle(LocalizedStrings.tr("Greška pri učitavanju liste"))
            .setMessage(
                playlist.name + "\n\n" +
                (e.message ?: e.javaClass.simpleName) + "\n\n" +
                LocalizedStrings.tr("Provjerite link liste i internet vezu.")
            )
            .setPositiveButton(LocalizedStrings.tr("Pokušaj ponovo")) { _, _ ->
                loadPlaylist(playlist, true)
            }
            .setNeutralButton(LocalizedStrings.tr("Liste")) { _, _ -> renderPlaylists() }
            .show()
    }
    // Runs after success and after the dialog is shown alike, because show() does not wait for a
    // button.
    showProgress(null)
    updateFooter()
}

/*
 * Shows an about dialog from the settings screen: a suspend extension first asks the API to
 * refresh settings off the main thread, then builds the message from stored values, and a small
 * class wraps it as the suspend block passed to launch. The refresh has to finish before the store
 * is read, so the dialog can show any newly fetched about text.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import app.i18n.LocalizedStrings
import com.quanerix.tv.ui.SettingsActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

private suspend fun SettingsActivity.showAboutDialog() {
    // Errors from the refresh are ignored and the stored values are shown; a closed screen shows nothing
    runCatching {
        val api = BaseActivity.requireApi()
        withContext(Dispatchers.IO) { api.refreshSettings() }
    }.onFailure { coroutineContext.ensureActive() }
    val builder = AlertDialog.Builder(this).setTitle("IPTV Player App v1.20.0")
    val prefs = BaseActivity.getStore().prefs
    val about = prefs.getString("about", "").orEmpty().ifBlank { LocalizedStrings.get("Media player. Ne sadrži nikakve kanale ni sadržaj.") }
    val mac = BaseActivity.getStore().getMacAddress()
    // An empty device key is shown as a dash rather than as a blank line.
    val key = BaseActivity.getStore().getDeviceKey().ifEmpty { "—" }
    builder.setMessage(
        about + "\n\nMAC: " + mac + "\nDevice Key: " + key + "\n" +
                LocalizedStrings.format("Liste dodajete na: %s", (BaseActivity.getStore().getBaseUrl() + "/manage"))
    )
    builder.setPositiveButton(LocalizedStrings.get("U redu"), null)
    builder.show()
}

/** The block the "O aplikaciji" tile (SettingsAction 9) hands to `launch`: runs [showAboutDialog]. */
class AboutDialogLoader(private val activity: SettingsActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.showAboutDialog()
}

package app.ui

import com.quanerix.tv.ui.SettingsActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun SettingsActivity.syncSettings() {
    // All work is delegated to AppState.syncSettings with this activity.
    AppState.syncSettings(this)
}

/** The block the "Ažuriraj aplikaciju" tile (SettingsAction 13) hands to `launch`: runs [syncSettings]. */
class SettingsSyncTask(private val activity: SettingsActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.syncSettings()
}

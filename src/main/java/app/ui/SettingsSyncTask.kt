package app.ui

import com.quanerix.tv.ui.SettingsActivity

private suspend fun SettingsActivity.syncSettings() {
    AppState.syncSettings(this)
}

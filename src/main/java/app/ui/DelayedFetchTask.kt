package app.ui

import kotlinx.coroutines.withTimeout

private suspend fun fetchDelayed(url: String) =
    withTimeout(8_000L) { SettingsStore.get(url) }

package app.ui

import android.app.Activity

/** Prepare the app state for this activity and the given update info. */
suspend fun Activity.prepareSettings(info: UpdateInfo) {
    // Delegates entirely to AppState; this activity is passed as the context.
    AppState.prepare(this, info)
}

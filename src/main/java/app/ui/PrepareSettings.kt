package app.ui

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Prepare the app state for this activity and the given update info. */
suspend fun Activity.prepareSettings(info: UpdateInfo) {
    // Delegates entirely to AppState; this activity is passed as the context.
    AppState.prepare(this, info)
}

/** The block ActionClickListener 3 hands to `launch`: runs [prepareSettings], the update download. */
class PrepareSettings(private val activity: Activity, private val info: UpdateInfo, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.prepareSettings(info)
}

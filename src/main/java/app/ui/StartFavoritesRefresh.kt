package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 仅在 RESUMED 期间运行 [refreshFavoritesLoop]，由 `repeatOnLifecycle` 托管。
 */
internal suspend fun BaseActivity.startFavoritesRefresh() {
    // The loop is cancelled when the activity leaves RESUMED and starts again from the top on the
    // next resume.
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        refreshFavoritesLoop(this@startFavoritesRefresh)
    }
}

/** The block BaseActivity.onCreate hands to `launch`: runs [startFavoritesRefresh]. */
class StartFavoritesRefresh(private val activity: BaseActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.startFavoritesRefresh()
}

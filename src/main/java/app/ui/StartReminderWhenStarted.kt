package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 仅在 STARTED 期间运行提醒检查（模式 0），由 `repeatOnLifecycle` 托管。
 */
internal suspend fun BaseActivity.startReminderWhenStarted() {
    // Each return to STARTED starts mode 0 again, so there is a fresh 2s first check before the
    // 60s cycle.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        reminderDelayLoop(0)
    }
}

/** The block BaseActivity.onCreate hands to `launch`: runs [startReminderWhenStarted]. */
class StartReminderWhenStarted(private val activity: BaseActivity, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.startReminderWhenStarted()
}

package app.ui

import kotlinx.coroutines.delay

/**
 * 提醒检查：
 * - 模式 0：等 2s 检查一次，之后每 60s 检查一次，不会返回。
 * - 其他模式：等 3s 检查一次后返回。
 */
internal suspend fun reminderDelayLoop( mode: Int) {
    when (mode) {
        0 -> {
            delay(2000L)
            ReminderTask.checkReminders()

            // Mode 0 never returns, so only cancellation from the caller can stop it.
            while (true) {
                delay(60000L)
                ReminderTask.checkReminders()
            }
        }
        else -> {
            // Every mode other than 0 does a single check and then returns.
            delay(3000L)
            ReminderTask.checkReminders()
        }
    }
}

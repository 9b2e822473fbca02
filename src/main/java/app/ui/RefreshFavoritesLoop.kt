/*
 * Runs an update check every 30 minutes, re-testing isEnabled before each round.
 */
package app.ui

import app.ui.AppState as UpdateChecker
import kotlinx.coroutines.delay

/**
 * 由 [startFavoritesRefresh] 调用的循环体：只要 [BaseActivity.isEnabled] 为真，
 * 就执行一次 [UpdateChecker.autoCheckUpdate]，随后等待 30 分钟再重复；为假时直接返回。
 */
internal suspend fun refreshFavoritesLoop(activity: BaseActivity) {
    while (true) {
        if (!activity.isEnabled()) return
        UpdateChecker.autoCheckUpdate(activity)
        // 30 * 60 * 1000 = 1,800,000 ms.
        delay(30 * 60 * 1000L)
    }
}

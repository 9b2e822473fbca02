/*
 * Fills NewActivity's series row from the repository's preview list and wraps that load as a
 * suspend block the activity can launch. Like the movie row loader, it ends by lowering the shared
 * pendingLoads counter and then refreshing the status text.
 */
package app.ui

import app.iptv.PlaylistRepository
import com.quanerix.tv.ui.NewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 拉取预览列表（出错时为空列表），写入数据与适配器，
 * 并按条目是否为空切换空状态视图，待加载计数减一后更新状态文本。
 */
internal suspend fun loadCatchupListing(activity: NewActivity, source: PlaylistRepository) {
    // Catching Throwable turns any failure into an empty row, so the steps below still run and the
    // counter still drops; 3 entries yield 3 adapter rows.
    val series = try { source.getPreviewList() } catch (e: Throwable) { emptyList() }
    activity.series = series
    activity.seriesAdapter.items = series.map { ChannelItem(it.name, it.logo) }
    activity.seriesAdapter.notifyDataSetChanged()
    activity.setSectionVisible(activity.binding.seriesEmpty, activity.binding.seriesList, activity.series.isNotEmpty())
    activity.pendingLoads -= 1
    activity.updateStatusText()
}

/** The block NewActivity hands to `launch` for the series row: runs [loadCatchupListing]. */
class LoadCatchupListing(
    private val activity: NewActivity,
    private val source: PlaylistRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused; the call only delegates.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadCatchupListing(activity, source)
}

/*
 * Fills NewActivity's movie row from the repository's recent items, following the same steps as
 * the series loader, and wraps that load as a launchable suspend block.
 */
package app.ui

import app.iptv.PlaylistRepository
import com.quanerix.tv.ui.NewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 拉取频道列表（出错时为空列表），写入列表与适配器，
 * 并按条目是否为空切换空状态视图，待加载计数减一后更新状态文本。
 */
internal suspend fun loadLiveListing(activity: NewActivity, source: PlaylistRepository) {
    // On any failure the list is empty, so the empty view shows and pendingLoads still drops by
    // one.
    val movies = try { source.getRecentItems() } catch (e: Throwable) { emptyList() }
    activity.movies = movies
    // Mapping keeps index order, so adapter row i matches movies[i].
    activity.movieAdapter.items = movies.map { ChannelItem(it.name, it.logo) }
    activity.movieAdapter.notifyDataSetChanged()
    activity.setSectionVisible(activity.binding.movieEmpty, activity.binding.movieList, activity.movies.isNotEmpty())
    activity.pendingLoads -= 1
    activity.updateStatusText()
}

/** The block NewActivity hands to `launch` for the movie row: runs [loadLiveListing]. */
class LoadLiveListing(
    private val activity: NewActivity,
    private val source: PlaylistRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadLiveListing(activity, source)
}

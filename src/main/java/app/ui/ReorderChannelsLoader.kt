/*
 * Fills the reorder screen with a live category's channels: it reloads the category, applies the
 * saved order stored under orderKey, and appends each channel's key, name and logo to three
 * parallel lists before updating the empty view.
 */
package app.ui

import app.iptv.Channel
import app.iptv.ChannelGroup
import app.iptv.ChannelType
import app.iptv.PlaylistRepository
import app.util.IndexUtils
import com.quanerix.tv.ui.ReorderActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun ReorderActivity.loadReorderChannels(group: ChannelGroup, repository: PlaylistRepository) {
    // A failed reload is ignored; the group's current items are listed
    runCatching { repository.loadCategory(ChannelType.LIVE, group) }
    val channelList = group.items
    val ordered: List<Channel> = IndexUtils.applyOrder(
        channelList,
        BaseActivity.getStore().getOrder(orderKey)
    ) { channel: Channel -> channel.streamId.ifEmpty { channel.url } }
    ordered.forEach { channel ->
        names.add(if (channel.streamId.isEmpty()) channel.url else channel.streamId)
        displayNames.add(channel.name)
        subtitles.add(channel.logo)
    }
    updateEmptyView()
}

/** The block ReorderActivity hands to `launch` for a category's channels: runs [loadReorderChannels]. */
class ReorderChannelsLoader(
    private val activity: ReorderActivity,
    private val group: ChannelGroup,
    private val repository: PlaylistRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadReorderChannels(group, repository)
}

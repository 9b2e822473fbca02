package app.ui

import app.i18n.format
import app.i18n.t
import app.iptv.ChannelGroup
import app.iptv.ChannelType
import app.iptv.PlaylistRepository
import com.quanerix.tv.ui.PlayerActivity

/**
 * Loads a live group's channels if needed and shows them, focusing the current channel.
 */
internal suspend fun PlayerActivity.loadLiveChannel(live: ChannelGroup, pos: Int, repository: PlaylistRepository) {
    // an already selected group is not loaded again, only its channels are shown
    if (!live.selected) {
        binding.loadingText.text = t("Učitavanje…")

        val itemsResult = runCatching { repository.loadCategory(ChannelType.LIVE, live) }
        itemsResult.getOrElse {
            // The return ends the function, so a failed load shows no channel list at all.
            showToast(format("Greška: %s", it.message))
            return
        }

        // refresh the channel count shown for the group
        channelsAdapter.replaceItem(
            index = pos,
            newItem = channelsAdapter.items[pos].copy(
                count = live.channels.size.toString()
            )
        )
    }

    val newList = buildChannelList(store, live.name, live.channels)
    // Falls back to the first row when the current channel is not in this group.
    val index = newList.indexOfFirst { it.url == currentChannel?.url }.let { if (it >= 0) it else 0 }
    showChannelList(newList, live.name, index)
}

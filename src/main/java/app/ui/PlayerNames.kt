package app.ui

import app.iptv.Channel
import app.iptv.ChannelType
import app.iptv.KeySelector
import app.util.IndexUtils
import com.quanerix.tv.ui.PlayerActivity
import com.quanerix.tv.ui.ReorderActivity
import data.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The names the player's jobs read, for things that exist under other names.

/** The settings store. */
internal val PlayerActivity.store: AppSettings get() = BaseActivity.getStore()

/** The category list's rows, as LiveChannelLoadJob reads them. */
internal val PlayerActivity.channelsAdapter: EntryList get() = EntryList(categoryAdapter)

/** A ChannelAdapter's rows as ListEntry items. */
internal class EntryList(private val adapter: ChannelAdapter) {
    // channelsAdapter builds a new EntryList on each read. It holds no rows itself, so items
    // always shows the adapter's current list.
    val items: List<ListEntry> get() = adapter.items

    // index must be a row position the adapter currently has.
    fun replaceItem(index: Int, newItem: ListEntry) = adapter.replaceItem(index, newItem)
}

/**
 * A group's channels in the order of the "sort" setting: default as listed, "az"/"za" by name,
 * "custom" in the order saved by ReorderActivity (keyed as KeySelector 4 keys a channel).
 */
internal fun buildChannelList(store: AppSettings, groupName: String, items: List<*>): List<Channel> =
    items.filterIsInstance<Channel>().let { channels -> when (store.prefs.getString("sort", "default")) {
        "az" -> channels.sortedBy { it.name.lowercase() }
        "za" -> channels.sortedByDescending { it.name.lowercase() }
        "custom" -> IndexUtils.applyOrder(channels, store.getOrder(ReorderActivity.orderKeyFor(ChannelType.LIVE, groupName))) { c: Channel -> KeySelector(4).b(c).toString() }
        else -> channels
    } }

/** The block PlayerActivity.onStop launches after clearing the channel: the "stopped" ping. */
@Suppress("UNUSED_PARAMETER")
fun SyncStopTask(completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = { ChannelSync.refreshChannels() }

/** The block PlayerActivity launches to fill the info panel's EPG: runs [updateEpg]. */
@Suppress("UNUSED_PARAMETER")
fun EpgUpdateJob(channel: Channel, activity: PlayerActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { activity.updateEpg(channel) }

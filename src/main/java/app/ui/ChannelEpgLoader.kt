/*
 * Loads guide data for the channel a user lands on in the browse list after a 250 ms pause. It
 * shows the data only if that channel is still the selected item, so the identity check discards
 * results for a selection that changed in the meantime.
 */
package app.ui

import app.iptv.Channel
import app.ui.ProgramCache
import com.quanerix.tv.ui.BrowseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private suspend fun BrowseActivity.loadChannelEpg(channel: Channel) {
    delay(250)
    val epgItems = ProgramCache.loadPrograms(channel)
    if (selectedItem === channel) {
        showProgramInfo(epgItems)
    }
}

/** The block BrowseActivity.showChannelInfo hands to `launch`: runs [loadChannelEpg]. */
class ChannelEpgLoader(private val activity: BrowseActivity, private val channel: Channel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadChannelEpg(channel)
}

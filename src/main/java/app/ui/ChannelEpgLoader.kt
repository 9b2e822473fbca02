package app.ui

import app.iptv.Channel
import app.ui.ProgramCache
import com.quanerix.tv.ui.BrowseActivity
import kotlinx.coroutines.delay

private suspend fun BrowseActivity.loadChannelEpg(channel: Channel) {
    delay(250)
    val epgItems = ProgramCache.loadPrograms(channel)
    if (selectedItem === channel) {
        showProgramInfo(epgItems)
    }
}

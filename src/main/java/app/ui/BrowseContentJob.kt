package app.ui

import app.iptv.ChannelGroup
import com.quanerix.tv.ui.BrowseActivity

internal suspend fun BrowseActivity.loadBrowseContent(group: ChannelGroup) {
    val result = runCatching {
        // Loads the group's content for this activity's type.
        content.loadCategory(type, group)
    }

    // failures are ignored, the category is only shown after a successful load
    if (result.isSuccess) {
        updateCategory(group.name)
    }
}

package app.ui

import app.iptv.ChannelGroup
import com.quanerix.tv.ui.BrowseActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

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

/** The block BrowseRunnable and BrowseActivity hand to `launch`: runs [loadBrowseContent]. */
class BrowseContentJob(private val activity: BrowseActivity, private val group: ChannelGroup, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadBrowseContent(group)
}

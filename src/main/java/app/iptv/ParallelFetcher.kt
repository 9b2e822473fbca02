/*
 * Fetches the live, VOD and series category lists for one client concurrently on the IO dispatcher
 * and returns them in that order; within coroutineScope a failure in one fetch cancels the others
 * and is rethrown.
 */
package app.iptv

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun parallelFetch(provider: XtreamClient): Triple<List<ChannelGroup>, List<ChannelGroup>, List<ChannelGroup>> = coroutineScope {
    val liveDef = async(Dispatchers.IO) { runBlock<List<ChannelGroup>>(app.iptv.FetchLiveCategories(provider, null)) }
    val vodDef = async(Dispatchers.IO) { runBlock<List<ChannelGroup>>(app.iptv.FetchVodCategories(provider, null)) }
    val seriesDef = async(Dispatchers.IO) { runBlock<List<ChannelGroup>>(app.iptv.FetchSeriesCategories(provider, null)) }
    Triple(liveDef.await(), vodDef.await(), seriesDef.await())
}

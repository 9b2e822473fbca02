package app.iptv

import app.helpers.AppUtils
import app.iptv.ChannelGroup as Category
import app.iptv.ChannelType as ContentType
import app.iptv.XtreamClient as Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaylistRepository(
    @JvmField val live: List<Category>,
    @JvmField val movies: List<Category>,
    val series: List<Category>,
    @JvmField val provider: Provider?,
) {

    @Volatile
    @JvmField
    var ready: Boolean = !hasProvider()

    private val categoryCache = HashMap<String, List<StreamItem>>()

    fun getItems(type: ContentType): ArrayList<Channel> {
        val result = ArrayList<Channel>()
        for (category in getCategories(type)) {
            result.addAll(category.items as List<Channel>)
        }
        return result
    }

    fun getCategories(type: ContentType): List<Category> {
        return when (type) {
            ContentType.LIVE -> live
            ContentType.MOVIE -> movies
            ContentType.SERIES -> series
        }
    }

    /**
     * Lazily fills a series' items from the provider.
     */
    suspend fun fillEpisodes(series: StreamItem) {
        val provider = provider ?: return
        // A series that already has items, or has no id to ask the provider with, is left
        // untouched, so repeat calls cost nothing.
        if (series.items.isNotEmpty() || series.id.isEmpty()) {
            return
        }
        series.items = withContext(Dispatchers.IO) { runBlock<List<Episode>>(SeriesEpisodesLoader(provider, series, null)) }
    }

    suspend fun loadCategory(type: ContentType, category: Category) {
        val provider = provider ?: return
        // The selected flag marks a category as already loaded; it is set only after a fetch
        // returns, so a failed fetch leaves it open for a retry.
        if (category.selected) {
            return
        }
        if (type != ContentType.SERIES) {
            category.items = withContext(Dispatchers.IO) { runBlock<List<Channel>>(StreamsByCategory(type, provider, category, null)) }
            category.selected = true
        } else {
            val items = withContext(Dispatchers.IO) {
                runBlock<List<StreamItem>>(SeriesByCategoryLoader(provider, category, null))
            }
            // Series results go to the shared cache rather than the category, and getCategoryItems
            // reads them under the same lock.
            synchronized(categoryCache) { categoryCache[category.name] = items }
            category.selected = true
        }
    }

    /** The Kotlin callers' names for [series] and [live]. */
    val seriesCategories: List<Category> get() = series

    @JvmField
    val liveCategories: List<Category> = live

    fun countAll(): Int {
        return if (hasProvider()) {
            // Items load lazily per category here, so count the categories themselves
            live.size + movies.size + series.size
        } else {
            live.sumOf { it.items.size } +
                    movies.sumOf { it.items.size } +
                    series.sumOf { it.items.size }
        }
    }

    // True when streams are fetched from a provider on demand rather than
    // held in memory from a parsed playlist.
    fun hasProvider(): Boolean = provider != null

    suspend fun getRecentItems(): List<Channel> {
        // With a provider, ask it for the recent movies first; fall back to the loaded items.
        val provider = provider
        if (provider != null) {
            withContext(Dispatchers.IO) { runBlock<List<Channel>?>(VodStreamsLoader(movies, provider, 24, null)) }?.let { return it }
        }
        val items = ArrayList<Channel>()
        for (category in movies) {
            items.addAll(category.items as List<Channel>)
        }
        // The last 24 loaded movies, newest first, stand in when there is no provider or the
        // provider gives nothing.
        return items.takeLast(24).reversed()
    }

    suspend fun getPreviewList(): List<StreamItem> {
        val provider = provider ?: return emptyList()
        return withContext(Dispatchers.IO) {
            runBlock<List<StreamItem>?>(SeriesListLoader(series, provider, 24, null)) // series only
        } ?: emptyList()
    }

    // With a provider, returns the items cached by loadCategory; otherwise
    // builds them once from the category's items and caches the result.
    fun getCategoryItems(category: Category): List<StreamItem> {
        synchronized(categoryCache) {
            // Categories are keyed by name, so two categories sharing a name share one cache
            // entry.
            return if (hasProvider()) categoryCache[category.name] ?: emptyList()
            else categoryCache.getOrPut(category.name) { AppUtils.buildEpisodeSections(category.items as List<Channel>) as List<StreamItem> }
        }
    }

    companion object {
        // Matches titles like "Show Name S01E02 ..." into name, season, episode and the rest
        @JvmField
        val EPISODE_PATTERN = Regex("^(.*?)[\\s._\\-|]*[Ss](\\d{1,2})[\\s._\\-]*[Ee](\\d{1,3})(.*)$")
    }
}

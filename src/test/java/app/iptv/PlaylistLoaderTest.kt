/*
 * Robolectric tests of playlist loading in Xtream and M3U form, with the UI language set to
 * Bosnian before each test so that error messages compare as the user sees them. load points the
 * settings at the server from StandInServer.url() and runs loadPlaylist on a fresh Playlist with
 * id p1. failure returns the message of the IOException a load throws. Xtream categories fill only
 * through loadCategory or fillEpisodes, while the M3U test reads items directly.
 */
package app.iptv

import com.quanerix.tv.App
import com.quanerix.tv.StandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import lang.LanguageManager
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class PlaylistLoaderTest {
    @Before
    fun sourceLanguage() = LanguageManager.setLanguage(App.instance, "bs")

    /**
     * force defaults to true, which bypasses the cached copy of the list; the M3U test passes
     * false to show that a fresh cache is used.
     */
    private fun load(url: String, force: Boolean = true): PlaylistRepository {
        App.instance.settings().setServerUrl(StandInServer.url())
        return runBlocking { loadPlaylist(Playlist("p1", "Test", url, "", false, true), App.instance.settings(), App.instance, force) }
    }

    private fun failure(url: String): String = try {
        // fail throws an AssertionError, which the IOException catch lets through, so a load that
        // succeeds fails the test; the trailing empty string only gives the try its String type.
        load(url); fail("no error"); ""
    } catch (e: IOException) { e.message ?: "" }

    @Test
    fun xtreamPlaylistLoadsEveryKindOnDemand() = runBlocking {
        val repo = load(StandInServer.playlistUrl(true, "demo", "demo"))
        assertEquals(repo, PlaylistDownloader.settings)
        assertEquals(listOf("News", "Sport", "Kids"), repo.live.map { it.name })
        val news = repo.live[0]
        repo.loadCategory(ChannelType.LIVE, news)
        val channels = news.items as List<Channel>
        assertEquals("News One", channels[0].name)
        assertTrue(channels[0].url.endsWith("/live/demo/demo/101.ts"))
        assertEquals(3, channels[0].archiveDays)
        val action = repo.movies[0]
        repo.loadCategory(ChannelType.MOVIE, action)
        assertEquals("mkv", (action.items as List<Channel>).first { it.name == "Night Chase" }.url.substringAfterLast('.'))
        val drama = repo.series[0]
        repo.loadCategory(ChannelType.SERIES, drama)
        val show = repo.getCategoryItems(drama).single()
        assertEquals("Harbour Town", show.name)
        repo.fillEpisodes(show)
        val episodes = show.items as List<Episode>
        // Episodes come out ordered by season, then episode: three in season 1 and two in season
        // 2.
        assertEquals(listOf(1 to 1, 1 to 2, 1 to 3, 2 to 1, 2 to 2), episodes.map { it.season to it.episode })
        assertEquals("E2 · The Storm", episodes[1].title)
        assertTrue(episodes[1].channel.url.endsWith("/series/demo/demo/2001102.mp4"))
        // the newest movies and series come first
        assertEquals("Fast Road", repo.getRecentItems().first().name)
        assertEquals("Harbour Town", repo.getPreviewList().first().name)
    }

    @Test
    fun xtreamDetailsEpgAndCounts() = runBlocking {
        val client = load(StandInServer.playlistUrl(true, "demo", "demo")).provider!!
        val now = client.getShortEpg("101", 2)
        assertEquals(2, now.size)
        assertTrue(now[0].title in listOf("Morning News", "World Report", "Weather", "Business Hour"))
        val table = client.loadEpg("101")
        // The full EPG must hold both archived and non-archived entries and arrive already sorted
        // by start.
        assertTrue(table.any { it.hasArchive } && table.any { !it.hasArchive })
        assertEquals(table.sortedBy { it.start }, table)
        assertEquals("C. Director", client.fetchVodInfo("1001").optString("director"))
        // FetchRecentCounts counts get_vod_streams entries by their added field: three movies, two
        // of them within the last month.
        val movies = FetchRecentCounts(client, "get_vod_streams", "added").invoke()
        assertEquals(3, movies.total)
        assertEquals(2, movies.lastMonth)
    }

    @Test
    fun wrongCredentialsAndInactiveAccountReachTheUser() {
        assertEquals("Pogrešno korisničko ime / lozinka.", failure(StandInServer.playlistUrl(true, "demo", "nope")))
        assertEquals("Pretplata nije aktivna (Expired).", failure(StandInServer.playlistUrl(true, "old", "old")))
    }

    @Test
    fun m3uPlaylistIsParsedCachedAndChecked() {
        val url = StandInServer.url() + "/m3u/demo/demo.m3u"
        val repo = load(url)
        assertEquals(null, repo.provider)
        assertEquals(listOf("News", "Sport", "Kids"), repo.live.map { it.name })
        assertEquals("Fast Road", (repo.movies[0].items as List<Channel>)[0].name)
        val show = repo.getCategoryItems(repo.series[0]).first()
        assertEquals("Harbour Town", show.name)
        assertEquals(5, show.items.size)
        // a fresh cache of the same URL is used without downloading
        val cache = File(App.instance.filesDir, "pl_p1.m3u")
        cache.writeText("#EXTM3U\n#EXTINF:-1 group-title=\"Cached\",Only One\nhttp://127.0.0.1/x.ts\n")
        // With force false the load takes the fresh cache and returns its single Cached group, not
        // the server's three.
        assertEquals("Cached", load(url, force = false).live.single().name)
        // Each failing URL checks a distinct rejection: an HTML page, a JSON file that is not M3U,
        // a 401 answer, and a list with no entries.
        assertTrue(failure(StandInServer.url() + "/manage").startsWith("Server je vratio web stranicu"))
        assertTrue(failure(StandInServer.url() + "/download/version.json").startsWith("Ovo nije ispravna M3U lista"))
        assertTrue(failure(StandInServer.url() + "/m3u/demo/nope.m3u").contains("401"))
        assertEquals("Lista je prazna", failure(StandInServer.url() + "/m3u/blank/blank.m3u"))
    }

    @Test
    fun m3uLinesGiveTypesAttributesAndGroups() {
        val text = """
            #EXTM3U
            #EXTINF:-1 tvg-id="a1" tvg-logo="http://l/a.png" group-title="News",Alpha
            #EXTVLCOPT:http-user-agent=TestAgent
            http://h/live/1.ts
            #EXTGRP:Kino
            #EXTINF:-1,Film One
            http://h/films/film1.mkv
            #EXTINF:-1 group-title="Serije domaće",Show S01E02 Title
            http://h/v/show.mp4
            http://h/plain/stream9
        """.trimIndent()
        val repo = PlaylistParser.parse(text.reader().buffered())
        val alpha = repo.live.first { it.name == "News" }.items[0] as Channel
        assertEquals("a1", alpha.tvgId)
        assertEquals("http://l/a.png", alpha.logo)
        assertEquals("TestAgent", alpha.userAgent)
        // Film One has no group-title, so its group Kino comes from the preceding #EXTGRP line,
        // and the entry lands among the movies.
        assertEquals(ChannelType.MOVIE, (repo.movies.single { it.name == "Kino" }.items[0] as Channel).type)
        assertEquals("Serije domaće", repo.series.single().name)
        // A bare URL with no EXTINF line takes its last path segment as its name and goes to the
        // group Ostalo.
        assertEquals("stream9", (repo.live.first { it.name == "Ostalo" }.items[0] as Channel).name)
        assertFalse(repo.hasProvider())
    }
}

/*
 * Builds subtitle search requests for a channel and runs them through SubtitleLoader, caching each
 * channel's results by its URL for the life of the process. fetchSubtitles first hashes the
 * normalized stream URL, and a failure there only leaves the hash out. buildSearchParams then sets
 * the languages, the hash, and either a TMDB id or a title query cleaned by parseTitle. When a
 * TMDB search finds nothing, a second search goes by title. downloadTo saves a chosen subtitle
 * under the cache directory, reusing a nonempty file, and attaches it to the player.
 */
package app.ui

import app.iptv.Channel
import app.iptv.ChannelType
import app.iptv.PlaylistDownloader
import app.iptv.SubtitleLoader
import app.iptv.SubtitleTrack
import app.locale.AppLocale
import com.quanerix.tv.App
import com.quanerix.tv.ui.PlayerActivity
import app.iptv.SubResult
import app.iptv.downloadSubtitle
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

object SubtitleRepository {

    /** The HTTP client of the hash's range requests: the app's playlist client. */
    @JvmField
    val httpClient: Lazy<OkHttpClient> = lazy { PlaylistDownloader.codecs }

    /**
     * Matches markers such as "S02E05" or "S2 E5". Group 1 is the season and group 2 the episode.
     */
    private val episodePattern =
        Regex("""\bS(\d{1,2})\s*E(\d{1,3})\b""")

    /**
     * Empty results are cached too, so a channel without subtitles is not searched again.
     */
    private val cache = HashMap<String, List<SubtitleTrack>>()

    /**
     * Returns the cleaned title and the last year from 1930 to 2049, if any. For "EN | The Matrix
     * [1080p] (1999)" the tag, the bracket and the year are removed, giving ("The Matrix",
     * "1999").
     */
    private fun parseTitle(raw: String): Pair<String, String?> {
        var s = raw

        // 1. Strip a leading short tag followed by a separator, e.g. "EN | ", "[GB] - "
        s = Regex("""^\s*[\[(|]?\s*[A-Z]{2,5}\s*[\])|]?\s*[-|:•]\s*""").replace(s, "")

        // 2. Remove content in square brackets (often quality info)
        s = Regex("""\[[^\]]*]""").replace(s, " ")

        // The year is read before it is stripped below, so the query and the year parameter both
        // come from the same title.
        val year = Regex("""\b(19[3-9]\d|20[0-4]\d)\b""")
            .findAll(s)
            .lastOrNull()
            ?.value

        // strip the year, with optional parentheses
        s = s.replace(Regex("""\(?\b(19[3-9]\d|20[0-4]\d)\b\)?"""), " ")

        // strip quality / codecs / subtitle and dub tags
        s = s.replace(
            Regex(
                """\b(4K|UHD|FHD|HD|SD|2160p|1080p|720p|480p|HEVC|x26[45]|H\.?26[45]|HDR10?|DV|WEB-?DL|WEBRip|BluRay|BRRip|NF|AMZN|DSNP|MULTI[- ]?SUBS?|SUBS?|TITLOVANO|TITLOVI|PREVOD|SINHRONIZOVAN[OI]?|SYNC|DUBB?ED|DUB)\b""", RegexOption.IGNORE_CASE
            ),
            " "
        )

        // pipes and underscores
        s = s.replace(Regex("""[|_]+"""), " ")

        s = s.replace(Regex("""\s+"""), " ")
            .trim()
            .trim('-', '–', ' ', '.', ':')

        return Pair(s, year)
    }

    private fun buildSearchParams(channel: Channel, phash: String?): HashMap<String, String> {
        val p = HashMap<String, String>()

        val localeRaw = AppLocale.language.ifEmpty { "en" }
        val lang = mapOf(
            "cnr" to "me",
            "nb" to "no",
            "fil" to "tl",
            "zh" to "zh-cn",
            "pt" to "pt-pt"
        )[localeRaw] ?: localeRaw
        val fallbacks = when (localeRaw) {
            "cnr" -> listOf("sr", "bs", "hr")
            "bs" -> listOf("hr", "sr")
            "hr" -> listOf("bs", "sr")
            "sr" -> listOf("hr", "bs")
            "mk" -> listOf("sr", "bg")
            "sl" -> listOf("hr")
            "pt" -> listOf("pt-br")
            "de" -> emptyList()
            else -> emptyList()
        }
        // The preferred language comes first, then regional fallbacks, then English. distinct
        // drops repeats, so "cnr" gives "me,sr,bs,hr,en" and "en" gives just "en".
        val langsChain = mutableListOf<String>()
        langsChain += lang
        langsChain += fallbacks
        langsChain += "en"
        p["languages"] = langsChain.distinct().joinToString(",")

        if (phash != null) p["moviehash"] = phash

        val name = channel.name
        val matchEp = episodePattern.find(name)
        var season = channel.season
        // Season and episode from the channel win when positive. Otherwise they come from the
        // name, so "Dark S01E03" gives 1 and 3, and a name with no marker gives 0.
        if (season <= 0) season = matchEp?.groupValues?.get(1)?.toIntOrNull() ?: 0
        var episode = channel.episode
        if (episode <= 0) episode = matchEp?.groupValues?.get(2)?.toIntOrNull() ?: 0
        // A positive season alone marks a series, whatever the channel type says.
        val isSeries = channel.type == ChannelType.SERIES || season > 0

        val tmdb = channel.tmdb
        if (!isSeries) {
            p["type"] = "movie"
            if (tmdb.isNotEmpty()) {
                p["tmdb_id"] = tmdb
            } else {
                val parsed = parseTitle(name)
                p["query"] = parsed.first
                parsed.second?.let { p["year"] = it }
            }
        } else {
            p["type"] = "episode"
            // Zero values are left out of the request.
            if (season > 0) p["season_number"] = season.toString()
            if (episode > 0) p["episode_number"] = episode.toString()
            if (tmdb.isNotEmpty()) {
                p["parent_tmdb_id"] = tmdb
            } else {
                // show name is the part of the title before the SxxEyy marker
                val show = channel.show.ifEmpty {
                    // Without a marker the whole name is used. For "Dark S01E03" the show is "Dark
                    // ", which parseTitle then trims.
                    val end = matchEp?.range?.first ?: name.length
                    name.substring(0, end)
                }
                p["query"] = parseTitle(show).first
            }
        }
        return p
    }

    suspend fun fetchSubtitles(channel: Channel): List<SubtitleTrack> {
        cache[channel.url]?.let { return it }

        val url = PlaylistDownloader.normalizeUrl(channel.url)
        // A hashing failure gives null, and the search then goes out without a moviehash.
        val hash: String? = withContext(Dispatchers.IO) {
            try {
                computeOsHash(url)
            } catch (_: Throwable) {
                null
            }
        }

        val api = App.instance().api
        val params = buildSearchParams(channel, hash)
        var subs = withContext(Dispatchers.IO) { SubtitleLoader.search(api, params) }

        // Fallback: ako nema rezultata i postojalo je tmdb_id — pokušaj po naslovu
        if (subs.isEmpty() && channel.tmdb.isNotEmpty()) {
            // The copy matches the channel except for an empty tmdb, so buildSearchParams falls
            // back to the title query. The hash computed above is reused.
            val copy = Channel(
                channel.name, channel.url, channel.logo, channel.group,
                channel.type, channel.tvgId, channel.userAgent, channel.referrer,
                channel.streamId, channel.archiveDays, channel.added,
                "",  // očisti tmdb_id
                channel.show, channel.season, channel.episode
            )
            val fallbackParams = buildSearchParams(copy, hash)
            subs = withContext(Dispatchers.IO) { SubtitleLoader.search(api, fallbackParams) }
        }

        // Stored under the raw channel URL, the same key checked at the top, not the normalized
        // URL.
        cache[channel.url] = subs
        return subs
    }

    /**
     * Downloads a subtitle to cacheDir/subs/<fileId>.srt and attaches it to the playing stream;
     * a failure is thrown for the caller to show.
     */
    suspend fun downloadTo(activity: PlayerActivity, fileId: Long, lang: String, channel: Channel) {
        val dst = File(activity.cacheDir, "subs/$fileId.srt")
        dst.parentFile?.mkdirs()
        // A nonempty file already on disk is attached without being downloaded again.
        if (!dst.exists() || dst.length() == 0L) {
            withContext(Dispatchers.IO) { downloadSubtitle(BaseActivity.requireApi(), fileId, lang, dst) }
        }
        downloadSubtitleTrack(dst, activity, channel, SubResult(fileId, lang, "", 0, false, false, false))
    }
}

/** The OpenSubtitles hash of a stream ([VideoHashCalculator]: two HTTP range requests), or null. */
fun computeOsHash(url: String): String? = VideoHashCalculator(url, null).j(Unit) as String?

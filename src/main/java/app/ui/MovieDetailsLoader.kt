/*
 * Fetches VOD info for the activity's stream id and writes it into the activity's view binding,
 * trying an alternative key wherever the first key is empty. A failed or null fetch returns early
 * and leaves the screen untouched. An empty field leaves its view as it was, with two exceptions:
 * the plot text is always replaced, and the trailer button's visibility always follows the trailer
 * value. The MovieDetailsLoader class below wraps the function as a suspending lambda that takes a
 * scope.
 */
package app.ui

import android.view.View
import app.iptv.XtreamClient
import coil.load
import com.quanerix.tv.ui.MovieActivity
import app.i18n.LocalizedStrings
import app.iptv.fetchVodInfo
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Ucitava VOD podatke filma i popunjava ekran detalja. */
internal suspend fun loadMovieDetails(activity: MovieActivity, client: XtreamClient) {
    val d = runCatching { client.fetchVodInfo(activity.ch.streamId) }
        .getOrNull() ?: return
    val b = activity.b

    d.optString("name").takeIf { it.isNotBlank() }?.let { b.title.text = it }

    // Only the first four characters of the release date are kept, so "2019-05-03" shows as 2019;
    // blank parts are dropped before joining.
    val meta = listOf(
        d.optString("releasedate").ifEmpty { d.optString("release_date") }.take(4).takeIf { it.isNotBlank() },
        d.optString("genre").takeIf { it.isNotBlank() },
        d.optString("duration").takeIf { it.isNotBlank() },
    ).filterNotNull()
    if (meta.isNotEmpty()) b.meta.text = meta.joinToString("   ·   ")

    d.optString("rating").toDoubleOrNull()?.takeIf { it > 0 }?.let { r ->
        val stars = (r / 2).coerceIn(0.0, 5.0).toInt()
        b.rating.text = "★".repeat(stars) + "☆".repeat(5 - stars) + "   " + "%.1f".format(r)
    }

    val plot = d.optString("plot").ifEmpty { d.optString("description") }
    val cast = d.optString("cast").ifEmpty { d.optString("actors") }
    val director = d.optString("director")
    b.plot.text = buildString {
        append(plot)
        if (director.isNotBlank()) append("\n\n").append(LocalizedStrings.translateFormat("Režija: %s", director))
        if (cast.isNotBlank()) append("\n").append(LocalizedStrings.translateFormat("Uloge: %s", cast))
    }

    // Images load only for values starting with "http"; for the backdrop only the array's first
    // entry is tried.
    d.optString("movie_image").ifEmpty { d.optString("cover_big") }
        .takeIf { it.startsWith("http") }?.let { b.poster.load(it) }
    d.optJSONArray("backdrop_path")?.optString(0)
        ?.takeIf { it.startsWith("http") }?.let { b.backdrop.load(it) }

    val trailer = d.optString("youtube_trailer")
    // The key is stored even when blank, so a key from an earlier load never stays behind.
    activity.trailerKey = trailer
    b.trailerButton.visibility = if (trailer.isBlank()) View.GONE else View.VISIBLE
}

/** The block MovieActivity hands to `launch`: runs [loadMovieDetails]. */
class MovieDetailsLoader(
    private val activity: MovieActivity,
    private val client: XtreamClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadMovieDetails(activity, client)
}

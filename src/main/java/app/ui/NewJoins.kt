package app.ui

import com.quanerix.tv.ui.EpisodesActivity
import com.quanerix.tv.ui.MovieActivity

// The names the "what's new", movie and series jobs read, for things that exist under other names.

/** A tile of the movie and series rows: poster and name (the channel row's ListEntry). */
internal fun ChannelItem(name: String, logo: String): ListEntry = ListEntry(name, logo)

/** The movie shown and the screen's views. */
internal val MovieActivity.ch get() = movie
/**
 * Read-only views of the activity's fields, read at each access.
 */
internal val MovieActivity.b get() = binding

/** The trailer key the trailer button opens: one field, read by MovieClickListener as text. */
internal var MovieActivity.trailerKey: String
    get() = text
    set(value) { text = value }

/** The series shown. */
internal val EpisodesActivity.s get() = show

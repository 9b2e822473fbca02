package app.ui

/**
 * The Kotlin callers' names for [ListEntry] (a Java class, so no named arguments or copy of its
 * own): badge = count, logoUrl = logo, number = num, isFavorite/favorite = fav, subtitle = sub.
 */
fun ListEntry(
    title: String,
    logoUrl: String = "",
    number: String = "",
    badge: String = "",
    subtitle: String = "",
    progress: Int = -1,
    isFavorite: Boolean = false
): ListEntry = ListEntry(title, logoUrl, number, isFavorite, badge, subtitle, progress, 0)

/**
 * copy keeps title, logo and num. Both builders pass 0 as the last argument.
 */
fun ListEntry.copy(
    favorite: Boolean = fav,
    count: String = this.count,
    subtitle: String = sub,
    progress: Int = this.progress
): ListEntry = ListEntry(title, logo, num, favorite, count, subtitle, progress, 0)

/**
 * A read-only alias of sub.
 */
val ListEntry.subtitle: String get() = sub

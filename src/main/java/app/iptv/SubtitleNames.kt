package app.iptv

/** The subtitle code's other names: the search/download repository and its result rows. */
typealias SubtitleRepository = app.ui.SubtitleRepository

/**
 * Only an alias: SubtitleTrack and SubResult are one type.
 */
typealias SubtitleTrack = SubResult

package app.iptv

import app.settings.AppSettings
import java.io.File

/**
 * Downloads subtitle fileId in lang to dst, as SubtitleDownloadJob calls it (blocking; the caller
 * runs it on the IO dispatcher). A refusal is an ApiException with the backend's error text.
 */
fun downloadSubtitle(api: AppSettings, fileId: Long, lang: String, dst: File) {
    // Runs the download body directly with Unit, blocking the calling thread until it ends.
    SubtitleDownloader(api, fileId, lang, dst, null).j(Unit)
}

/*
 * Fetches subtitle candidates for a channel while a loading dialog is showing, then lists them in
 * a selectable dialog. Each row shows a language marker, the localized language name, a hash-match
 * note, the release name, the download count and a machine-translation note. Picking a row
 * launches a second coroutine on the activity's lifecycle scope. It shows a non-cancelable
 * progress dialog while SubtitleRepository.downloadTo runs and reports any failure in a toast. If
 * the loading dialog was closed before the fetch ends, nothing more is shown.
 */
package app.ui

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.quanerix.tv.R
import com.quanerix.tv.ui.PlayerActivity
import app.iptv.Channel
import app.iptv.SubtitleRepository
import kotlinx.coroutines.launch
import app.i18n.t
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import lang.LanguageManager
import java.text.NumberFormat
import java.util.Locale

internal suspend fun showSubtitleMenu(
    loadingDialog: AlertDialog,
    activity: PlayerActivity,
    channel: Channel
) {
    // Fetch errors are caught here rather than thrown, so the dialog check below runs first for
    // both success and failure.
    val subsResult = runCatching {
        SubtitleRepository.fetchSubtitles(channel)
    }

    // stop if the loading dialog is no longer showing
    if (!loadingDialog.isShowing) {
        return
    }

    // close the loading dialog
    loadingDialog.dismiss()

    // A null list is treated like an empty one and ends in the not-found toast.
    val subs = subsResult
        .getOrElse {
            activity.showToast(it.message ?: t("Greška"))

            return
        }
        .orEmpty()

    if (subs.isEmpty()) {
        activity.showToast(t("Nisu pronađeni prevodi za ovaj film."))
        return
    }

    // Uses the grouped integer format of the default locale, so 12345 downloads may print as
    // 12,345.
    val nf = NumberFormat.getIntegerInstance()
    val titles = subs.map { s ->
        val flag = mapOf(
            "bs" to "\ud83c\udde7\ud83c\udde6",
            "hr" to "\ud83c\udded\ud83c\uddf7",
            "sr" to "\ud83c\uddf7\ud83c\uddf8",
            "me" to "\ud83c\uddf2\ud83c\uddea",
            "sl" to "\ud83c\uddf8\ud83c\uddee",
            "mk" to "\ud83c\uddf2\ud83c\uddf0",
            "sq" to "\ud83c\udde6\ud83c\uddf1",
            "en" to "\ud83c\uddec\ud83c\udde7",
            "de" to "\ud83c\udde9\ud83c\uddea",
            "fr" to "\ud83c\uddeb\ud83c\uddf7",
            "it" to "\ud83c\uddee\ud83c\uddf9",
            "es" to "\ud83c\uddea\ud83c\uddf8",
            "pt-pt" to "\ud83c\uddf5\ud83c\uddf9",
            "pt-br" to "\ud83c\udde7\ud83c\uddf7",
            "tr" to "\ud83c\uddf9\ud83c\uddf7",
            "nl" to "\ud83c\uddf3\ud83c\uddf1",
            "pl" to "\ud83c\uddf5\ud83c\uddf1",
            "ru" to "\ud83c\uddf7\ud83c\uddfa",
            "uk" to "\ud83c\uddfa\ud83c\udde6",
            "bg" to "\ud83c\udde7\ud83c\uddec",
            "ro" to "\ud83c\uddf7\ud83c\uddf4",
            "el" to "\ud83c\uddec\ud83c\uddf7",
            "hu" to "\ud83c\udded\ud83c\uddfa",
            "cs" to "\ud83c\udde8\ud83c\uddff",
            "sk" to "\ud83c\uddf8\ud83c\uddf0",
            "sv" to "\ud83c\uddf8\ud83c\uddea",
            "no" to "\ud83c\uddf3\ud83c\uddf4",
            "da" to "\ud83c\udde9\ud83c\uddf0",
            "fi" to "\ud83c\uddeb\ud83c\uddee",
            "ar" to "\ud83c\uddf8\ud83c\udde6",
            "fa" to "\ud83c\uddee\ud83c\uddf7",
            "he" to "\ud83c\uddee\ud83c\uddf1",
            "hi" to "\ud83c\uddee\ud83c\uddf3",
            "zh-cn" to "\ud83c\udde8\ud83c\uddf3",
            "ja" to "\ud83c\uddef\ud83c\uddf5",
            "ko" to "\ud83c\uddf0\ud83c\uddf7"
        )[s.lang] ?: "\ud83c\udf10"
        // language name in the app's locale, falling back to the raw code
        val languageName = runCatching {
            // getDisplayLanguage returns only the language part, so pt-pt and pt-br rows get the
            // same name and differ only by their marker.
            Locale.forLanguageTag(s.lang).getDisplayLanguage(LanguageManager.currentLocale())
        }.getOrDefault(s.lang).replaceFirstChar { it.uppercase(Locale.ROOT) }
        buildString {
            append(flag)
            append(" ")
            append(languageName)
            if (s.hashMatch) append("  ✓ ").append(t("tačno za ovaj fajl"))
            append("\n")
            // The release name is cut to its first 70 characters.
            append(s.name.take(70))
            append("   ⬇ ").append(nf.format(s.downloads))
            if (s.machine) append("  · ").append(t("mašinski prevod"))
        }
    }

    val dialog = AlertDialog.Builder(activity)
        .setTitle(t("Prevodi – OpenSubtitles"))
        .setItems(titles.toTypedArray()) { _, which ->
            val chosen = subs.getOrNull(which) ?: return@setItems
            // which is the row position in titles, and titles was built from subs in the same
            // order, so subs[which] is the picked candidate.
            activity.lifecycleScope.launch {
                val loadingDialog = AlertDialog.Builder(activity)
                    .setCancelable(false)
                    .setMessage(t("Preuzimam prevod…"))
                    .show()
                val result = runCatching { SubtitleRepository.downloadTo(
                    activity, chosen.fileId, chosen.lang, channel)
                }
                // The progress dialog is dismissed before the failure check, so it closes on both
                // outcomes.
                loadingDialog.dismiss()
                result.onFailure {
                    activity.showToast(it.message ?: t("Greška"))
                }
            }
        }
        .setNegativeButton(t("Odustani"), null)
        .show()
    (dialog.listView)?.apply {
        // The accent selector replaces the list's default highlight. With itemsCanFocus false,
        // focus stays on the rows rather than on their child views.
        selector = ContextCompat.getDrawable(dialog.context, R.drawable.tv_list_selector_accent)!!
        setDrawSelectorOnTop(true)
        itemsCanFocus = false
    }
}

/** The block MenuAction kind 0 hands to `launch`: runs [showSubtitleMenu]. */
class SubtitleMenuJob(private val loadingDialog: AlertDialog, private val activity: PlayerActivity, private val channel: Channel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = showSubtitleMenu(loadingDialog, activity, channel)
}

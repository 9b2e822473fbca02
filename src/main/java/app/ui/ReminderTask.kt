package app.ui

import android.widget.Toast
import app.i18n.LocalizedStrings
import com.quanerix.tv.App
import org.json.JSONArray

/**
 * Programme reminders, kept in the store under "reminders" as a JSON array of
 * `{"title": …, "start": epoch ms}`: a reminder whose start has come is shown once and dropped.
 */
object ReminderTask {
    @JvmStatic
    fun checkReminders() {
        val app = App.instance ?: return
        val prefs = app.settings().prefs
        // A missing or unparsable value reads as an empty list, and the early return below then
        // leaves the stored text as it is.
        val all = try { JSONArray(prefs.getString("reminders", "[]")) } catch (e: Exception) { JSONArray() }
        if (all.length() == 0) return
        val now = System.currentTimeMillis()
        val left = JSONArray()
        for (i in 0 until all.length()) {
            val r = all.optJSONObject(i) ?: continue
            // A reminder with no "start" reads as 0, so it is shown at once and dropped.
            if (r.optLong("start") <= now) {
                Toast.makeText(app, LocalizedStrings.format("Počinje: %s", r.optString("title")), Toast.LENGTH_LONG).show()
            } else {
                left.put(r)
            }
        }
        // Written back even when nothing fell due. Entries that are not objects were skipped
        // above, so they are dropped from the store here.
        prefs.edit().putString("reminders", left.toString()).apply()
    }
}

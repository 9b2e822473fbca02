/*
 * Keeps a fixed list of languages and the active language's dictionaries in shared mutable state,
 * and translates view texts in place. setLanguage sets currentCode and loads the dictionaries from
 * asset JSON files, with English as a fallback for most languages. translate checks strings, then
 * fallbackStrings, then returns the text unchanged. applyTranslations walks a view tree and
 * applies translate to texts and hints.
 */
package lang;

import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

import org.json.JSONObject;

object LanguageManager
{
	@JvmField
	val languages: ArrayList<Lang>

	init {
		// Each code maps to a Locale through its language tag, except cnr, which uses Serbian with
		// region ME, and sr, which uses the Latin-script tag.
		languages = ArrayList(listOf(
				Pair("en", "English"), Pair("bs", "Bosanski"), Pair("hr", "Hrvatski"),
				Pair("sr", "Srpski"), Pair("cnr", "Crnogorski"), Pair("sl", "Slovenščina"),
				Pair("mk", "Македонски"), Pair("sq", "Shqip"), Pair("bg", "Български"),
				Pair("ro", "Română"), Pair("el", "Ελληνικά"), Pair("tr", "Türkçe"),
				Pair("de", "Deutsch"), Pair("fr", "Français"), Pair("it", "Italiano"),
				Pair("es", "Español"), Pair("pt", "Português"), Pair("nl", "Nederlands"),
				Pair("pl", "Polski"), Pair("cs", "Čeština"), Pair("sk", "Slovenčina"),
				Pair("hu", "Magyar"), Pair("uk", "Українська"), Pair("ru", "Русский"),
				Pair("sv", "Svenska"), Pair("nb", "Norsk"), Pair("da", "Dansk"),
				Pair("fi", "Suomi"), Pair("et", "Eesti"), Pair("lv", "Latviešu"),
				Pair("lt", "Lietuvių"), Pair("ar", "العربية"), Pair("fa", "فارسی"),
				Pair("he", "עברית"), Pair("hi", "हिन्दी"), Pair("ur", "اردو"),
				Pair("bn", "বাংলা"), Pair("zh", "中文"), Pair("ja", "日本語"),
				Pair("ko", "한국어"), Pair("th", "ไทย"), Pair("vi", "Tiếng Việt"),
				Pair("id", "Bahasa Indonesia"), Pair("ms", "Bahasa Melayu"), Pair("fil", "Filipino"),
				Pair("sw", "Kiswahili"), Pair("ka", "ქართული"), Pair("hy", "Հայերեն"),
				Pair("az", "Azərbaycan"), Pair("kk", "Қазақ"),
		).map { Lang(it.first, it.second, when (it.first) {
			"cnr" -> Locale("sr","ME")
			"sr" -> Locale.forLanguageTag("sr-Latn")
			else -> Locale.forLanguageTag(it.first)
		}) })
	}

	@JvmField
	var currentCode = "en"
	// Keys are source texts and values are their translations, so a lookup uses the displayed text
	// itself.
	var strings: Map<String, String> = emptyMap()
	var fallbackStrings: Map<String, String> = emptyMap()

	// Texts are left as they are while Bosnian is selected
	@JvmStatic
	fun applyTranslations(v: View?) {
		if (v == null || currentCode == "bs") return
		if (v is TextView) {
			// Blank texts are skipped, and text is reassigned only when the translation differs.
			// For example, a text with no dictionary entry is left untouched.
			v.text?.toString()?.takeIf { it.isNotBlank() }?.let { t -> val tr = translate(t); if (tr != t) v.text = tr }
			if (v is EditText || v.hint != null) v.hint?.toString()?.let { h -> val hr = translate(h); if (hr != h) v.hint = hr }
		}
		// Recurses into each child, so calling this on a root view translates the whole subtree.
		if (v is ViewGroup) { for (i in 0 until v.childCount) applyTranslations(v.getChildAt(i)) }
	}

	@JvmStatic
	fun setLanguage(ctx: ContextWrapper, code: String) {
		currentCode = code.ifEmpty { "en" }
		strings = loadStrings(ctx, currentCode)
		// English needs no fallback, and Bosnian keeps the original texts, so neither loads one.
		fallbackStrings = if (currentCode == "en" || currentCode == "bs") emptyMap() else loadStrings(ctx, "en")
	}

	// Reads the dictionary from assets; any failure yields an empty map
	fun loadStrings(ctx: ContextWrapper, code: String): Map<String, String> {
		if (code == "bs") return emptyMap()
		return try {
			ctx.assets.open("i18n/$code.json").bufferedReader().use {
				val json = JSONObject(it.readText())
				json.keys().asSequence().associateWith { k -> json.getString(k) }
			}
		} catch (e: Throwable) { emptyMap() }
	}

	@JvmStatic
	fun currentLocale(): Locale = languages.find { it.code == currentCode }?.locale ?: Locale.ENGLISH
	@JvmStatic
	fun translate(s: String): String = strings[s] ?: fallbackStrings[s] ?: s

	@JvmStatic
	fun apply(v: View?) = applyTranslations(v)
}

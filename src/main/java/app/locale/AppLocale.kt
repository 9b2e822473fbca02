package app.locale

import lang.LanguageManager

/** The app's current language, as the subtitle search reads it. */
object AppLocale {
    val language: String get() = LanguageManager.currentCode
}

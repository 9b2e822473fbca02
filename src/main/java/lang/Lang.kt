/*
 * Holds one selectable language: its code, display name and matching Locale.
 */
package lang;

import java.util.Locale;

data class Lang(@JvmField val code: String, @JvmField val name: String, @JvmField val locale: Locale)

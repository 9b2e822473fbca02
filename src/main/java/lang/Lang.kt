package lang;

import java.util.Locale;

/**
 * The code is the asset file name; locale is used for formatting.
 */
data class Lang(val code: String, val name: String, val locale: Locale)

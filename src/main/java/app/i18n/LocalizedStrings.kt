/*
 * Routes UI text through LanguageManager.translate. Every alias, shortcut and format variant ends
 * in translate; the format variants translate the template first and then fill it in with
 * String.format, using the current language's locale. The two dialog builders translate their
 * title and button labels and pass the typed text to a callback.
 */
package app.i18n

import android.app.Activity
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import lang.LanguageManager

/** The app's translator on LanguageManager: the UI's source texts are Bosnian. */
object LocalizedStrings {
    @JvmStatic
    fun translate(s: String): String = LanguageManager.translate(s)

    @JvmStatic
    fun get(s: String): String = translate(s)

    @JvmStatic
    fun text(s: String): String = translate(s)

    @JvmStatic
    fun tr(s: String): String = translate(s)

    @JvmStatic
    fun localize(s: String): String = translate(s)

    /** The translated template, formatted in the current language's locale. */
    @JvmStatic
    fun translateFormat(template: String, vararg args: Any?): String =
        String.format(LanguageManager.currentLocale(), translate(template), *args)

    @JvmStatic
    fun format(template: String, vararg args: Any?): String = translateFormat(template, *args)

    @JvmStatic
    fun trFormat(template: String, vararg args: Any?): String = translateFormat(template, *args)

    @JvmStatic
    fun getFormatted(template: String, vararg args: Any?): String = translateFormat(template, *args)

    @JvmStatic
    fun localizeFormat(template: String, vararg args: Any?): String = translateFormat(template, *args)

    /** A one-field dialog; OK hands the text to the callback. */
    @JvmStatic
    fun showInputDialog(activity: Activity, title: String, value: String?, hint: String?, inputType: Int, onOk: (String) -> Any?) {
        val field = EditText(activity)
        // Any value other than 1 is applied as given, such as showPinDialog's TYPE_CLASS_NUMBER |
        // TYPE_NUMBER_VARIATION_PASSWORD.
        field.inputType = if (inputType == 1) InputType.TYPE_CLASS_TEXT else inputType
        // A null value starts the field empty.
        field.setText(value ?: "")
        field.hint = hint
        // Only the positive button calls onOk, with the field's text read at click time. The
        // negative button's null listener just closes the dialog, and the hint is shown
        // untranslated.
        AlertDialog.Builder(activity).setTitle(translate(title)).setView(field)
            .setPositiveButton(translate("U redu")) { _, _ -> onOk(field.text.toString()) }
            .setNegativeButton(translate("Odustani"), null)
            .show()
    }

    /** A PIN dialog: a numeric password field whose OK hands the typed PIN to the callback. */
    @JvmStatic
    fun showPinDialog(activity: Activity, title: String, onPin: (String) -> Any?) =
        showInputDialog(activity, title, "", "PIN", InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD, onPin)

    /**
     * Despite its name, this opens the same PIN dialog, so the callback receives the typed PIN
     * rather than a yes or no.
     */
    @JvmStatic
    fun showConfirm(activity: Activity, title: String, onPin: (String) -> Any?) = showPinDialog(activity, title, onPin)
}

/**
 * Kotlin shortcuts for the same translation; for example, "Odustani".localize() equals
 * LocalizedStrings.translate("Odustani").
 */
fun String.localize(): String = LocalizedStrings.translate(this)

fun localized(s: String): String = LocalizedStrings.translate(s)

fun t(s: String): String = LocalizedStrings.translate(s)

fun format(template: String, vararg args: Any?): String = LocalizedStrings.translateFormat(template, *args)

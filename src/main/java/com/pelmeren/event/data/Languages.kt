/*
 * A fixed table of supported languages with lookups by code. Each lookup returns the first entry
 * in array order that matches, and falls back to default when none does.
 */
package com.pelmeren.event.data

object Languages {
    /**
     * This is a separate instance from the array's first entry, so an identity comparison between
     * the two is false.
     */
    val default = Language("English", "en", "GB")

    val languages = arrayOf(
        Language("English", "en", "GB"),
        Language("العَرَبِيَّة", "ar", "BH"),
        Language("官话", "zh", "CN"),
        Language("Azərbaycan dili", "az", "AZ"),
        Language("Español", "es", "ES"),
        Language("Français", "fr", "FR"),
        Language("Deutsch", "de", "DE"),
        Language("Magyar", "hu", "HU"),
        Language("Italiano", "it", "IT"),
        Language("Русский", "ru", "RU"),
        Language("日本語", "ja", "JP"),
        Language("Português", "pt-rPT", "PT"),
        Language("Português", "pt", "BR"),
        Language("Nederlands", "nl", "NL"),
        Language("Tiếng Việt", "vi", "VI"),
        Language("Türk", "tr", "TR")
    )

    /**
     * Matches the exact code. "pt" finds the Brazil entry and "pt-rPT" finds the Portugal entry,
     * while "en-GB" or "" returns default.
     */
    fun fromLanguageString(language: String): Language {
        var result: Language? = null
        for (lang in languages) {
            if (lang.language == language) {
                result = lang
                break
            }
        }
        return result ?: default
    }

    /**
     * asLocaleString returns the language code, so this lookup gives the same result as
     * fromLanguageString for any input.
     */
    fun fromLocaleString(locale: String): Language {
        var result: Language? = null
        for (lang in languages) {
            if (lang.asLocaleString() == locale) {
                result = lang
                break
            }
        }
        return result ?: default
    }
}

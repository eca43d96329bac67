// Stand-in for androidx.compose.ui.text.intl.Locale: a java.util.Locale.
package androidx.compose.ui.text.intl

/**
 * Two Locales with the same tag are unequal here, unlike Compose's Locale, which compares language
 * tags.
 */
class Locale(val platformLocale: java.util.Locale) {
    constructor(languageTag: String) : this(java.util.Locale.forLanguageTag(languageTag))

    companion object {
        val current: Locale get() = Locale(java.util.Locale.getDefault())
    }
}

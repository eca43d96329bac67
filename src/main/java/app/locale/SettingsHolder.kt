/*
 * Holds one lazily built language selector, seeded with the app's default locale.
 */
package app.locale

import app.factories.AppConstants
import app.language.LanguageSelector
import localization.DefaultLocaleMatcher

object SettingsHolder {

    val settingsLazy = kotlin.lazy {
        LanguageSelector(AppConstants.defaultLocale, DefaultLocaleMatcher())
    }
}

package app.locale

import app.factories.AppConstants
import app.language.LanguageSelector
import settings.LanguageSettings

object SettingsHolder {

    /**
     * Built on first access only; every reader shares this single LanguageSelector.
     */
    val settingsLazy = kotlin.lazy {
        LanguageSelector(AppConstants.defaultLocale, LanguageSettings())
    }
}

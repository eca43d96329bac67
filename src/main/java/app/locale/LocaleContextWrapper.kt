/*
 * Wraps a context so that its configuration carries the locale resolved from the shared language
 * settings.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import app.language.LanguageSelector
import locale.UserLocaleResolver

object LocaleContextWrapper {

    /**
     * Reading the value here builds the shared selector when this object initializes.
     */
    val settings: LanguageSelector = SettingsHolder.settingsLazy.value

    val localeHolder = lazy { UserLocaleResolver(settings) }

    @JvmStatic
    fun wrapContext(context: Context): Context {
        // A fresh Configuration sets only the locale, so every other setting is taken from the
        // base context.
        val localeConfig = Configuration().also {
            it.setLocale(localeHolder.value.resolveLocale())
        }
        return context.createConfigurationContext(localeConfig)
    }
}

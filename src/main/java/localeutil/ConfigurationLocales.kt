package localeutil

import android.content.res.Configuration
import java.util.Locale

/** The locales of a configuration, preferred first. */
object ConfigurationLocales {
    @JvmStatic
    fun getLocales(configuration: Configuration): List<Locale?> {
        val locales = configuration.locales
        return (0 until locales.size()).map { locales.get(it) }
    }
}

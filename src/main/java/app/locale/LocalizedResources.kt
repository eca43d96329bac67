/*
 * Pins its locales so that only applyLocaleConfiguration can change them.
 */
package app.locale

import android.content.res.Configuration
import android.content.res.Resources
import android.util.DisplayMetrics

class LocalizedResources(origin: Resources) : Resources(origin.assets, origin.displayMetrics, origin.configuration) {

    /**
     * Calls the superclass directly, which skips the override below and lets the new locale take
     * effect.
     */
    fun applyLocaleConfiguration(configuration: Configuration) {
        super.updateConfiguration(configuration, displayMetrics)
    }

    // Keeps the current locales no matter which configuration is passed in.
    override fun updateConfiguration(config: Configuration, metrics: DisplayMetrics?) {
        // The caller's Configuration object is changed in place before it is applied.
        config.setLocales(configuration.locales)
        config.setLocale(configuration.locale)
        super.updateConfiguration(config, metrics)
    }
}

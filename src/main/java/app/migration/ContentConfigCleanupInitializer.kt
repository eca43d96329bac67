/*
 * Removes the stored "key_content_config" preference only when the language tag is "pt_br"; every
 * other tag does nothing.
 */
package app.migration

import app.updates.AppUpdate
import co.sylavik.shared.data.source.remote.ContentConfigHolder
import app.language.LanguageSelector
import javax.inject.Inject

class ContentConfigCleanupInitializer @Inject constructor(
        val contentConfigProvider: ContentConfigHolder,
        val localeProvider: LanguageSelector) : AppUpdate {
    override fun update() {
        // The when branch uses exact string equality, so tags such as "pt_BR" or "pt-br" fall
        // through to the no-op branch.
        val locale = localeProvider.languageTag

        when(locale) {
            "pt_br" -> {
                contentConfigProvider.preferences.removeIfPresent("key_content_config")
            }
            else -> {
                // no op
            }
        }


    }
}

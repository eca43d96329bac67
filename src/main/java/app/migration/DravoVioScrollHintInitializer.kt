/*
 * Resets the stored "dravoVioListScrollHintCount" integer to 0 in UI storage, so that count starts
 * again from zero.
 */
package app.migration

import app.updates.AppUpdate
import javax.inject.Provider
import app.storage.UiStorage
import javax.inject.Inject

internal class DravoVioScrollHintInitializer @Inject constructor(val uiStorage: Provider<UiStorage>) : AppUpdate {

    override fun update() {
        uiStorage.get().storage.putInt("dravoVioListScrollHintCount", 0)
    }
}

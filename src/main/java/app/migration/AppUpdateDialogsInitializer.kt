/*
 * Runs a one-time update step that acts only when the language tag is exactly "pt_br". In that
 * case it stores a fixed set of identifiers as incompatible skill tracks and sets the flag for
 * showing the new-language dialog. Any other tag leaves storage untouched. Both writes fetch
 * storage separately from the checker's storage provider.
 */
package app.migration

import app.updates.AppUpdate
import app.language.LanguageSelector
import app.dailycheck2.IncompatibleDravoVioChecker
import storage.StorageKeys
import javax.inject.Inject

class AppUpdateDialogsInitializer @Inject constructor(
        val appUpdateDialogsManager: IncompatibleDravoVioChecker,
        val localeProvider: LanguageSelector) : AppUpdate {

    override fun update() {
        val locale = localeProvider.languageTag

        when (locale) {
            "pt_br" -> {
                // Wrapping the list in a HashSet drops any duplicate entries and does not keep
                // their order before the set is written.
                val set = HashSet(listOf("DmEzB1hgXV",
                        "mmeTlBervk",
                        "VRdcT9UZ5k",
                        "CHZzQjipQZ",
                        "mnl9BOHtj5",
                        "JnVXMx3rWe",
                        "iSnRSnu3jY",
                        "lY9QL4AAXX",
                        "UnayG6CNm0",
                        "MRz8mv3cX6",
                        "Xkkit06jK3",
                        "bRcxmKi0hV",
                        "at8CesyH2p",
                        "FW4FGur1V2",
                        "BQYv3Tcd9o",
                        "xMlrJoHKgC",
                        "lpWTDJBK7P",
                        "F34laUUb3G",
                        "ee0s0IpbuQ",
                        "uddExLgOAO",
                        "RwjGKkusfS",
                        "LftF1azjfo"))
                // The key comes from StorageKeys.join with the "AppUpdateDialogsManager"
                // namespace, the same namespace the boolean flag below uses.
                appUpdateDialogsManager.storageProvider.get().keyValueStorage.putStringSet(
                        StorageKeys.join("AppUpdateDialogsManager", "incompatibleSkillTracks"), set)
                // This flag is written after the set, so when it is true the incompatible-track
                // set has already been stored.
                appUpdateDialogsManager.storageProvider.get().putBoolean("AppUpdateDialogsManager", "shouldShowNewLanguageDialog", true)
            }
            else -> {
                // no op
            }
        }
    }

}

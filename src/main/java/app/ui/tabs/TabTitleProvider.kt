/*
 * Maps each tab to its display title from string resources. Tabs without a title get an empty
 * string, and tabs it does not allow throw.
 */
package app.ui.tabs

import android.content.Context
import co.sylavik.app.R
import co.sylavik.shared.mvp.tabs.domain.model.Tab

internal class TabTitleProvider(private val context: Context) {

    @JvmField val titleCache = LinkedHashMap<Tab, String>()
    @JvmField val extras: LinkedHashMap<Any, Any> = LinkedHashMap()

    fun getTitle(tab: Tab): String {
        // titleCache is read but never filled here, so a miss resolves the title again on each
        // call.
        return titleCache[tab] ?: run {
            val resourceIdStringOrNull = when (tab) {
                Tab.HOME -> R.string.tab_home
                Tab.ROUTINES -> R.string.tab_routines
                Tab.COACHING -> R.string.tab_coaching
                Tab.JOURNEY -> R.string.tab_journey
                Tab.COMMUNITY -> R.string.live_challenge_tab_community
                Tab.DISCUSSION -> R.string.live_challenge_tab_discussion
                Tab.TRAINING -> R.string.mmf_tab
                Tab.EDITORIAL, Tab.EDITORIAL_1, Tab.EDITORIAL_2 -> R.string.tab_editorial
                // CENTRAL and WEB have no resource, so they get an empty title.
                Tab.CENTRAL, Tab.WEB -> null
                Tab.CIRCLES_WELCOME, Tab.CIRCLES -> R.string.circles_tab
                Tab.JOURNAL -> R.string.tab_journal
                // Asking for JOURNEYS or SPHERE throws IllegalStateException instead of returning
                // a title.
                Tab.JOURNEYS, Tab.SPHERE -> throw IllegalStateException("Illegal tab ${tab.name}")
            }

            if (resourceIdStringOrNull != null) {
                context.getString(resourceIdStringOrNull) ?: ""
            } else {
                ""
            }
        }
    }
}

/*
 * Plain holder of one frame layout per tab in insertion order, plus the current container and
 * selected tab.
 */
package app.ui.tabs

import android.content.Context
import android.widget.FrameLayout
import co.sylavik.shared.mvp.tabs.domain.model.Tab

internal class TabContainer(@JvmField val context: Context) {
    @JvmField val containers = LinkedHashMap<Tab, FrameLayout>()
    @JvmField var container: FrameLayout? = null
    @JvmField var selectedTab: Tab? = null
}

package app.ui.tabs

import android.content.Context
import android.widget.FrameLayout
import co.sylavik.shared.mvp.tabs.domain.model.Tab

internal class TabContainer(private val context: Context) {
    /**
     * Holds one frame layout per tab.
     */
    val containers = mutableMapOf<Tab, FrameLayout>()
    var container: FrameLayout? = null
    var selectedTab: Tab? = null
}

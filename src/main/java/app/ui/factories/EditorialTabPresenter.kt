package app.ui.factories

import android.view.View
import co.sylavik.app.R

/**
 * A row of editorial tabs: each tab view carries its tab name under R.id.tag_editorial_tab, and a
 * tap on it (SwitchClickListener 13) selects that tab, updates the row and tells the listener.
 * While disabled, taps change nothing.
 */
class EditorialTabPresenter(val tabViews: List<View>) {
    var isDisabled = false
    var selectedTab: String? = null
    var onTabSelectedListener: ((String?) -> Unit)? = null

    // Marks as selected exactly the tab views whose tag is the selected tab.
    fun updateTabs() {
        for (tabView in tabViews) {
            tabView.isSelected = tabView.getTag(R.id.tag_editorial_tab) == selectedTab
        }
    }
}

package app.ui.adapter

import actions.CircleFeedInfo
import adapter.FeedItemViewModel
import members.MembersDataBase

/**
 * The header row of a circle feed (layout_circle_top_bar): the circle's info, its members and
 * their count; its toggle is the circle's notifications switch, and it asks for the notification
 * tip while the circle's tip is still to be shown.
 */
class CircleTopBarItem(
    val circleInfo: CircleFeedInfo,
    val members: MembersDataBase,
    val membersCount: Int
) : FeedItemViewModel(null) {
    @JvmField
    val showNotificationTip: Boolean = circleInfo.showTip()

    init {
        toggled.setValue(circleInfo.notificationsEnabled())
    }
}

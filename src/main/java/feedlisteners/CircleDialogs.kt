package feedlisteners

import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment

/** The circle a circle feed shows: its id from the screen's arguments, its name from the toolbar. */
internal fun CircleFeedFragment.shownCircleId(): String =
    requireArguments().getString(CircleFeedFragment.KEY_CIRCLE_ID)!!

internal fun CircleFeedFragment.shownCircleName(): String =
    (activity as? CircleFeedActivity)?.binding?.toolbarTextView?.text?.toString() ?: ""

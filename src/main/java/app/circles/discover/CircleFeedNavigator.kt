/*
 * Handles a circle item click by opening CircleFeedActivity for that item's circle id.
 */
package app.circles.discover

import app.circles.items.CircleItemCallback
import app.circles.items.CircleItemViewModel
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity

class CircleFeedNavigator(private val fragment: CirclesDiscoverFragment) : CircleItemCallback {

    override fun onCircleClicked(viewModel: CircleItemViewModel) {
        // requireActivity throws if the fragment is detached, so clicks must arrive while it is
        // attached.
        fragment.requireActivity().startActivity(
                CircleFeedActivity.IntentFactory.createIntent(fragment.requireActivity(), viewModel.circleId))
    }
}

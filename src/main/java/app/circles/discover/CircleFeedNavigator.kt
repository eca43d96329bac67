package app.circles.discover

import app.circles.item.CircleItemCallback
import app.circles.item.CircleItemViewModel
import co.sylavik.app.ui.screen.circles.feed.CircleFeedActivity

class CircleFeedNavigator(private val fragment: CirclesDiscoverFragment) : CircleItemCallback {

    /**
     * requireActivity() throws if the fragment is detached, so this must run only while it is
     * attached.
     */
    override fun openCircleFeed(viewModel: CircleItemViewModel) {
        fragment.requireActivity().startActivity(
                CircleFeedActivity.IntentFactory.createIntent(fragment.requireActivity(), viewModel.circleId))
    }
}

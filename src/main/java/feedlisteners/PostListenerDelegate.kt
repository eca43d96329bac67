package feedlisteners

import adapter.PostListViewModel
import androidx.fragment.app.FragmentActivity
import co.sylavik.app.ui.screen.circles.feed.CircleFeedFragment
import postlist.PostCallbacks

/**
 * The circle feed's post row taps that every feed shares (share, menu, details, attachment
 * links through the presenter's deep link launcher); the list is the fragment's.
 */
class PostListenerDelegate(private val fragment: CircleFeedFragment) :
    PostCallbacks(fragment.presenter, fragment, { deeplink: String -> fragment.presenter.launchDeeplink(deeplink) }) {

    override fun getPostListViewModel(): PostListViewModel = fragment.postListViewModel

    override fun getHostActivity(): FragmentActivity? = fragment.activity
}

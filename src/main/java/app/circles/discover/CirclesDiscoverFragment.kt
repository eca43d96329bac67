/*
 * Fragment that shows discovered circle sections and acts as the view for
 * CirclesDiscoverPresenter. Its presenter and FeedItemFactory come from the activity's injection
 * component. It inflates a data-bound layout whose view model sends item clicks to
 * CircleFeedNavigator. The presenter is attached in onCreateView and detached in onDestroyView,
 * and each onResume asks it to load sections. Those sections come back through showSections into
 * the view model's items.
 */
package app.circles.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentCirclesDiscoverBinding
import app.circles.presenter.CirclesDiscoverPresenter
import app.circles.presenter.CirclesDiscoverView
import app.circles.viewmodel.CirclesDiscoverViewModel
import app.circles3.CirclesDiscoverSectionModel as CircleSection
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.postlist.FeedItemFactory
import app.ui.dispatch.ContinuationAdapter as AppInfo
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import extensions.buildItems

class CirclesDiscoverFragment : BaseFragment(), CirclesDiscoverView {

    /**
     * Assigned in onCreate, so onCreateView and onResume can rely on it.
     */
    lateinit var presenter: CirclesDiscoverPresenter
    lateinit var tracker: FeedItemFactory

    lateinit var binding: FragmentCirclesDiscoverBinding
    lateinit var circlesDiscoverViewModel: CirclesDiscoverViewModel

    override fun getScreenName2(): String = "CirclesDiscoverFragment"

    @Override
    override fun getScreenName(): String? {
        return "CirclesDiscoverFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extends the host activity's component with an AppInfo built from this fragment, then
        // takes both dependencies from that extended component.
        val component = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(AppInfo(this@CirclesDiscoverFragment))
        presenter = component.activityComponent.circlesDiscoverPresenterProvider.get()
        tracker = component.appComponent.feedItemFactoryProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        presenter.attachView(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circles_discover, container, false, null)
        binding.lifecycleOwner = this
        // A fresh view model is made on each view creation, so earlier items are gone until the
        // next loadSections result arrives.
        circlesDiscoverViewModel = CirclesDiscoverViewModel(CircleFeedNavigator(this))
        binding.setViewModel(circlesDiscoverViewModel)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors attachView in onCreateView, so each view creation is matched by exactly one
        // detach.
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a circle feed, so sections are reloaded
        // each time the screen comes back.
        presenter.loadSections()
    }

    override fun showSections(sections: List<CircleSection>) {
        // Needs onCreateView to have run first, or the lateinit view model throws. Nothing is
        // selected on the discover screen.
        circlesDiscoverViewModel.items.update(buildItems(emptySet(), sections))
    }
}

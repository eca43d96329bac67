/*
 * Shows the first-run circle picker and acts as the presenter's view, turning presenter callbacks
 * into changes on the bound view model and the host activity's title views. The presenter is
 * fetched in onCreate, attached in onCreateView and detached in onDestroyView. Once the view
 * exists, onViewCreated asks the presenter for the discover step; it answers through showCircles,
 * showProgress, showJoinedCircles and the loading callbacks. Taps on circles go through
 * CircleItemListener to the presenter's add and remove, and the continue button asks it to load
 * the primary feeds. When close opens the login screen, an OK result from it leads to loading the
 * secondary feeds.
 */
package app.circles.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.binding2.FragmentCirclesPickInitialBinding as FragmentPickInitialCirclesBinding
import app.circles3.CirclesDiscoverSectionModel as CircleSection
import app.clicks.InAppDialogs
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.postlist.FeedItemFactory
import app.ui.dispatch.ContinuationAdapter
import app.ui.shared.DisplayUtils
import torteno.TorteNoBase
import torteno.TorteNoView
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.circles.welcome.pick.PickInitialCirclesActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import circlelist.CircleItemsSection
import circlelist.CircleTitleItem
import toolbar.TitleScrollListener
import adapters.ItemAdapter
import adapters.ItemAdapterBinder
import extensions.buildItems
import extensions.throttleClick

class PickInitialCirclesFragment : BaseFragment(), TorteNoView {

    lateinit var presenter: TorteNoBase
    lateinit var sessionTracker: FeedItemFactory

    lateinit var binding: FragmentPickInitialCirclesBinding
    lateinit var viewModel: PickCirclesViewModel
    lateinit var slideDownAndUpTitleScrollListener: TitleScrollListener

    /**
     * Lazy, so this block runs only on first access and needs binding already inflated; it keeps
     * the recycler from the binding as it was at that moment.
     */
    private val adapter by lazy {
        val transition = ItemAdapter()
        // Add the list once to the excluded targets
        var excludedTargets = transition.excludedTargets
        val recycler: View? = binding.recycler
        if (recycler != null) {
            // Starts an empty list when the adapter has none yet, so the recycler can still be
            // added.
            if (excludedTargets == null) {
                excludedTargets = ArrayList()
            }
            if (!excludedTargets.contains(recycler)) {
                excludedTargets.add(recycler)
            }
        }
        transition.excludedTargets = excludedTargets
        transition
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component is built in onCreate so the presenter exists before onCreateView attaches
        // it.
        val component = (ActivityComponentFactory.from(activity) as ActivityComponent)
            .plus(ContinuationAdapter(this))
        presenter = component.activityComponent.torteNoPresenterProvider.get()
        sessionTracker = component.appComponent.feedItemFactoryProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.attachView(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_circles_pick_initial, container, false, null)
        viewModel = PickCirclesViewModel(CircleItemListener(this))
        binding.viewModel = viewModel

        // Throws if the host activity's layout has no view with this id.
        val toolbarTitle = requireActivity().findViewById<TextView>(R.id.toolbarTitleTextView)!!
        slideDownAndUpTitleScrollListener = TitleScrollListener(toolbarTitle)
        binding.recycler.addOnScrollListener(slideDownAndUpTitleScrollListener)

        binding.continueButton.throttleClick {
            presenter.loadPrimaryFeeds()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and hands the listener the current recycler.
        slideDownAndUpTitleScrollListener.attachTo(binding.recycler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called only once the view exists, so presenter callbacks find binding and viewModel set.
        presenter.showDiscoverStep()
    }

    //region TorteNoView
    override fun showCircles(sections: List<CircleSection>) {
        viewModel.sections = sections
        // Rebuilt with the ids already selected, so new items keep their selected state.
        val circleItems = buildItems(viewModel.selectedCircleIds, sections)
        // Clearing also removes any header, which showProgress adds back in front of the new list.
        viewModel.items.clear()
        viewModel.items.addAll(circleItems)
    }

    override fun showNoCircles() {
        requireActivity().apply {
            // Reports success to the caller before closing the host when there is nothing to pick.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showProgress(joinedCircles: Int, totalCircles: Int) {
        // Throws ClassCastException if this fragment is hosted by any other activity.
        val activity = requireActivity() as PickInitialCirclesActivity
        val titleItem = CircleTitleItem(
            getString(R.string.circles_welcome_pick_title, totalCircles),
            getString(R.string.circles_welcome_pick_description)
        )
        // Example: on the first call the header is null, so the title is inserted at 0; on a later
        // call with that header still first it is replaced in place; after showCircles has cleared
        // the list the first item differs, so it is inserted again.
        if (viewModel.header != null && viewModel.items.firstOrNull() == viewModel.header) {
            viewModel.items[0] = titleItem
        } else {
            viewModel.items.add(0, titleItem)
        }
        viewModel.header = titleItem
        // Joined and total counts also fill the compact title and progress text, e.g. joined 2 of
        // 5.
        activity.binding.titleView.text = activity.getString(R.string.circles_welcome_pick_title_compact, totalCircles)
        activity.binding.progressView.text = activity.getString(R.string.circles_welcome_joined_progress, joinedCircles, totalCircles)
    }

    override fun showJoinedCircles(selectedCircleIds: HashSet<String>) {
        viewModel.selectedCircleIds = selectedCircleIds
        // Only CircleItemsSection items carry circles, so header items are skipped; each circle is
        // marked selected exactly when its id is in the set.
        viewModel.items
            .filterIsInstance<CircleItemsSection>()
            .flatMap { it.circles }
            .forEach { it.selected.set(selectedCircleIds.contains(it.circleId)) }
    }

    override fun showFailure() {
        viewModel.loading = false
        viewModel.notifyPropertyChanged(40)
    }

    override fun showLoading() {
        // Not cancelable, so the user must pick retry, which loads the primary feeds again as the
        // continue button does, or close.
        val dialogBuilder = InAppDialogs.factory.createDialog(requireActivity(), onPositiveAction = { presenter.loadPrimaryFeeds() })
            .apply {
                cancelable = false
                setPositiveText(R.string.retry)
                setPositiveColor(R.color.lipstick_red)
                setNegativeText(R.string.close)
                setNegativeColor(R.color.code_gray_2)
            }
        // The dialog is built in order: title first, then the message builder taken from it, then
        // create.
        val titleBuilder = dialogBuilder.TitleBuilder(dialogBuilder)
        titleBuilder.titleRes(R.string.alert_error_title)
        val messageBuilder = titleBuilder.toMessage()
        messageBuilder.bodyRes(R.string.alert_error_description)
        showDialog(messageBuilder.create())
        viewModel.loading = false
        viewModel.notifyPropertyChanged(40)
    }

    override fun hideLoading() {
        viewModel.loading = true
        viewModel.notifyPropertyChanged(40)
    }

    override fun showAllCirclesJoined() {
        // Both this and showEmptyState bind the same adapter to the placeholder list; they differ
        // only in the continue container's visibility and the list's bottom padding.
        ItemAdapterBinder.bind(binding.placeholderRecyclerView, adapter)
        binding.continueContainer.visibility = View.VISIBLE
        setRecyclerBottomPadding(expanded = true)
    }

    override fun showEmptyState() {
        ItemAdapterBinder.bind(binding.placeholderRecyclerView, adapter)
        binding.continueContainer.visibility = View.GONE
        setRecyclerBottomPadding(expanded = false)
    }

    override fun close() {
        // Login is opened with RESULT_FIRST_USER as request code, the code onActivityResult checks
        // for.
        startActivityForResult(LoginActivity.newIntent(requireContext(), true), Activity.RESULT_FIRST_USER)
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from that login request loads the secondary feeds; any other result is
        // ignored.
        if (requestCode == Activity.RESULT_FIRST_USER && resultCode == Activity.RESULT_OK) {
            presenter.loadSecondaryFeeds()
        }
    }

    override fun getScreenName() = "PickInitialCirclesFragment"

    override fun getScreenName2() = "PickInitialCirclesFragment"

    /**
     * Gives the list 106dp of bottom room while the continue container is visible and 24dp when it
     * is hidden.
     */
    fun setRecyclerBottomPadding(expanded: Boolean) {
        if (expanded) {
            val paddingBottom = DisplayUtils.dpToPx(106)
            binding.recycler.setPadding(0, 0, 0, paddingBottom)
        } else {
            val paddingBottom = DisplayUtils.dpToPx(24)
            binding.recycler.setPadding(0, 0, 0, paddingBottom)
        }
    }
}

/*
 * Shows one onboarding step in which the user picks items from a grid. onCreate turns the
 * serialized step config from the arguments into a ViewModel, giving it a callback. onCreateView
 * binds that view model and fills its item list with one header followed by one entry per
 * configured item. The callback shows or hides a floating button as the selection changes, and on
 * continue it saves the choices through the presenter and reports the step as done. onCreate must
 * run before onCreateView, and the button transition must not be read before the binding exists.
 */
package app.onboarding.solvivex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.views.ButtonIconTinter
import co.sylavik.shared.data.solvivex.OnboardingStepSolviVex
import co.sylavik.shared.data.solvivex.TextAlignment
import co.sylavik.shared.util.RuntimeAssert
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.binding2.FragmentOnboardingSolviVexBinding as OnboardingBinding
import app.ui.dispatch.ContinuationAdapter
import o6.q_2
import o6.r_2
import o6.v_2
import onboarding.OnboardingFragment
import onboarding.OnboardingFragmentListener
import solvivex.Dimensions
import solvivex.HeaderDimensions
import solvivex.HeaderItem
import solvivex.ItemCallback
import solvivex.ItemEntry
import solvivex.ItemSize
import solvivex.ViewModel
import app.solvivex.SolviVexSink
import congrat.layerscene.SceneFragment
import text.TextFormatter
import app.ui.shared.DisplayUtils
import viewutils.ViewUtils as ViewExtensions
import co.sylavik.shared.data.solvivex.SolviVexDataConfig

class OnboardingSolviVexFragment : BaseFragment(), OnboardingFragment {
    override fun getScreenName2(): String =
        "OnboardingSolviVexFragment"

    /**
     * Back presses are switched off for this step, and confirmBack does nothing.
     */
    override fun isBackPressEnabled(): Boolean =
        false


    lateinit var binding: OnboardingBinding
    val config by lazy {
        // Casting null to the non-null step type throws, so missing arguments or a missing
        // "solviVexKey" fail on first access.
        arguments?.getSerializable("solviVexKey") as OnboardingStepSolviVex
    }
    val surveyId by lazy {
        // Stays null when the arguments carry no "surveyId", and that decides which save call runs
        // on continue.
        arguments?.getString("surveyId")
    }
    /**
     * True only when there is neither a maximum nor a minimum. In that case the button stays
     * visible from the start and selection changes are ignored.
     */
    var noSelectionLimit: Boolean = false
    lateinit var viewModel: ViewModel
    lateinit var presenter: SolviVexSink
    var listener: OnboardingFragmentListener? = null
    /**
     * Reads binding when first built, so it must only be reached after onCreateView has set
     * binding.
     */
    val floatingButtonAnimation by lazy {
        q_2().apply {
            interpolator = SceneFragment.ENTER_INTERPOLATOR
            duration = 400L
            addTarget(binding.floatingButtonContainer)

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host does not implement OnboardingFragmentListener.
        listener = context as OnboardingFragmentListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = ActivityComponentFactory.from(activity) as ActivityComponent
        component.plus(ContinuationAdapter(this)).run {
            presenter = presenterProvider.get()
            val keywordResolver: TextFormatter = appComponent.keywordResolverProvider.get()
            val di = object : ItemCallback {
                override fun onSelectionChanged() {
                    // With no selection limit the button never changes, so nothing is done here.
                    if (!noSelectionLimit)
                        binding.run {
                            val root = binding.root as ViewGroup
                            // End the transitions still running on the root before starting a new one.
                            v_2.c.remove(root)
                            val running = v_2.b().getOrDefault(root, null) as ArrayList<*>?
                            if (running != null && !running.isEmpty()) {
                                // The running list is copied and then walked last to first,
                                // calling q on each entry.
                                val copy = ArrayList<Any?>(running)
                                for (index in copy.size - 1 downTo 0) {
                                    (copy[index] as r_2).q(root)
                                }
                            }
                            this@OnboardingSolviVexFragment.viewModel.run {
                                // With no maximum, the button waits for the minimum; for example,
                                // with minimum 3, it appears at the third selection. When a
                                // maximum exists, any single selection shows it.
                                val show = if (maxSelectionCount == null) selectedCount >= minimumSelectionCount else selectedCount > 0
                                // Acts only when visibility actually flips, so the transition and
                                // padding change run once per change rather than on every
                                // selection.
                                if (ViewExtensions.isVisible(binding.floatingButtonContainer) != show) {
                                    v_2.a(binding.root as ViewGroup, floatingButtonAnimation)
                                    // INVISIBLE keeps the container laid out, so its height is
                                    // still valid for the padding below.
                                    binding.floatingButtonContainer.visibility = if (show) View.VISIBLE else View.INVISIBLE

                                    if (show) {
                                        // Side 3 is given extra bottom padding equal to the button
                                        // height, so the last items can scroll above the button.
                                        // Hiding resets it to floatingButtonMargin.
                                        ButtonIconTinter.setPaddingSide(recyclerView, 3, recyclerView.paddingBottom + binding.floatingButtonContainer.height)
                                    } else {
                                        ButtonIconTinter.setPaddingSide(recyclerView, 3, floatingButtonMargin)
                                    }
                                }
                            }
                        }
                }

                override fun onContinueClicked(key: String, selectedIds: ArrayList<SolviVexDataConfig>) {
                    // With a surveyId, the choices are saved with it as extra; otherwise the plain
                    // save runs. The listener is notified in both cases.
                    surveyId?.run { presenter.saveInterestsWithExtra(this, key, selectedIds) }
                            ?: presenter.saveInterests(key, selectedIds)
                    listener?.onStepCompleted(this@OnboardingSolviVexFragment)

                }
            }
            config.run {
                viewModel = ViewModel(
                        di,
                        key,
                        keywordResolver.resolve(title),
                        keywordResolver.resolve(subtitle),
                        backgroundColor,
                        bottomViewColor,
                        bottomButtonColor,
                        bottomButtonTextColor,
                        buttonText,
                        minimumSelectionCount.toInt(),
                        maxSelectionCount,
                        columnCount.toInt(),
                        orderedData,
                        textAlignment,
                        (if (columnCount.toInt() <= 2) Dimensions.Large else Dimensions.Small).value)
            }

            // Uses the same condition that onCreateView checks before reserving button space.
            noSelectionLimit = config.maxSelectionCount == null && config.minimumSelectionCount.toInt() == 0
        }


    }


    companion object {
        /**
         * 24dp converted to pixels once, when the companion is first loaded.
         */
        val floatingButtonMargin = DisplayUtils.dpToPx(24)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = OnboardingBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // With no limits, the button is always visible. The padding is posted so that it runs
        // after layout, once the container's height is known.
        if (viewModel.maxSelectionCount == null && viewModel.minimumSelectionCount == 0) {
            binding.run {
                floatingButtonContainer.post {
                    ButtonIconTinter.setPaddingSide(recyclerView, 3, recyclerView.paddingBottom + floatingButtonContainer.height)
                }
            }
        }
        binding.motionLayout.O(R.id.expanded)
        binding.motionLayout.setTransition(R.id.collapseTransition)
        val entryLinearLayoutManager =
                StaggeredGridLayoutManager(config.columnCount.toInt())
        binding.recyclerView.layoutManager = entryLinearLayoutManager
        val backingList = viewModel.items
        // A second onCreateView on the same view model would find items already present. That
        // crashes in debug builds and otherwise clears the list so entries are not duplicated.
        if (backingList.isNotEmpty()) {
            RuntimeAssert.crashInDebug("initialiseItems() should be called only once on the view model")

            backingList.clear()
        }

        // The header goes first, at position 0, and the entries follow in orderedData order.
        backingList.add(HeaderItem(viewModel.title, viewModel.subtitle,
                (if (viewModel.columnCount <= 2) HeaderDimensions.Large else HeaderDimensions.Small).value))
        backingList.addAll(viewModel.orderedData
                .map {
                    ItemEntry(
                            it.key,
                            it.text,
                            it.textColor,
                            it.backgroundColor,
                            it.imagePath,
                            it.hasDarkScrim(),
                            (if (viewModel.columnCount <= 2) ItemSize.Large else ItemSize.Small),
                            viewModel.textAlignment ?: TextAlignment.BOTTOM
                    )
                })
        return binding.root
    }


    override fun confirmBack(callbackDispatcher: CallbackDispatcher) {

    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the host reference means a detached fragment cannot report step completion.
        listener = null
    }


}

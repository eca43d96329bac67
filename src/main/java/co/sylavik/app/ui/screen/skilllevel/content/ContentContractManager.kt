/*
 * Bridges a skill-level fragment to two presenters. When the fragment starts, it pulls its
 * collaborators from the activity's injection graph, may attach itself to both presenters, and
 * asks for the goal identified by skillLevelId. Presenter callbacks arrive through the screen and
 * data-change interfaces. showRitual caches the ritual and skill level that the dialog, share and
 * goal hand-off methods later read. Results go out to skillLevelListener and, when the host
 * activity implements CirclesView, to resultListener. On stop it unregisters, detaches from both
 * presenters and drops its fragment and listener references, after which any callback that needs
 * the activity throws.
 */
package co.sylavik.app.ui.screen.skilllevel.content

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.callback.CirclesView
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.ShareDeeplinks as DefaultShareManager
import co.sylavik.app.ui.screen.ShareManager
import co.sylavik.shared.Ln
import co.sylavik.shared.data.Ritual
import co.sylavik.shared.data.SkillGoal
import co.sylavik.shared.data.SkillLevel
import com.squareup.picasso.Picasso
import app.clicks.GoalAcceptDialog
import app.clicks.GoalAcceptedDialog
import app.ui.dispatch.ContinuationAdapter as AppInfo
import app.animation.ReminderHelper as TimeFormatter
import app.datasync.DataChangeHandler
import app.datasync.DataChangeListener
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.AppComponentImpl
import app.skilllevel.content.GoalAcceptClickListener
import levelcontent.SkillLevelListener
import app.ritual.defaults.RitualDefaultConfigRepository
import app.skill3.BasePresenter
import app.skill3.SkillLevelPresenter
import app.skill3.SkillLevelScreen
import app.time.Clock
import java.util.ArrayList
import java.util.HashMap

/**
 * profile is only passed through to GoalAcceptDialog. fragment is kept as a mutable property so
 * onStop can release it.
 */
class ContentContractManager(
    fragment: BaseFragment?,
    val attachOnStart: Boolean,
    val skillLevelId: String?,
    val profile: TimeFormatter?,
    var skillLevelListener: SkillLevelListener?,
) : SkillLevelScreen, DataChangeListener, GoalAcceptedDialog.GoalAcceptedListener, LifecycleObserver {

    /**
     * The presenters, share manager, config repository, image loader and clock are assigned only
     * in onStart, and only when the owner is a Fragment, so reading them earlier throws.
     */
    lateinit var skillLevelContentPresenter: SkillLevelPresenter
    lateinit var acceptedGoalDialogPresenter: DataChangeHandler
    var fragment: BaseFragment? = fragment
    var skillLevel: SkillLevel? = null
    var ritual: Ritual? = null
    lateinit var ritualDefaultConfigsProvider: RitualDefaultConfigRepository
    var resultListener: CirclesView? = null
    lateinit var shareManager: ShareManager
    lateinit var picasso: Picasso
    lateinit var dateTimeFactory: Clock

    /**
     * Throws once onStop has cleared fragment, when the fragment has no activity, or when that
     * activity is not a BaseActivity.
     */
    val requireBaseActivity: BaseActivity
        get() = fragment!!.requireActivity() as BaseActivity

    /**
     * Falls back to an empty name after onStop has released the fragment.
     */
    override fun getScreenName() = fragment?.screenName ?: ""

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) {
        if (owner is Fragment) {
            // Extends the host activity's component with one scoped to this fragment, and the
            // resulting pair yields both app-level and activity-level providers.
            val componentPair = (ActivityComponentFactory.from(owner.activity) as ActivityComponent).plus(AppInfo(owner))
            val appComponent = componentPair.appComponent
            shareManager = AppComponentImpl.provideShareManager(appComponent)
            ritualDefaultConfigsProvider = appComponent.ritualConfigsProvider.get()
            val newActivityComponent = componentPair.activityComponent
            skillLevelContentPresenter = newActivityComponent.profileProvider.get()
            acceptedGoalDialogPresenter = newActivityComponent.alarmProvider.get()
            dateTimeFactory = appComponent.cacheProvider.get()
            picasso = appComponent.picassoProvider.get() as Picasso
            // resultListener stays null unless the activity implements CirclesView, and while it
            // is null the result callbacks below do nothing.
            owner.activity.let {
                if (it is CirclesView) {
                    resultListener = it
                }
            }
            // Without attachOnStart the presenters are fetched but not attached, and no goal is
            // requested here.
            if (attachOnStart) {
                skillLevelContentPresenter.attachView(this@ContentContractManager)
                acceptedGoalDialogPresenter.attachView(this@ContentContractManager)
                skillLevelContentPresenter.loadGoal(skillLevelId)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) {
        // Removing the observer means this cleanup runs once. Detaching reads the lateinit
        // presenters, so ON_STOP must follow an ON_START from a Fragment owner.
        owner.lifecycle.removeObserver(this@ContentContractManager)
        skillLevelContentPresenter.detachView(this@ContentContractManager)
        acceptedGoalDialogPresenter.detachView(this@ContentContractManager)
        fragment = null
        skillLevelListener = null
        resultListener = null
    }

    override fun showEntryPoint(source: BasePresenter.EntryPoint) {
        // The ritualType!! requires showRitual to have stored a skill level whose goal is present,
        // while the ritual name and goal title may be null. The confirm listener carries this
        // manager and the entry point back into the flow.
        GoalAcceptDialog(requireBaseActivity, ritualDefaultConfigsProvider, ritual?.name, skillLevel?.skillGoal?.ritualType!!, skillLevel?.skillGoal?.title, profile).apply {
            confirmListener = GoalAcceptClickListener(this@ContentContractManager, this, source)
            show()
        }
    }

    /**
     * Stores the values that showEntryPoint, showLoading and onInviteFriend read later, then
     * reports both skill levels to the listener.
     */
    override fun showRitual(ritual: Ritual?, skillLevel: SkillLevel, skillLevelGoal: SkillLevel) {
        this.ritual = ritual
        this.skillLevel = skillLevel
        skillLevelListener?.onSkillLevelLoaded(skillLevel, skillLevelGoal)
    }

    override fun showEmpty() {
        skillLevelListener?.onEmpty()
    }

    /**
     * Both message callbacks forward to resultListener and do nothing when it is null.
     */
    override fun showMessage(skillLevelId: String) {
        resultListener?.showError(skillLevelId)
    }

    override fun showError(skillLevelId: String) {
        resultListener?.showMessage(skillLevelId)
    }

    /**
     * Does nothing until a skill level with a goal has been stored; after that, the goal goes to
     * the accepted-goal presenter.
     */
    override fun showLoading() {
        skillLevel?.skillGoal?.let {
            val presenter = acceptedGoalDialogPresenter
            // The clock is read before the goal is handed over; its value is not passed on.
            dateTimeFactory.now()
            presenter.handleItem(it)
        }
    }

    /**
     * Shares the stored skill level when there is one, and otherwise falls back to a generic share
     * with fixed tracking parameters. Both branches cast shareManager to the deep-link
     * implementation, so any other implementation makes the cast fail.
     */
    override fun onInviteFriend() {
        skillLevel?.let {
            (shareManager as DefaultShareManager).shareSkillLevel(requireBaseActivity, it, true)
        } ?: run {
            val params = HashMap<String, String>().apply {
                put("utm_source", "app_goal_started_dialog")
                put("utm_term", "{{SKILLTRACK_TITLE}}")
            }
            val manager = shareManager
            // Resolves the host activity, failing when the fragment is already detached.
            requireBaseActivity
            (manager as DefaultShareManager).launchGenericShare("reserved_goal", params)
        }
    }

    /**
     * isAcceptClick is not read. Without a result listener the host activity is finished instead,
     * which throws if onStop has already cleared fragment.
     */
    override fun setAlarmEnabled(isAcceptClick: Boolean) {
        resultListener?.let {
            it.showSuccess()
        } ?: Ln.e("ContentContractManager", "ResultListener is null, fallback to finish activity").also {
            fragment!!.requireActivity().finish()
        }
    }

    override fun showCountdown(countdown: Long) {
        resultListener?.showProgress(countdown)
    }

    /**
     * Because of type erasure, the habits list is cast without checking its elements, so a wrong
     * element type only fails when the dialog reads it.
     */
    override fun onDataChanged(skillGoal: SkillGoal, ritual: Ritual, goalUserHabits: ArrayList<*>, acceptClick: Boolean) {
        GoalAcceptedDialog(requireBaseActivity, this, picasso, skillGoal, ritual, goalUserHabits as ArrayList<co.sylavik.shared.data.UserHabit>, acceptClick).show()
    }
}

/*
 * Hosts a Compose page flow whose store is built for the mode carried in the launch intent, then
 * at once asks that store to fetch the feed for the intent's content id. The store goes to the
 * screen together with a set of action handlers. Most of these wrap the store and a few wrap the
 * activity, so user actions come back as store actions. Launch intents come from the companion and
 * deep-link factories, which set the mode extra; the companion ones set the content id as well.
 * The activity's component is created and injected in setupActivityComponent and exposed through
 * provideComponent.
 */
package co.sylavik.app.ui.screen.skilllevel.paged

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import di.MviHostProvider
import di.ZenteTorMode
import actions.FeedActionHandler as FetchFeedAction
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import app.congrat.scenes.DeeplinkLauncher
import app.theme.DlsTheme
import pagedactions.BackActionHandler
import pagedactions.CloseActionHandler
import pagedactions.FeedbackActionHandler
import pagedactions.FinishActionHandler
import pagedactions.NavigationActionHandler
import pagedactions.PageActionHandler
import pagedactions.QuizActionHandler
import pagedactions.RetryActionHandler
import pagedactions.ScrollActionHandler
import pagedactions.ShareActionHandler
import pagedactions.ViewModelHandler
import app.zentetor.ZenteTorStore
import pagedui.ZenteTorCallbacks
import pagedui.ZenteTorScreen
import video.VideoPlayer

class ZenteTorActivity : BaseActivity(), ActivityComponentProvider {
    /**
     * videoPlayer and mviHostProvider are read in onCreate but never assigned in this class, so
     * they must be set before onCreate's body reads them.
     */
    lateinit var videoPlayer: VideoPlayer
    lateinit var component: ActivityComponent
    lateinit var mviHostProvider: MviHostProvider
    lateinit var mviHost: ZenteTorStore
    lateinit var deeplinkLauncher: DeeplinkLauncher<*>
    /**
     * Null when the extra is absent, in which case the fetch is dispatched with a null content id.
     */
    private val contentId: String? by lazy { intent.getStringExtra("EXTRA_CONTENT_ID") }
    /**
     * First read in onCreate. A missing extra, or one that is not a ZenteTorMode, makes the cast
     * throw there, so every launch intent needs EXTRA_MODE.
     */
    private val mode: ZenteTorMode by lazy { intent.getSerializableExtra("EXTRA_MODE") as ZenteTorMode }

    override fun getScreenName() = "ZenteTorActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every branch passes the same dispatcher, strings, analytics and clock; only the two
        // leading repositories vary by mode.
        val provider = mviHostProvider
        // Branches follow the declaration order of ZenteTorMode.
        val mviHost = when (mode.ordinal) {
            // Inserting or reordering ZenteTorMode constants silently changes which
            // repositories back each mode.
            0 -> ZenteTorStore(provider.quizRepositoryProvider.get(), provider.pageRepositoryProvider.get(), provider.dispatcher, provider.stringProvider.get(), provider.analyticsProvider.get(), provider.clockProvider.get())
            1 -> ZenteTorStore(provider.skillLevelRepositoryProvider.get(), provider.skillGoalRepositoryProvider.get(), provider.dispatcher, provider.stringProvider.get(), provider.analyticsProvider.get(), provider.clockProvider.get())
            2 -> ZenteTorStore(provider.qaRepositoryProvider.get(), provider.skillSourceProvider.get(), provider.dispatcher, provider.stringProvider.get(), provider.analyticsProvider.get(), provider.clockProvider.get())
            3 -> ZenteTorStore(provider.sourceRepositoryProvider.get(), provider.skillSourceProvider.get(), provider.dispatcher, provider.stringProvider.get(), provider.analyticsProvider.get(), provider.clockProvider.get())
            else -> throw NoWhenBranchMatchedException()
        }
        // The local value shadows the property, so it is copied into the field before the handlers
        // below read activity.mviHost.
        this.mviHost = mviHost
        // A new store is built and a fetch dispatched on every onCreate, including recreation,
        // since nothing here reads savedInstanceState.
        mviHost.dispatchAction(FetchFeedAction(mviHost, contentId, false, 3))

        // The pages draw with the app's design palette (the question pages' colours).
        DlsTheme.initialize(this)
        setContent {
            val activity = this@ZenteTorActivity
            // The close, view-model and back handlers receive the activity, and the rest receive
            // the store, so UI events are routed into it.
            ZenteTorScreen(
                    activity.mviHost,
                    activity.videoPlayer,
                    ZenteTorCallbacks(
                            CloseActionHandler(activity),
                            FinishActionHandler(activity.mviHost),
                            NavigationActionHandler(activity.mviHost),
                            FeedbackActionHandler(activity.mviHost),
                            PageActionHandler(activity.mviHost),
                            QuizActionHandler(activity.mviHost),
                            RetryActionHandler(activity.mviHost),
                            ScrollActionHandler(activity.mviHost),
                            ShareActionHandler(activity.mviHost),
                            ViewModelHandler(activity),
                            BackActionHandler(activity)
                    )
            )
        }
    }

    /**
     * Reading component before setupActivityComponent has run throws, since it is lateinit.
     */
    override fun provideComponent(): Any = component

    /**
     * Injection happens before component is stored, so provideComponent cannot return it while
     * injectZenteTorActivity is running.
     */
    override fun setupActivityComponent() {
        val activityComponent = ActivityComponentFactory.create(this)
        activityComponent.injectZenteTorActivity(this)
        component = activityComponent
    }

    /**
     * These deep-link factories set only the mode. The content-id placeholder in each path has the
     * same name as the extra that contentId reads.
     */
    object DeepLinkIntents {
        @JvmStatic
        @AppDeepLink("quiz/{EXTRA_CONTENT_ID}")
        fun getDeepLinkIntentQuiz(context: Context): Intent =
                Intent(context, ZenteTorActivity::class.java)
                        .apply { putExtra(EXTRA_MODE, ZenteTorMode.QUIZ) }

        @JvmStatic
        @AppDeepLink("qaZenteTor/{EXTRA_CONTENT_ID}")
        fun getDeepLinkIntentQaRc(context: Context): Intent =
                Intent(context, ZenteTorActivity::class.java)
                        .apply { putExtra(EXTRA_MODE, ZenteTorMode.QA_RC) }
    }

    companion object {

        private const val EXTRA_MODE = "EXTRA_MODE"

        /**
         * The companion factories set both the mode and the content id, so the resulting intents
         * do not depend on a path placeholder.
         */
        @JvmStatic
        fun createQuizIntent(context: Context, quizId: String): Intent =
                Intent(context, ZenteTorActivity::class.java).apply {
                    putExtra(EXTRA_MODE, ZenteTorMode.QUIZ)
                    putExtra(EXTRA_CONTENT_ID, quizId)
                }

        @JvmStatic
        fun createSkillLevelIntent(context: Context, skillLevelId: String): Intent =
                Intent(context, ZenteTorActivity::class.java).apply {
                    putExtra(EXTRA_MODE, ZenteTorMode.SKILL_LEVEL)
                    putExtra(EXTRA_CONTENT_ID, skillLevelId)
                }

        /**
         * Although it is declared after its uses, it is a compile-time constant, so its position
         * inside the companion does not matter.
         */
        private const val EXTRA_CONTENT_ID = "EXTRA_CONTENT_ID"
    }
}

/*
 * Chooses what training content to show from the launch extras, renders TrainingScreen driven by
 * the injected TrainingListPresenter, and reports back whether the user is premium. onCreate
 * resolves a SyncRequest into trainingDataId, sets the Compose content with callbacks bound to
 * this activity, then dispatches a load check for that request. Training picks go through
 * trainingLauncher and TrainingSelectContract, whose Boolean result goes to ScreenResultCallback,
 * while GarviDex picks start GarviDexActivity directly. mviHost must be injected through
 * setupActivityComponent before onCreate reads it, and finish() also reads the presenter's state.
 */
package co.sylavik.app.ui.screen.selecttraining

import action.TrainingAction
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import app.ui.callbacks2.ScreenResultCallback
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.garvidex.GarviDexActivity
import co.sylavik.app.ui.screen.training.TrainingActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.data.GarviDex
import co.sylavik.shared.data.SyncRequest
import co.sylavik.shared.util.RuntimeAssert
import com.evernote.android.state.State
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import javax.inject.Inject
import app.training.TrainingListModel
import app.training.TrainingListPresenter
import training.TrainingCallbacks
import training.TrainingScreen

class SelectTrainingActivity : BaseActivity(), ActivityComponentProvider {
    /**
     * Set only by setupActivityComponent; provideComponent checks isInitialized so the component
     * is built at most once per instance.
     */
    lateinit var component: ActivityComponent
    @State
    lateinit var trainingDataId: SyncRequest
    @Inject
    lateinit var mviHost: TrainingListPresenter
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires. The contract's Boolean result, true
     * only for a premium reply, is what the callback receives.
     */
    @Suppress("UNCHECKED_CAST")
    val trainingLauncher = registerForActivityResult(
        TrainingSelectContract(),
        ScreenResultCallback(this, 1) as ActivityResultCallback<Boolean>
    )

    override fun getScreenName(): String = "SelectTrainingActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Extras are parsed only on first creation; a recreated activity keeps its restored
        // request instead.
        if (savedInstanceState == null) {
            val bundle = intent.extras
            if (bundle == null) {
                Ln.e("SelectTrainingActivity", "Can not show SelectTrainingActivity activity without bundle")
                setResult(RESULT_CANCELED)
                // super.finish() skips this class's finish(), so RESULT_CANCELED is not
                // overwritten with RESULT_OK and the not yet read presenter state is never
                // touched; the return also skips setContent and the dispatch.
                super.finish()
                return
            }
            // A serialized SyncRequest wins. Otherwise the deep-link id decides: a missing or
            // empty id asserts and falls back to the coaching series request, the literal
            // "garviDexUid" also means coaching series, and any other value is a training
            // id.
            this.trainingDataId = bundle.getSerializable("trainingDataId") as SyncRequest? ?: run {
                // The key has the same name as the {trainingCategoryId} placeholder in
                // DEEPLINK_TRAINING_SELECT.
                val trainingCategoryId = bundle.getString("trainingCategoryId")
                when {
                    trainingCategoryId.isNullOrEmpty() -> {
                        RuntimeAssert.crashInDebugAndLogWtf("Requested `/trainingSelect` deeplink without a proper ID")
                        SyncRequest(Intents.EXTRA_PARAM_COACHING_SERIES_UID, SyncRequest.Type.COACHING_SERIES)
                    }
                    trainingCategoryId == Intents.EXTRA_PARAM_COACHING_SERIES_UID ->
                        SyncRequest(Intents.EXTRA_PARAM_COACHING_SERIES_UID, SyncRequest.Type.COACHING_SERIES)
                    else ->
                        SyncRequest(trainingCategoryId!!, SyncRequest.Type.TRAINING)
                }
            }
        }

        setContent {
            TrainingScreen(
                mviHost = mviHost,
                callbacks = TrainingCallbacks(
                    onBackPressed = ::onBackPressed,
                    openTraining = ::openTraining,
                    openGarviDex = ::openGarviDex
                )
            )
        }

        // Runs after setContent, for both fresh and restored starts, and passes the presenter
        // itself along with the request.
        mviHost.dispatchAction(TrainingAction.CheckForLoadingContentTrainingSeries(mviHost, trainingDataId))
    }

    private fun openTraining(trainingCategoryId: String) {
        // The id becomes the contract's input, so TrainingActivity.createIntent builds the intent
        // from it.
        trainingLauncher.launch(trainingCategoryId)
    }

    private fun openGarviDex(garviDex: GarviDex) {
        val intent = Intent(this, GarviDexActivity::class.java)
        intent.putExtra("EXTRA_COACHING_SERIES_ID", garviDex.uid)
        intent.putExtra("color", garviDex.color)
        startActivity(intent)
    }

    /**
     * Always reports RESULT_OK, with "premium" set only for a premium user (as the host's list state
     * records it).
     */
    override fun finish() {
        val data = Intent().apply {
            // The cast throws if the presenter's state is not a TrainingListModel; comparing with
            // true treats a null isUserPremium as not premium, leaving the extra out.
            if ((mviHost.container.state as TrainingListModel).isUserPremium == true) {
                putExtra("premium", true)
            }
        }
        setResult(Activity.RESULT_OK, data)
        super.finish()
    }

    /**
     * Builds and injects the component only if not already done.
     */
    override fun provideComponent(): Any {
        if (!::component.isInitialized) {
            setupActivityComponent()
        }
        return component
    }

    override fun setupActivityComponent() {
        val activityComponent = ActivityComponentFactory.create(this)
        activityComponent.injectSelectTrainingActivity(this)
        component = activityComponent
    }

    companion object {
        /** Read by ScreenResultCallback's branch for this screen. */
        const val DEFAULT_VALUE = 0
    }

    object Intents {
        const val EXTRA_PARAM_COACHING_SERIES_UID = "garviDexUid"
        const val DEEPLINK_TRAINING_SELECT = "trainingSelect/{trainingCategoryId}"

        @JvmStatic
        @AppDeepLink(DEEPLINK_TRAINING_SELECT)
        fun getDeepLinkIntent(context: Context): Intent {
            return Intent(context, SelectTrainingActivity::class.java)
        }

    }

    class TrainingSelectContract : ActivityResultContract<String, Boolean>() {
        override fun createIntent(context: Context, input: String): Intent {
            return TrainingActivity.createIntent(context, input)
        }

        /**
         * For example, RESULT_OK with premium=true gives true, while RESULT_CANCELED, a null
         * intent or a missing extra gives false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK && intent != null && intent.getBooleanExtra(
                "premium",
                false
            )
        }
    }

}

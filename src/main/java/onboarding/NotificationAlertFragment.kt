/*
 * Hosts the onboarding notification-alert step as a Compose screen driven by an MVI host. onCreate
 * builds that host from activity-scoped dependencies: a permission presenter over the permission
 * manager and user storage, plus analytics. onCreate must therefore run before onCreateView reads
 * the lateinit field. onCreateView sets the composable content, with
 * NotificationPermissionCallback handling the buttons. It then tracks the shown event and
 * dispatches an InitializeAction carrying the step model taken from the arguments.
 */
package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.shared.data.OnboardingStepNotificationAlert
import app.ui.dispatch.ContinuationAdapter
import onboarding.OnboardingFragment.BackConfirmation as CallbackDispatcher
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import mvi.InitializeAction
import notificationalert.NotificationAlertMviHost
import notificationalert.NotificationPermissionPresenter
import notificationalertui.NotificationAlertScreen

class NotificationAlertFragment : BaseFragment(), OnboardingFragment {

    override fun getScreenName2() = "OnboardingStepNotificationAlertFragment"

    /**
     * This is read lazily, on first access in onCreateView. If the arguments or the key are
     * missing, casting null to this non-null type throws.
     */
    private val notificationAlertNotification by lazy {
        arguments?.getSerializable("onboardingStepNotificationAlertKey") as OnboardingStepNotificationAlert
    }

    lateinit var notificationAlertMviHost: NotificationAlertMviHost

    /**
     * This is registered as a field initializer, so registration happens at construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), NotificationPermissionResultCallback(this))

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val component = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        val appComponent = component.appComponent
        notificationAlertMviHost = NotificationAlertMviHost(
            NotificationPermissionPresenter(
                appComponent.permissionManagerProvider.get(),
                appComponent.userStorageProvider.get()
            ),
            appComponent.analyticsProvider.get()
        )
    }

    override fun confirmBack(callbackDispatcher: CallbackDispatcher) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val composeView = ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a_2.a)
            setContent {
                NotificationAlertScreen(
                    notificationAlertMviHost,
                    NotificationPermissionCallback(this@NotificationAlertFragment)
                )
            }
        }
        val mviHost = notificationAlertMviHost
        val notificationAlert = notificationAlertNotification
        // This runs on every view creation, so the shown event is tracked again whenever the view
        // is recreated.
        mviHost.analytics.track("Notifications Alert Shown Onboarding")
        mviHost.dispatchAction(InitializeAction(mviHost, notificationAlert))
        return composeView
    }
}

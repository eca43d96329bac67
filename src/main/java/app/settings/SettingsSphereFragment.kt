/*
 * A settings screen that gets its collaborators from the hosting activity's injection component in
 * onCreate, draws the settings list with Compose, and serves as the view that a presenter drives.
 * The presenter is attached when the view is built and detached when it is destroyed. It pushes
 * groups in through showSettings, which updates a state flow that the composition reads. Taps on
 * items go through one listener that branches on the item type and either calls the presenter,
 * starts a screen for a result or opens the subscribe dialog. Results from those screens return
 * through onActivityResult under the same request codes.
 */
package app.settings

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.analytics.AnalyticsTracker
import app.async.DefaultDialogCallback
import app.async.PurchaseRestoreManager
import app.dispatch4.DispatchRunnable
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentImpl
import app.injection.AppComponentImpl
import app.injection.ContinuationSubcomponentImpl
import app.language.NetworkStatusWatcher
import app.language.OnboardingState
import app.settings2.SettingsPresenter2
import app.settings2.SettingsView
import app.storage.UserStorage
import app.theme.ThemedContent
import app.ui.dispatch.ContinuationAdapter as AppInfo
import app.ui.items.HabitHeads
import app.ui.items.SettingsGroups
import app.ui.items.SettingsItem
import app.ui.items.DefaultSettingsGroups
import co.sylavik.app.R
import co.sylavik.app.billing.AndroidPurchaseManager
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.backup.BackupRestoreActivity
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.shared.util.RuntimeAssert
import com.google.android.material.snackbar.Snackbar
import launcher.ResultLauncher
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.ArrayList
import java.util.List

/**
 * Most SettingsView callbacks here call requireView(), so the presenter must only call them while
 * the fragment has a view.
 */
class SettingsSphereFragment : BaseFragment(), SettingsView {

    /**
     * Starts with no groups until the presenter calls showSettings; the composition reads
     * it as state, so every later assignment redraws the list.
     */
    internal val sectionsState = MutableStateFlow<SettingsGroups>(DefaultSettingsGroups(emptyList()))
    /**
     * Each lateinit field is set in onCreate, and reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var purchaseRestoreManager: PurchaseRestoreManager
    lateinit var androidPurchaseManager: AndroidPurchaseManager
    lateinit var sphereSettings: UserStorage
    lateinit var device: OnboardingState
    lateinit var presenter: SettingsPresenter2
    lateinit var analytics: AnalyticsTracker
    lateinit var networkStatusWatcher: NetworkStatusWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The per-fragment subcomponent is built from the activity's component plus an adapter
        // that wraps this fragment, and both the app-scoped and activity-scoped providers are read
        // from it.
        val components: ContinuationSubcomponentImpl =
            (ActivityComponentFactory.from(activity) as ActivityComponent).plus(AppInfo(this))
        val appComponent: AppComponentImpl = components.appComponent
        purchaseRestoreManager = appComponent.purchaseRestoreManagerProvider.get()
        val activityComponent: ActivityComponentImpl = components.activityComponent
        androidPurchaseManager = activityComponent.androidPurchaseManagerProvider.get()
        // The provider result is cast to UserStorage, so any other runtime type throws
        // ClassCastException here.
        sphereSettings = appComponent.userStorageProvider.get() as UserStorage
        device = appComponent.onboardingStateProvider.get()
        presenter = activityComponent.presenterProvider.get()
        analytics = appComponent.analyticsProvider.get()
        networkStatusWatcher = appComponent.networkStatusWatcherProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.a_2)
        composeView.setContent {
            ThemedContent {
                SettingsSectionsContent(this)
            }

        }
        // The presenter is attached on every view creation and detached in onDestroyView, so it
        // only reaches the fragment while requireView() can succeed.
        presenter.attachView(this)
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    /**
     * This is the single tap handler for the list; it dispatches on the item's runtime type, and
     * any type without its own branch reaches the assertion at the end.
     */
    internal val itemClickListener: (SettingsItem) -> Unit = { settingsItem: SettingsItem ->
        when (settingsItem) {
            is SettingsItem.RestorePurchaseItem -> {
                // The restore call uses this screen's name and 1, and its completion is handled by
                // a DispatchRunnable built from this fragment and 8.
                purchaseRestoreManager.restorePurchase(getScreenName(), 1)
                    .whenComplete(DispatchRunnable(this, 8))
            }

            is SettingsItem.ReminderItem -> {
                // The branch is chosen by the enum position rather than the constant, so ordinal 2
                // and any value past 3 do nothing, and reordering the enum changes which branch
                // runs.
                when (settingsItem.state().ordinal) {
                    0 -> {
                        // Request code 9 is the one onActivityResult checks before refreshing the
                        // presenter after a successful login.
                        LoginActivity.createIntent(requireContext()).also { startActivityForResult(it, 9) }
                    }

                    1 -> {
                        analytics.trackSphereSubscribe(
                            getScreenName(),
                            "onJoinSphereClicked"
                        )
                        // This opens the same dialog with the same tag as
                        // showNotificationPermission, but it passes SettingsPurchaseCallback
                        // instead of an inline callback.
                        androidPurchaseManager.showSubscribeDialog(
                            parentFragmentManager,
                            "settings_backup_setup",
                            SettingsPurchaseCallback(this)
                        )
                    }

                    3 -> {
                        // The current connectivity flag is passed straight through, so a tap while
                        // offline calls setNotificationsEnabled(false).
                        presenter.setNotificationsEnabled(networkStatusWatcher.isConnected())
                    }
                }

            }

            is SettingsItem.HabitHeadsItem -> {
                // An enabled item is simply switched off. Switching it on needs a ready onboarding
                // state; otherwise the launcher opens another screen with code 6, and
                // onActivityResult enables the item only if the state is ready by then.
                if ((settingsItem as HabitHeads).isEnabled) presenter.setVibrateEnabled(false) else {
                    if (!device.isReady())
                        ResultLauncher.launch(this, 6, null)
                    else
                        presenter.setVibrateEnabled(true)
                }
            }

            is SettingsItem.RestoreBackupItem -> {
                // As with the reminder branch, a tap while offline passes false.
                presenter.setSoundEnabled(networkStatusWatcher.isConnected())
            }

            is SettingsItem.ManageSubscriptionItem -> {
                presenter.onResume()
            }

            is SettingsItem.SubscriptionItem -> {
                presenter.onStart()
            }

            else -> {
                // This also catches any SettingsItem subtype added without a matching branch
                // above.
                RuntimeAssert.crashInDebugAndLogWtf("Clicked on unsupported setting: $settingsItem")
            }

        }
    }

    override fun showSignIn() {
        // Duration 0 equals Snackbar.LENGTH_LONG; every snackbar in this class passes it as a raw
        // int.
        Snackbar.make(requireView(), getString(R.string.sync_failed), 0).show()
    }

    override fun showRestoreDialog() {
        // This opens the same login screen as the ordinal-0 reminder branch, but with the
        // isSetupBackup extra, and request code 9 sends its result through the same refresh path.
        Intent(requireContext(), LoginActivity::class.java).run {
            putExtra("isSetupBackup", true)
            startActivityForResult(this, 9)
        }
    }

    override fun showNotificationPermission() {
        analytics.trackSphereSubscribe(screenName, "showSubscribeScreen")
        androidPurchaseManager.showSubscribeDialog(
            parentFragmentManager, "settings_backup_setup", object : DefaultDialogCallback() {
                // After a successful purchase, the activity's own launch intent is tagged with
                // isSphere and set as its result, so its caller sees RESULT_OK together with that
                // extra.
                override fun onSuccess(productId: String, flag: Boolean) {
                    presenter.setSoundEnabled(networkStatusWatcher.isConnected())
                    val intent = requireActivity().intent
                    intent.putExtra("isSphere", true)
                    requireActivity().setResult(RESULT_OK, intent)
                }
            })
    }

    /**
     * An empty list only shows a not-found snackbar naming the email. Otherwise the list is copied
     * into an ArrayList so that the Serializable putExtra overload can carry it, which means each
     * element must be serializable as well.
     */
    override fun showSectionDialog(email: String, backupDataList: MutableList<Any?>) {
        if (backupDataList.isEmpty()) {
            val string: String
            val view: View
            val snackbar: Snackbar
            string = getString(R.string.pref_sphere_backup_not_found_snackbar, email)
            view = requireView()
            snackbar = Snackbar.make(view, string, 0)
            snackbar.show()
        } else {
            val intent = Intent(requireContext(), BackupRestoreActivity::class.java)
            intent.putExtra("backupsList", ArrayList(backupDataList))
            startActivity(intent)
        }
    }

    /**
     * Only codes 9 and 6 are handled. For 9, a result other than RESULT_OK is ignored, while for 6
     * the result code is never read and the onboarding readiness alone decides.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Returning from the login screen
            9 -> {
                if (resultCode == RESULT_OK) {
                    presenter.refresh()
                    // RESULT_OK is forwarded to whatever started the hosting activity, without any
                    // data intent.
                    requireActivity().setResult(RESULT_OK)
                }
            }

            // Returning from the screen opened by ResultLauncher
            6 -> {
                if (device.isReady())
                    presenter.setVibrateEnabled(true)
            }


        }
    }

    override fun showSettings(sections: SettingsGroups) {
        // Assigning a new value redraws the list, but an equal SettingsGroups does not emit,
        // because StateFlow skips values equal to the current one.
        sectionsState.value = sections
    }

    override fun hideProgress() {
        Snackbar.make(requireView(), getString(R.string.pref_sphere_backup_completed), 0).show()
    }

    override fun showError() {
        Snackbar.make(
            requireView(),
            getString(R.string.pref_sphere_restore_purchase_completed_nothing),
            0
        ).show()
    }

    override fun close() {
        Snackbar.make(requireView(), getString(R.string.card_internet_required_title), 0).show()
    }

    /**
     * Both screen-name methods return the same string, which the tap handler and the subscribe
     * tracking also use.
     */
    override fun getScreenName2(): String {
        return "SettingsSphereFragment"
    }

    override fun getScreenName(): String {
        return "SettingsSphereFragment"
    }

    override fun onStart() {
        super.onStart()
        // The presenter refreshes on every start, so the list is rebuilt on first show and again
        // when returning from the login, restore or launcher screens.
        presenter.refresh()
    }

    override fun navigateToBackup() {
        Snackbar.make(requireView(), getString(R.string.sync_failed), 0).show()
    }

    companion object {
        /** Read (unused) by the restore-purchase callback, DispatchRunnable 8. */
        const val FLAGS = 0
    }
}

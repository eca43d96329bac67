/*
 * Shows the settings list as a Compose view that redraws from sectionsState, which the presenter
 * fills through showUpgrade, and routes each clicked item to the presenter, a dialog or another
 * screen. Dependencies are injected in onCreate, so the presenter exists before onCreateView
 * attaches this view to it; onDestroyView detaches it. onStart pushes the current notification
 * status on every start. Requests sent with codes 1, 2, 3, 7 and 8 come back through
 * onActivityResult as a settings reload or a RESULT_OK on the host activity. All link openers
 * except openUrl try a target app first and fall back to a plain view intent when nothing handles
 * it.
 */
package app.settings

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.about.AboutAppDialogFragment
import app.android.RescheduleReminderCallbacks
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.language.OnboardingState
import app.ui.dispatch.ContinuationAdapter as AppInfo
import app.permission.PermissionRequester
import app.settings.SettingsScreenContent
import app.settings2.BaseScreenPresenter as SettingsPresenter
import app.settings2.SettingsScreenView
import app.theme.DlsTheme
import app.theme.ThemedContent
import app.ui.items.DefaultSettingsGroups
import app.ui.items.NotificationPermission as PermissionStatus
import app.ui.items.SettingsGroups
import app.ui.items.SettingsItem
import app.ui.items.SettingsItem.DisplayNameItem
import app.ui.items.SettingsItem.FacebookItem
import app.ui.items.SettingsItem.FooterToggleItem
import app.ui.items.SettingsItem.HeaderFooterToggleItem
import app.ui.items.SettingsItem.InstagramItem
import app.ui.items.SettingsItem.JoinCommunityItem
import app.ui.items.SettingsItem.LanguageItem
import app.ui.items.SettingsItem.NotificationAuthorizationItem
import app.ui.items.SettingsItem.QAItem
import app.ui.items.SettingsItem.RitualAlarmItem
import app.ui.items.SettingsItem.RitualAlarmsItem
import app.ui.items.SettingsItem.HeaderFooterItem as SignOutItem
import app.ui.items.SettingsItem.SwitchItem
import app.ui.items.SettingsItem.TitleBarItem
import app.ui.items.SettingsItem.TitleFooterToggleItem
import app.ui.items.SettingsItem.TitleItem
import app.ui.items.SettingsItem.TitleOnlyItem
import app.ui.items.SettingsItem.TitleRowItem
import app.ui.items.SettingsItem.TitleTextItem
import app.ui.items.SettingsItem.TitleToggleItem
import app.ui.shared.ActivityUtils
import app.ui.shared.AlertDialogBuilder
import co.sylavik.app.ui.screen.BaseFragment
import co.sylavik.app.ui.screen.login.LoginActivity
import co.sylavik.app.ui.screen.setting.AdvancedSettingsActivity
import co.sylavik.app.ui.screen.setting.RitualAlarmsActivity
import co.sylavik.app.ui.screen.setting.SettingsActivity
import co.sylavik.shared.Ln
import co.sylavik.shared.util.RuntimeAssert
import co.sylavik.app.R
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

class SettingsFragment : BaseFragment(),
    SettingsScreenView {
    /**
     * Set in onAttach only when the host context implements SettingsActionListener; while it is
     * null, closeScreen skips the callback.
     */
    private var listener: SettingsActionListener? = null
    /**
     * Injected in onCreate; EditNameDialogListener and SignOutConfirmListener reach the presenter
     * through this field, so it must stay visible to them.
     */
    @Inject
    lateinit var presenter: SettingsPresenter
    @Inject
    lateinit var picasso: Picasso
    /**
     * Its reschedule flag is updated just before the battery whitelisting screen opens.
     */
    @Inject
    lateinit var batteryOptimization: RescheduleReminderCallbacks
    /**
     * Answers the alarm-permission and notification checks used by the reminder toggle, request
     * code 7 and onStart.
     */
    @Inject
    lateinit var device: OnboardingState

    /**
     * Starts as an empty DefaultSettingsGroups so collectAsState has a value before the
     * presenter's first showUpgrade; each later assignment redraws the list.
     */
    private val sectionsState: MutableStateFlow<SettingsGroups> = MutableStateFlow(DefaultSettingsGroups(emptyList()))

    /**
     * Checks the item's type from top to bottom and runs only the first branch that matches, so an
     * item that also matches a later check never reaches that later branch. An item that matches
     * no check ends in the RuntimeAssert call.
     */
    private val itemClickHandler: (SettingsItem) -> Unit = { item ->
        if (item is QAItem) {
            // Request code 3: a RESULT_OK from the QA screen is passed on as the host activity's
            // result.
            val intent = Intent(requireActivity(), QaSettingsActivity::class.java)
            startActivityForResult(intent, 3)
        } else if (item is SettingsItem.RateItem) {
            presenter.onRateClicked()
        } else if (item is DisplayNameItem) {
            // The footer holds the current name. It prefills the field and is handed to
            // EditNameDialogListener, which ignores a confirm that leaves the name unchanged.
            val name = item.footer
            // Inflated against this fragment's root to get layout params, but with attachToRoot
            // false because the dialog takes the view as its content.
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.dialog_edit_text, this.view as ViewGroup?, false
            )
            val titleTxt: TextView = view.findViewById(R.id.dialogTitle)
            titleTxt.setText(R.string.pref_title_display_name)
            val editText: EditText = view.findViewById(R.id.nameEditText)
            editText.setText(name)
            val alertDialogBuilder = AlertDialogBuilder(requireContext())
            alertDialogBuilder.contentView = view
            alertDialogBuilder.positiveText(R.string.ok)
            alertDialogBuilder.negativeText(R.string.cancel)
            alertDialogBuilder.negativeColor(R.color.theme_primary)
            // On confirm, EditNameDialogListener sets RESULT_OK on the activity and calls
            // presenter.updateDisplayName with the new text.
            alertDialogBuilder.buttonListener = EditNameDialogListener(editText, name, this)
            val dialog = alertDialogBuilder.build()
            dialog.show()
        } else if (item is RitualAlarmItem) {
            presenter.onRitualAlarmsClicked()
        } else if (item is HeaderFooterToggleItem) {
            // Toggles send the opposite of the item's current state: an item reporting isEnabled()
            // true sends false, and the same holds for the toggle branches below.
            presenter.onHeaderFooterToggled(!item.isEnabled())
        } else if (item is TitleItem) {
            presenter.openYoutube()
        } else if (item is TitleToggleItem) {
            presenter.setVibrationEnabled(!item.isEnabled())
        } else if (item is FooterToggleItem) {
            presenter.onFooterToggled(!item.isEnabled())
        } else if (item is SwitchItem) {
            presenter.setSoundEnabled(!item.isEnabled())
        } else if (item is TitleFooterToggleItem) {
            presenter.onTitleFooterToggled(!item.isEnabled())
        } else if (item is TitleBarItem) {
            // Turning a checked reminder off needs no permission check, so that path goes straight
            // to the presenter.
            if (item.isChecked()) {
                presenter.setReminderEnabled(false)
            } else {
                // Enabling needs the permission first; the result comes back with request code 7
                if (!device.isAlarmPermissionGranted()) {
                    PermissionRequester.request(this, 7, null)
                } else {
                    presenter.setReminderEnabled(true)
                }
            }
        } else if (item is TitleRowItem) {
            presenter.onAdvancedSettingsClicked()
        } else if (item is JoinCommunityItem) {
            presenter.joinCommunity()
        } else if (item is InstagramItem) {
            presenter.openInstagram()
        } else if (item is SettingsItem.TitleHeaderItem) {
            presenter.onTitleHeaderClicked()
        } else if (item is FacebookItem) {
            presenter.connectFacebook()
        } else if (item is TitleTextItem) {
            presenter.openTwitter()
        } else if (item is TitleOnlyItem) {
            // Shown on childFragmentManager under a fixed tag, so the dialog belongs to this
            // fragment rather than to the activity.
            AboutAppDialogFragment().show(childFragmentManager, "AboutAppDialogFragment")
        } else if (item is NotificationAuthorizationItem) {
            presenter.openNotifications()
        } else if (item is LanguageItem) {
            val supportedLanguages = item.availableLanguages
            // Names are built in the same order as availableLanguages, so a position in the dialog
            // maps back to the same index in that list.
            val languages = supportedLanguages.map { it.languageName() }.toTypedArray()
            // indexOf gives -1 when currentLanguage is not in the list, and setSingleChoiceItems
            // then checks no item. For example, the list [en, de] with current language de gives
            // 1.
            val selectedLanguageIndex = supportedLanguages.indexOf(item.currentLanguage)
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.language)
            builder.setNegativeButton(R.string.cancel, CancelClickListener())
            builder.setSingleChoiceItems(
                languages,
                selectedLanguageIndex,
                LanguageClickListener(selectedLanguageIndex, item, this)
            )
            val dialog = builder.create()
            dialog.show()
        } else if (item is SignOutItem) {
            val builder = AlertDialogBuilder(requireContext())
            builder.picasso = picasso
            builder.positiveText(R.string.pref_account_sign_out)
            builder.positiveColor(R.color.theme_primary)
            builder.negativeText(R.string.cancel)
            builder.negativeColor(R.color.theme_primary)
            builder.buttonListener = SignOutConfirmListener(this)
            // The header builder sets the image and title first, then content() adds the body
            // text, and content.build() yields the finished dialog.
            val header = builder.HeaderBuilder(builder)
            header.imageRes = R.drawable.img_dialog_sign_out
            header.title(R.string.pref_account_sign_out_dialog_title)
            val content = header.content()
            content.text(R.string.pref_account_sign_out_dialog_text)
            val dialog = content.build()
            dialog.show()
        } else if (item is RitualAlarmsItem) {
            val activity = requireActivity()
            // Uses request code 8, the same as openLogin, so a RESULT_OK from the login screen
            // reloads the settings.
            startActivityForResult(LoginActivity.createIntent(activity), 8)
        } else {
            // Reached by any item type that none of the checks above match.
            RuntimeAssert.crashInDebugAndLogWtf("Clicked on unsupported setting: $item")
        }
    }

    override fun openAdvancedSettings() {
        // Request code 1: RESULT_OK is forwarded to the host activity, and nothing is reloaded.
        startActivityForResult(Intent(activity, AdvancedSettingsActivity::class.java), 1)
    }

    override fun showUpgrade(sections: SettingsGroups) {
        // StateFlow drops a value equal to the current one, so only a changed SettingsGroups makes
        // the Compose list redraw.
        sectionsState.value = sections
    }

    /**
     * Tries appUrl first and opens url only if no activity can handle appUrl. A second
     * ActivityNotFoundException thrown by the fallback is not caught.
     */
    override fun showConfirmation(url: String, appUrl: String) {
        val activity: Activity = requireActivity()
        try {
            val uri = Uri.parse(appUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Each ACTION_VIEW intent in this class uses these six flags: the target starts in a
            // new, cleared task and is not kept in history once the user leaves it.
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Works like showConfirmation, but the first intent is pinned to the Facebook app package. If
     * that app is missing, startActivity throws ActivityNotFoundException and url opens in any
     * handler instead.
     */
    override fun showDialog(url: String, appUrl: String) {
        val activity: Activity = requireActivity()
        try {
            val uri = Uri.parse(appUrl)
            val intent =
                Intent(Intent.ACTION_VIEW).setData(uri)
            intent.setPackage("com.facebook.katana")
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(url)
            val intent =
                Intent(Intent.ACTION_VIEW).setData(uri)
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Has no fallback: when nothing can handle the url, the failure is only logged and nothing
     * opens.
     */
    override fun openUrl(url: String) {
        val activity: Activity = requireActivity()
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Ln.e("ActivityUtils", "Cannot dispatch Youtube intent")
        }
    }

    override fun showLoading() {
        val activity: Activity = requireActivity()
        // Hands the activity to ActivityUtils.openPlayStoreListing; no loading indicator is
        // touched here.
        ActivityUtils.openPlayStoreListing(requireActivity())
    }

    /**
     * Opens the system notification settings for this app's own package. When the user comes back,
     * onStart sends the presenter the new status.
     */
    override fun dismissDialog() {
        val activity = requireActivity()
        val intent = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        }
        // Started from the activity rather than the fragment, with request code 9, which has no
        // case in onActivityResult.
        activity.startActivityForResult(intent, 9)
    }

    /**
     * Tries the url pinned to the Twitter app package, then the same url without a package if that
     * app is missing.
     */
    override fun showMessage(url: String) {
        val activity: Activity = requireActivity()
        try {
            val uri = Uri.parse(url)
            val intent =
                Intent(Intent.ACTION_VIEW).setData(uri)
            intent.setPackage("com.twitter.android")
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Same pattern as showMessage, with the first attempt pinned to the Instagram app package.
     */
    override fun showToast(url: String) {
        val activity: Activity = requireActivity()
        try {
            val uri = Uri.parse(url)
            val intent =
                Intent(Intent.ACTION_VIEW).setData(uri)
            intent.setPackage("com.instagram.android")
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.flags =
                Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host can attach, but only a host that implements SettingsActionListener receives
        // closeScreen callbacks.
        if (context is SettingsActionListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's component is extended with an AppInfo that wraps this fragment, then it
        // fills the @Inject fields. This runs before onCreateView, which needs the presenter.
        val component = (ActivityComponentFactory.from(activity) as ActivityComponent).plus(AppInfo(this))
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The view holds no list of its own; it reads sectionsState, so groups set by showUpgrade
        // appear whether they arrive before or after the view is created.
        return ComposeView(context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.a_2)
            setContent {
                ThemedContent {
                    val sections by sectionsState.collectAsState()
                    SettingsScreenContent(
                        groups = sections,
                        backgroundColor = DlsTheme.colors.neutral.background,
                        itemClickListener = itemClickHandler
                    )
                }
            }
            // Attached each time a view is created and detached in onDestroyView, so the presenter
            // holds this fragment only while it has a view.
            presenter.attachView(this@SettingsFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so a notification setting changed elsewhere, such as on the page
        // dismissDialog opens, is sent again as AUTHORIZED or DENIED.
        presenter.bindSettings(if (device.hasNotificationsEnabled()) PermissionStatus.AUTHORIZED else PermissionStatus.DENIED)
    }

    override fun showError() {
        android.widget.Toast.makeText(requireContext(), R.string.alert_error_description, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Loads the settings again. */
    override fun showRetry() {
        presenter.reloadSettings()
    }

    /** The sign-in screen; result code 8 reloads the settings when it comes back OK. */
    override fun openLogin() {
        startActivityForResult(LoginActivity.createIntent(requireActivity()), 8)
    }

    override fun openBatteryWhitelisting() {
        // The flag is updated before the whitelisting screen opens, not after it returns.
        batteryOptimization.updateRescheduleFlag()
        ActivityUtils.openBatteryWhitelisting(activity)
    }

    public override fun getScreenName(): String {
        return "SettingsFragment"
    }

    override fun hideLoading() {
        // Request code 2: RESULT_OK reloads the settings and also sets the host activity's result.
        val intent = Intent(activity, RitualAlarmsActivity::class.java)
        startActivityForResult(intent, 2)
    }

    override fun closeScreen() {
        // Hides the progress view that SignOutConfirmListener showed; the cast throws
        // ClassCastException if the host is not a SettingsActivity.
        val activity: Activity = requireActivity()
        (activity as SettingsActivity).progressView.visibility = View.GONE
        // Skipped when the host does not implement SettingsActionListener.
        listener?.onActionComplete()
    }

    /**
     * Every case except 7 acts only on RESULT_OK. Any other result, or a code with no case such as
     * 9, falls out of the when and does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Codes 1, 5 and 3 only forward RESULT_OK, so the screen that opened SettingsActivity
            // can tell that something changed.
            1, 5 -> if (resultCode == RESULT_OK) {
                requireActivity().setResult(RESULT_OK)
                return
            }
            2 -> if (resultCode == RESULT_OK) {
                presenter.reloadSettings()
                requireActivity().setResult(RESULT_OK)
                return
            }
            // Code 4 only logs a successful result.
            4 -> if (resultCode == RESULT_OK) {
                Ln.i("SettingsFragment", "App invite request successful")
                return
            }
            // Code 7 ignores resultCode and checks the permission again. If it is granted the
            // reminder is enabled; if it is denied, false is sent.
            7 -> {
                val isReminderGranted = device.isAlarmPermissionGranted()
                presenter.setReminderEnabled(isReminderGranted)
                return
            }
            8 -> if (resultCode == RESULT_OK) {
                presenter.reloadSettings()
                return
            }
            3 -> if (resultCode == RESULT_OK) {
                requireActivity().setResult(RESULT_OK)
                return
            }
        }
    }

    /**
     * Returns the same name as getScreenName.
     */
    override fun getScreenName2(): String {
        return "SettingsFragment"
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}

/*
 * Hosts the journal screen. onCreate builds a JournalPresenter from the activity component's
 * providers and registers a receiver for date and time changes. onCreateView shows JournalScreen
 * bound to that presenter, and onDestroy unregisters the receiver. The presenter is a lateinit
 * field that DateTimeChangeReceiver and JournalEditorNavigator also read, so it must be assigned
 * in onCreate before either uses it. Today's data is refreshed on every resume and on each
 * matching broadcast.
 */
package journal.ui

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.q3_2
import androidx.core.content.ContextCompat
import calendar.CalendarFeed as JournalEntryBinder
import co.sylavik.app.ui.screen.BaseFragment
import app.content3.AppDependencies
import app.content3.CalendarSource
import app.content3.CommonDepthFinder
import app.content3.ConfigHolder
import app.time.Clock as ContentClock
import app.content3.ContentLinkHolder
import app.content3.ContentRefHolder
import app.content3.ItemHolder
import app.content3.ItemsObservable
import app.content3.PageRefHolder
import app.content3.PageRefHolderAlt
import app.content3.WeekBuilder
import app.repository.JournalRepository
import app.datelabels.RelativeDateFormatter
import app.datelabels.WeekdayInitialsProvider
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory as ComponentHolder
import journal.JournalConfigHolder
import app.journalservice.ReminderStore as JournalDefaults
import app.journal.ui.JournalScreen
import locale.UserLocaleResolver
import app.ui.dispatch.ContinuationAdapter
import app.dispatch6.JournalDayFactory
import app.dispatch6.JournalPresenter
import app.theme.ThemedContent

class JournalFragment : BaseFragment() {

    override fun getScreenName(): String {
        return "JournalFragment"
    }

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var journalMviHost: JournalPresenter
    /**
     * Read once, on first access from onCreateView; null when there are no arguments or no
     * ENTRY_ID_EXTRA key.
     */
    private val entryId: String? by lazy {
        arguments?.getString("ENTRY_ID_EXTRA")
    }
    /**
     * Held only so onDestroy can unregister it; stays null if onCreate never reached registration.
     */
    private var timeChangeReceiver: DateTimeChangeReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity's component is extended with a ContinuationAdapter wrapping this fragment,
        // and its appComponent and activityComponent supply every dependency below.
        val fragmentComponent = (ComponentHolder.from(activity) as ActivityComponent).plus(ContinuationAdapter(this))
        val appComponent = fragmentComponent.appComponent
        val actComponent = fragmentComponent.activityComponent
        // Providers are asked more than once: journalEntryRepositoryProvider.get() is called four
        // times. Two separate JournalRepository objects are also built over the database, one for
        // ContentRefHolder and one for ItemHolder.
        journalMviHost = JournalPresenter(
                JournalEntryBinder(appComponent.journalEntryRepositoryProvider.get(), 2),
                AppDependencies(
                        PageRefHolder(appComponent.journalEntryRepositoryProvider.get()),
                        ConfigHolder(appComponent.journalEntryRepositoryProvider.get(), appComponent.chartMapperProvider.get()),
                        ContentLinkHolder(actComponent.appComponent.chartMapperProvider.get()),
                        ItemsObservable(actComponent.appComponent.chartMapperProvider.get()),
                        JournalConfigHolder(actComponent.journalDateFormatter()),
                        JournalDefaults(),
                        q3_2(appComponent.stringProviderProvider.get(), appComponent.keywordResolverProvider.get()),
                        ContentRefHolder(JournalRepository(appComponent.databaseProvider.get()))
                ),
                appComponent.clockProvider.get(),
                PageRefHolderAlt(appComponent.journalEntryRepositoryProvider.get()),
                ItemHolder(
                        JournalRepository(appComponent.databaseProvider.get())),
                appComponent.featureProvider.get(),
                JournalDayFactory(
                        appComponent.clockProvider.get(),
                        RelativeDateFormatter(
                                appComponent.languageSelectorProvider.get(),
                                appComponent.stringProviderProvider.get(),
                                appComponent.quantityStringsProvider.get()
                        ),
                        appComponent.featureProvider.get(),
                        WeekBuilder(
                                ContentClock(),
                                WeekdayInitialsProvider(
                                        actComponent.appComponent.clockProvider.get(),
                                        actComponent.appComponent.languageSelectorProvider.get()),
                                CalendarSource()
                        ),
                        UserLocaleResolver(actComponent.appComponent.languageSelectorProvider.get()),
                        CommonDepthFinder(),
                        ContentClock()
                )
        )

        // Refresh the journal whenever the date or the time changes
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
            // A custom action handled alongside the two system ones.
            addAction("co.thefab.shapeTIME_SET")
        }
        val timeChangeReceiver = DateTimeChangeReceiver(this)
        // With RECEIVER_NOT_EXPORTED, other apps cannot send to this receiver, while system
        // broadcasts such as ACTION_DATE_CHANGED still arrive. It is registered here and stays
        // registered until onDestroy, so the presenter is refreshed even while the fragment is
        // paused.
        ContextCompat.registerReceiver(requireContext(), timeChangeReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        this.timeChangeReceiver = timeChangeReceiver
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each onCreateView call builds a new ComposeView with its own JournalEditorNavigator,
        // while the presenter from onCreate is reused across them.
        val composeView = ComposeView(requireContext())

        composeView.apply {
            setContent {
                ThemedContent {
                    // The presenter itself is handed over as the screen's state.
                    JournalScreen(
                            state = journalMviHost,
                            preselectedEntryId = entryId,
                            listener = JournalEditorNavigator(composeView, this@JournalFragment)
                    )
                }
            }
        }

        return composeView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters from the fragment's context, the same one used for registration in onCreate.
        timeChangeReceiver?.let {
            requireContext().unregisterReceiver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Besides the broadcasts, each return to the foreground recomputes today's data.
        journalMviHost.refreshToday()
    }
}

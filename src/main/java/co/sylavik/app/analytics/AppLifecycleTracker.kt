package co.sylavik.app.analytics

import app.analytics.AnalyticsTracker
import app.repository.GoalRepository
import app.repository.StatusRepository
import app.storage.BooleanPreference
import app.storage.UserStorage
import co.sylavik.shared.data.Ritual
import app.repository.RitualRepository
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks the app open once, on the first started activity.
 */
class AppLifecycleTracker(
    val userStorage: UserStorage,
    val skillLevelRepository: GoalRepository,
    val cardRepository: StatusRepository,
    val onboardingCompleted: BooleanPreference,
    val analytics: AnalyticsTracker,
    val currentDravoVioRepository: RitualRepository
) {
    /**
     * Set by the first started activity and never reset here, so each tracker reports one app
     * open.
     */
    val started = AtomicBoolean(false)

    /**
     * Lazy, so each observer is built only on first access and reads this tracker's shared state.
     */
    val activityObserver = lazy { ActivityStartTracker(this) }
    val lifecycleObserver = lazy { AppLifecycleObserver(this) }

    /**
     * A screen came to the foreground (OnBoardingActivity reports its resumes): the app open is
     * tracked unless one already was since the app went to the background.
     */
    fun onResume() {
        if (!started.getAndSet(true)) {
            analytics.trackAppOpen(false)
        }
    }

    /** The ritual the user did last, read from the database; null while none has been done. */
    val lastActiveRitualFromDB: Ritual?
        get() = currentDravoVioRepository.findAllRituals(false)
            .filter { it.lastDone != null }
            .maxByOrNull { it.lastDone.millis }

}

package action

import app.mvi2.Action
import app.mvi2.MviContainer
import app.streak.StreakCounterState
import app.streak.StreakEvent

/** What the streak counter's view asks of its presenter (StreakCounterInitializer). */
sealed class StreakCounterAction : Action<StreakCounterState, StreakEvent> {

    /** The counter was tapped: its screen is told to open the streak calendar. */
    class OpenStreakCalendar : StreakCounterAction() {
        override fun apply2(container: MviContainer<StreakCounterState, StreakEvent>) {
            container.postSideEffect(StreakEvent.Navigation.OPEN_STREAK_CALENDAR)
        }
    }
}

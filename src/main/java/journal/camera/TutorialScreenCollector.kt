package journal.camera

import app.today.CongratsEvent
import co.sylavik.shared.ruleengine.data.congrat.Screen

class TutorialScreenCollector(
    private val onScreen: (Screen) -> Unit
) : suspend (CongratsEvent) -> Unit {
    override suspend fun invoke(event: CongratsEvent) {
        // Only ShowScreen events reach the callback; every other event type is ignored.
        if (event is CongratsEvent.ShowScreen) {
            onScreen(event.screen())
        }
    }
}

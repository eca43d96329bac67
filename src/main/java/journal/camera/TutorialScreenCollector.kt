package journal.camera

import app.today.ScreenSideEffect
import co.sylavik.shared.ruleengine.data.congrat.Screen

class TutorialScreenCollector(
    private val onScreen: (Screen) -> Unit
) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) {
        // Only the presenter's screen side effects reach the callback; every other effect is ignored.
        if (event is ScreenSideEffect) {
            onScreen(event.screen)
        }
    }
}

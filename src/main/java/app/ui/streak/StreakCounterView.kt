package app.ui.streak

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.streak.StreakCounterInitializer
import app.theme.ThemedContent

/**
 * The toolbar's streak counter: a compose view showing StreakCounter for its presenter, whose click
 * opens the streak calendar. Over a transparent toolbar the counter is drawn highlighted. Nothing
 * is drawn until the presenter is set.
 */
class StreakCounterView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : AbstractComposeView(context, attributeSet, 0) {

    private val mviHostState = mutableStateOf<StreakCounterInitializer?>(null)
    private val openStreakCalendarState = mutableStateOf<() -> Unit>({})
    private val transparentToolbarState = mutableStateOf(false)

    fun setMviHost(mviHost: StreakCounterInitializer) {
        mviHostState.value = mviHost
    }

    fun setOpenStreakCalendar(openStreakCalendar: () -> Unit) {
        openStreakCalendarState.value = openStreakCalendar
    }

    fun setTransparentToolbar(transparent: Boolean) {
        transparentToolbarState.value = transparent
    }

    @Composable
    override fun Content() {
        val mviHost = mviHostState.value ?: return
        ThemedContent {
            StreakCounter(
                mviHost = mviHost,
                highlighted = transparentToolbarState.value,
                onClick = openStreakCalendarState.value
            )
        }
    }
}

/*
 * Compose-backed view that draws a streak card for the item held in snapshot state. It draws
 * nothing while the item is null, and setting item or listener triggers recomposition.
 */
package co.sylavik.app.ui.screen.main.today.viewholder.streak

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import feed2.StreakItem
import app.theme.ThemedContent

class StreakView(
    context: Context,
    attributeSet: AttributeSet?
) : AbstractComposeView(context, attributeSet, 0) {

    private val itemState = mutableStateOf<StreakItem?>(null)
    private val listenerState = mutableStateOf<(() -> Unit)?>(null)

    var item: StreakItem?
        get() = itemState.value
        set(value) {
            itemState.value = value
        }

    var listener: (() -> Unit)?
        get() = listenerState.value
        set(value) {
            listenerState.value = value
        }

    @Composable
    override fun Content() {
        item?.let {
            ThemedContent {
                // The handler reads listener only when clicked, so a listener assigned after
                // composition still receives the click.
                feed.StreakCard(item = it, onStreakSelected = StreakClickHandler(this@StreakView))
            }
        }
    }
}

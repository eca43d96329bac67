/*
 * A Compose-backed view that shows a post attachment in an app bar's title slot. Its three
 * properties are Compose state, so setting them from view code recomposes Content. A non-null
 * viewModel shows the attachment card; without one, loading shows a loading state, and with
 * neither nothing is drawn.
 */
package co.sylavik.app.ui.screen.feed.createpost.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import components.LoadingState
import components.PostAttachment
import design.AppBar
import attachment.AttachmentViewModel as UserStorage

class PostAttachmentView(context: Context, attrs: AttributeSet?) : AbstractComposeView(context, attrs, 0) {

    var viewModel: UserStorage? by mutableStateOf(null)
    var loading by mutableStateOf(false)
    var closeListener: Runnable? by mutableStateOf(null)

    @Composable
    override fun Content() {
        AppBar(
            title = {
                viewModel?.also {
                    PostAttachment(
                        imageUrl = it.imageUrl,
                        heading = it.heading,
                        description = it.description,
                        actionText = it.actionText,
                        onCloseClick = remember(this@PostAttachmentView) {
                            // Keyed on this view, the invoker is created once and kept across
                            // recompositions. It reads closeListener only when clicked, so
                            // replacing the listener needs no new callback.
                            CloseListenerInvoker(this@PostAttachmentView)
                        }
                    )
                } ?: when {
                    loading -> LoadingState()
                    else -> {}
                }
            }
        )
    }

}

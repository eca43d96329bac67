/*
 * Feeds the post text field into a channel producer. The function attaches a forwarder, suspends
 * until the producer closes, then removes the watcher so no sends follow closure.
 */
package app.feed.createpost

import co.sylavik.app.ui.screen.feed.createpost.CreatePostFragment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun CreatePostFragment.attachPostTextWatcher(textWatcher: ProducerScope<String>) {
    val textWatcherForwarder = TextChangeForwarder(textWatcher)
    binding.postText.addTextChangedListener(textWatcherForwarder)
    textWatcher.awaitClose {
        binding.postText.removeTextChangedListener(textWatcherForwarder)
    }
}

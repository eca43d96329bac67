/*
 * A TextWatcher that sends the whole text into a producer channel after every edit; the other two
 * callbacks do nothing.
 */
package app.feed.createpost

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.channels.ProducerScope

class TextChangeForwarder(private val textWatcher: ProducerScope<String>) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // trySend does not suspend, so text is dropped when the channel is closed or full. A null
        // editable becomes the string "null".
        textWatcher.trySend(editable.toString())
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // nothing
    }
}

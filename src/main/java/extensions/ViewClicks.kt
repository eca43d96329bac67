package extensions

import android.view.View
import app.ui.shared.DebouncedClickListener

/**
 * Runs action on a click, through DebouncedClickListener's shared gate, so a double tap runs it
 * once.
 */
fun View.throttleClick(action: () -> Unit) {
    setOnClickListener(DebouncedClickListener { action() })
}

/** Runs action on every click of the view. */
fun View.bindClick(action: () -> Unit) {
    setOnClickListener { action() }
}

package app.garvidex.ui

import androidx.compose.runtime.Composer

class SeriesContentWrapper(val contentFlags: Int, val content: (Composer, Int) -> kotlin.Unit) : (Composer, Int) -> kotlin.Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Mask 11 keeps bits 0, 1 and 3; a value of 2 means nothing changed, so the group is
        // skipped.
        if ((flags and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content's own change bits sit three bits up in the outer flags.
            content(composer, contentFlags shr 3 and 14)
        }
    }
}

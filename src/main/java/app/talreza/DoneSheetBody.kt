/*
 * Draws DoneWhatsNextScreen with the held padding state and a ForwardClickAction around the stored
 * Action. DoneSheetWrapper builds one for ThemeProvider.provide.
 */
package app.talreza

import co.sylavik.shared.util.Action
import n1.h_2
import androidx.compose.runtime.State

class DoneSheetBody(private val paddingState: State<Int>, private val doneClickHandler: Action) : (h_2, Int) -> Unit {
    override fun invoke(composer: h_2, flags: Int) {
        val tmpComposer = composer
        val tmpFlags = flags

        // Drawing is skipped only when the bits under 0b1011 equal 0b0010 and i() returns true.
        // For example, flags 2 gives 2 and 11 = 2, so F() runs if i() is true; flags 3 always
        // draws.
        if (tmpFlags and 0b1011 != 0b0010 || !tmpComposer.i()) {
            DoneWhatsNextScreen(
                paddingState,
                ForwardClickAction(doneClickHandler),
                tmpComposer,
                0,
                0
            )
        } else {
            tmpComposer.F()
        }
    }
}

/*
 * Wraps DoneSheetBody in ThemeProvider.provide, passing the stored content and click Action
 * through. The flag test is the same as in DoneSheetBody and decides between providing the theme
 * and calling F().
 */
package app.talreza

import co.sylavik.shared.util.Action
import n1.h_2
import n1.u1_2
import theme.ThemeProvider

class DoneSheetWrapper(private val content: u1_2, private val doneClickHandler: Action) : (h_2, Int) -> Unit {

    override fun invoke(composer: h_2, flags: Int) {
        val tmpComposer = composer
        val tmpFlags = flags

        if (tmpFlags and 0b1011 != 0b0010 || !tmpComposer.i()) {
            ThemeProvider.provide(
                u1.b_2.b(tmpComposer, -1484005181, DoneSheetBody(content, doneClickHandler)),
                tmpComposer,
                6
            )
        } else {
            tmpComposer.F()
        }
    }
}

package app.topappbar

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import g80.y0_2
import i1.j7_2

/**
 * One item of GridItemsContent: the item's text in its content colour and weight, padded
 * horizontally and vertically, on a background with rounded corners. Each placement is reported
 * to onPositioned (SizeReporter, which records the item's place). position reads back what was
 * recorded; nothing in the tree shows what the item does with it, so it is not read here.
 */
object TextItem {
    @JvmStatic
    fun render(
        horizontalPadding: Float,
        text: String,
        verticalPadding: Float,
        cornerRadius: Float,
        backgroundColor: Long,
        contentColor: Long,
        fontWeight: e3.y_2,
        position: Function0<*>,
        onPositioned: (q2.o_2) -> Unit,
        composer: n1.h_2,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer.h(-1375602734)
        // The text's own slot (0x70) is handed on to the Text's first slot (0xe).
        val textChanged = (changed shr 3) and 0xe
        // Every placement hands the coordinates on; they are the shipped layout coordinates.
        val positioned = androidx.compose.ui.e_2.a_2.c.onGloballyPositioned { onPositioned(it as q2.o_2) }
        val background = androidx.compose.foundation.c_2.b(
            positioned, backgroundColor, RoundedCornerShape(Dp(cornerRadius))
        )
        // Text, modifier, colour and weight are given; the other thirteen keep their defaults.
        j7_2.b(
            text,
            androidx.compose.foundation.layout.e_2.g(background, horizontalPadding, verticalPadding),
            contentColor, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, textChanged, 0, 131032
        )
        val scope = restartComposer.Z()
        if (scope != null) {
            // The restart repeats the call with the same arguments, with bit 1 of changed set.
            scope.d = { nextComposer: n1.h_2, _: Int ->
                render(
                    horizontalPadding, text, verticalPadding, cornerRadius, backgroundColor, contentColor,
                    fontWeight, position, onPositioned, nextComposer, y0_2.K(changed or 1), defaults
                )
            }
        }
    }
}

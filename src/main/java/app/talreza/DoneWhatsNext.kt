/*
 * Lays out the done sheet: w5_2.a gets a shape built on AppShapes.rounded, the value 12f and a
 * content lambda. That lambda emits a box holding the e0_2.a button, which calls doneClickHandler
 * and shows DoneWhatsNextContent. The box's bottom padding comes from the padding state's value:
 * it goes through x() on what p(h1_2.e_4) returns, then through s0.e_2.a with the label "bottom
 * padding". Dirty bits gathered from changed and defaults decide whether the body runs or F() is
 * called. The restart lambda at the end re-calls the function.
 */
package app.talreza

import androidx.compose.ui.platform.h1_2
import com.applovin.exoplayer2.e.e.g_2
import g80.y0_2
import i1.e0_2
import i1.w5_2
import n1.h_2
import androidx.compose.runtime.State
import n1.v2_2
import q2.r_2
import app.theme.Shapes as AppShapes
import theme.AppTheme

fun DoneWhatsNextScreen(
    paddingState: State<Int>?,
    doneClickHandler: () -> Unit,
    composer: h_2,
    changed: Int,
    defaults: Int,
) {
    // dirty starts as the caller's bits and gains one slot per parameter: bits 1 to 3 hold the
    // padding, bits 4 to 6 hold the handler.
    var dirty = changed
    val restartComposer = composer.h(943691699)
    // Bit 0 of defaults: no padding state was given, so one starting at 0 is remembered.
    val usePaddingDefault = defaults and 1
    var padding: State<Int>?
    if (usePaddingDefault != 0) {
        // With the default in use, the padding slot is forced to 6 and K() is never called on the
        // argument.
        dirty = changed or 6
        padding = paddingState
    } else if ((changed and 0xe) == 0) {
        padding = paddingState
        // The slot is only filled when the caller left bits 1 to 3 empty: 4 when K() returns true,
        // otherwise 2.
        dirty = (if (restartComposer.K(paddingState)) 4 else 2) or changed
    } else {
        padding = paddingState
    }
    // Bit 1 of defaults fills the handler slot with 0x30 without calling z().
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        // z() on the handler gives 32 when true and 16 when false.
        dirty = dirty or (if (restartComposer.z(doneClickHandler)) 32 else 16)
    }
    // Example: changed 0 and defaults 1 give dirty 6; z() false adds 16, making 22. Then 22 and
    // 0x5b = 18, so F() runs if i() is true, and the sheet is not laid out again.
    if ((dirty and 0x5b) == 18 && restartComposer.i()) {
        restartComposer.F()
    } else {
        // The default padding state lives across calls: l2.c_2.H(0) is made and stored with M0
        // only when g0() returns h_2.a_2.a, and later calls reuse the stored one.
        if (usePaddingDefault != 0) {
            restartComposer.v(-492369756)
            var remembered = restartComposer.g0()
            if (remembered == h_2.a_2.a) {
                remembered = l2.c_2.H(0)
                restartComposer.M0(remembered)
            }
            restartComposer.W(false)
            padding = remembered as State<Int>
        }
        val sheetShape = AppShapes.rounded
        val cornerSize = e1.f_2()
        // buttonDirty carries the handler's slot into the button's flag word below.
        val buttonDirty = dirty
        val bottomPaddingState = padding
        w5_2.a(
            null,
            e1.a_2.c(sheetShape, null, null, e1.f_2(), cornerSize, 3),
            0L,
            0L,
            null,
            12f,
            u1.b_2.b(restartComposer, -213911569, { innerComposer: h_2, innerChanged: Int ->
                if ((innerChanged and 0xb) == 2 && innerComposer.i()) {
                    innerComposer.F()
                } else {
                    // Precondition: bottomPaddingState must be non-null here, or !! throws. With
                    // bit 0 of defaults set it is the remembered state, so callers passing null
                    // must also pass that bit, as TalreZaPreviewContent does.
                    val animatedPadding = s0.e_2.a(
                        innerComposer.p(h1_2.e_4).x(bottomPaddingState!!.value),
                        null,
                        "bottom padding",
                        innerComposer,
                        384,
                        10
                    )
                    val companion = androidx.compose.ui.e_2.a_2.c
                    // Only the fourth padding argument varies, taken from the animated value's c.
                    // The first three are 0, so the box moves with the animation on that one side.
                    val boxModifier = androidx.compose.foundation.layout.e_2.j(
                        companion,
                        0.0f,
                        0.0f,
                        0.0f,
                        animatedPadding.value.c,
                        7
                    )
                    innerComposer.v(733328855)
                    val measurePolicy = x0.i_2.c(y1.a_2.a_3.a, false, innerComposer)
                    innerComposer.v(-1323940314)
                    val compositeKeyHash = u60.a_2.C(innerComposer)
                    val localMap = innerComposer.n()
                    val nodeFactory = s2.e_2.a_2.b_4
                    val boxContent = r_2.c(boxModifier)
                    // j() must be an n1.d_2; otherwise u60.a_2.M() runs and a NullPointerException
                    // stops the layout before any node is touched.
                    if (innerComposer.j() !is n1.d_2) {
                        u60.a_2.M()
                        throw NullPointerException()
                    }
                    innerComposer.D()
                    // When f() is true the node is made from nodeFactory through m(); otherwise
                    // o() is called.
                    if (innerComposer.f()) {
                        innerComposer.m(nodeFactory)
                    } else {
                        innerComposer.o()
                    }
                    l2.c_2.M(innerComposer, measurePolicy, s2.e_2.a_2.f_4)
                    l2.c_2.M(innerComposer, localMap, s2.e_2.a_2.e_4)
                    val setCompositeKeyHash = s2.e_2.a_2.i
                    // The key hash is handed to la0.c_2.d only when f() is true or x() differs
                    // from it, so an unchanged hash is not set again.
                    if (innerComposer.f() || innerComposer.x() != compositeKeyHash) {
                        la0.c_2.d(compositeKeyHash, innerComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    g_2.j(0, boxContent, v2_2(innerComposer), innerComposer, 2058660585)
                    val buttonModifier = androidx.compose.foundation.layout.f_2.g(
                        androidx.compose.foundation.layout.e_2.f(
                            androidx.compose.foundation.layout.f_2.e(companion, 1.0f),
                            16f
                        ),
                        48f
                    )
                    val buttonColors = i1.c0_2.a(AppTheme.colors().button.container, 0L, 0L, 0L, innerComposer, 0, 14)
                    // The button's flags reuse the handler bits: buttonDirty shr 3, masked by 0xe,
                    // moves bits 4 to 6 down to bits 1 to 3, then 0x30000030 is ORed in. For
                    // example, a handler slot of 32 becomes 4.
                    e0_2.a(
                        doneClickHandler,
                        buttonModifier,
                        false,
                        null,
                        null,
                        AppShapes.rounded,
                        null,
                        buttonColors,
                        null,
                        DoneWhatsNextContent,
                        innerComposer,
                        ((buttonDirty shr 3) and 0xe) or 0x30000030,
                        348
                    )
                    al.a_2.m(innerComposer)
                }
            }),
            restartComposer,
            1769472,
            29
        )
    }
    // Z() may return null, and then no restart lambda is set. stateForRestart keeps the padding
    // state actually used, which is the remembered one when bit 0 of defaults was set.
    val scope = restartComposer.Z()
    if (scope != null) {
        val stateForRestart = padding
        // Re-run with the same arguments when the scope is recomposed.
        scope.d = { innerComposer: h_2, _: Int ->
            DoneWhatsNextScreen(stateForRestart, doneClickHandler, innerComposer, y0_2.K(changed or 1), defaults)
        }
    }
}

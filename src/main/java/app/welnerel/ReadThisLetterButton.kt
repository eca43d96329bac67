/*
 * Lays out a column modified first by the caller's modifier. Only when enabled is true does the
 * column hold four children: a button labelled with the uppercased read_this_letter string, a
 * spacer, the ic_read_letter_arrow_down image described by that same string, and a second spacer.
 * With enabled false the column node is still emitted, but with no children. Each parameter adds a
 * dirty slot, and when none changed and i() is true, F() replaces the whole layout.
 */
package app.welnerel

import androidx.compose.ui.platform.b2_2
import co.sylavik.app.R
import com.applovin.exoplayer2.e.e.g_2
import g80.y0_2
import i1.e0_2
import i1.j7_2
import n1.h_2
import n1.v2_2
import t0.o0_2
import x0.u1_2

fun ReadThisLetterButton(
    modifier: androidx.compose.ui.e_2,
    enabled: Boolean,
    readThisLetterClickHandler: () -> Unit,
    composer: h_2,
    changed: Int,
) {
    // Slots: bits 1 to 3 hold the modifier, bits 4 to 6 hold enabled, and bits 7 to 9 hold the
    // handler. Each slot is filled only if the caller left it 0.
    var dirty = changed
    val restartComposer = composer.h(-126438189)
    if ((changed and 0xe) == 0) {
        dirty = (if (restartComposer.K(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (restartComposer.a(enabled)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (restartComposer.z(readThisLetterClickHandler)) 256 else 128)
    }
    // Example: changed 0 with K(), a() and z() all false gives 2 | 16 | 128 = 146. Then 146 and
    // 0x2db = 146, so F() runs if i() is true.
    if ((dirty and 0x2db) == 146 && restartComposer.i()) {
        restartComposer.F()
    } else {
        // f_2.e wraps the caller's modifier, so whatever the caller set is applied before it.
        val columnModifier = androidx.compose.foundation.layout.f_2.e(modifier, 1.0f)
        val horizontalAlignment = y1.a_2.a_3.n
        restartComposer.v(-483455358)
        val measurePolicy = x0.p_2.a(x0.d_2.c, horizontalAlignment, restartComposer)
        restartComposer.v(-1323940314)
        val compositeKeyHash = u60.a_2.C(restartComposer)
        val localMap = restartComposer.R()
        val nodeFactory = s2.e_2.a_2.b_4
        val columnContent = q2.r_2.c(columnModifier)
        // a_5 must be an n1.d_2, or u60.a_2.M() runs and a NullPointerException stops the layout.
        if (restartComposer.a_5 !is n1.d_2) {
            u60.a_2.M()
            throw NullPointerException()
        }
        restartComposer.D()
        // When M is true the node is made from nodeFactory through m(); otherwise o() is called.
        if (restartComposer.M) {
            restartComposer.m(nodeFactory)
        } else {
            restartComposer.o()
        }
        l2.c_2.M(restartComposer, measurePolicy, s2.e_2.a_2.f_4)
        l2.c_2.M(restartComposer, localMap, s2.e_2.a_2.e_4)
        val setCompositeKeyHash = s2.e_2.a_2.i
        // The key hash is handed on only when M is true or g0() differs from it.
        if (restartComposer.M || restartComposer.g0() != compositeKeyHash) {
            a.a_2.n(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        la0.c_2.e(0, columnContent, v2_2(restartComposer), restartComposer, 2058660585, -1641470921)
        if (enabled) {
            // The string is read once and used twice: uppercased as the button label, and as the
            // image's description.
            val readThisLetterText = y0_2.H(R.string.read_this_letter, restartComposer)
            val companion = androidx.compose.ui.e_2.a_2.c
            val buttonModifier = androidx.compose.foundation.layout.f_2.g(companion, 28f)
            val buttonShape = e1.h_2.a(50)
            // The button's flags take the handler slot: dirty shr 6, masked by 0xe, moves bits 7
            // to 9 to bits 1 to 3. For example, 256 becomes 4, and 0x30000030 is ORed in.
            e0_2.b(
                readThisLetterClickHandler,
                buttonModifier,
                false,
                null,
                buttonShape,
                i1.c0_2.a(d2.v_2.d, 0L, 0L, 0L, restartComposer, 6, 14),
                androidx.compose.foundation.layout.e_2.a(b2_2.V(R.dimen.spacing_s, restartComposer), 0.0f, 2),
                u1.b_2.b(restartComposer, 1595211845, { _: u1_2, innerComposer: h_2, innerChanged: Int ->
                    if ((innerChanged and 0x51) == 16 && innerComposer.i()) {
                        // The label is skipped only when the bits under 0x51 are 16 and i()
                        // returns true.
                        innerComposer.F()
                    } else {
                        // uppercase() uses the invariant locale, so the label does not follow the
                        // device's language casing rules.
                        j7_2.b(
                            readThisLetterText.uppercase(),
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            innerComposer,
                            0,
                            0,
                            131070
                        )
                    }
                }),
                restartComposer,
                ((dirty shr 6) and 0xe) or 0x30000030,
                92
            )
            // The spacers above and below the image both take their size from the spacing_xxs
            // dimension.
            u60.a_2.g(
                androidx.compose.foundation.layout.f_2.g(companion, b2_2.V(R.dimen.spacing_xxs, restartComposer)),
                restartComposer,
                0
            )
            o0_2.a(
                w2.d_2.a(R.drawable.ic_read_letter_arrow_down, restartComposer),
                readThisLetterText,
                null,
                null,
                null,
                0.0f,
                null,
                restartComposer,
                8,
                124
            )
            u60.a_2.g(
                androidx.compose.foundation.layout.f_2.g(companion, b2_2.V(R.dimen.spacing_xxs, restartComposer)),
                restartComposer,
                0
            )
        }
        // These calls follow the enabled block in both branches, so the same closing sequence runs
        // whether or not children were added.
        g_2.l(restartComposer, false, false, true, false)
        restartComposer.W(false)
    }
    // The restart lambda calls the function again with changed or 1 passed through y0_2.K, when
    // Z() returns a scope.
    val scope = restartComposer.Z()
    if (scope != null) {
        // Re-run with the same arguments when the scope is recomposed.
        scope.d = { innerComposer: h_2, _: Int ->
            ReadThisLetterButton(
                modifier,
                enabled,
                readThisLetterClickHandler,
                innerComposer,
                y0_2.K(changed or 1)
            )
        }
    }
}

/*
 * show builds the streak freeze dialog. It passes onDismiss to q3.b_2.a and wraps
 * PridaRexDialogContent in a w5_2.a card that uses DlsTheme's surface color and a shape looked up
 * from the composer. It first works out dirty bits for onDismiss, skips the body when nothing
 * changed, and then registers itself to re-run with the same callback.
 */
package app.pridarex

import g80.y0_2

import i1.h4_2
import i1.i4_2
import i1.w5_2

import n1.d0_2
import n1.h_2

import q3.q_2

import app.theme.DlsTheme

object PridaRexDialogs {
    fun show(
        onDismiss: (() -> Unit),
        composer: h_2,
        changed: Int
    ) {
        val group = composer.h(500380835)
        // Mark the callback as changed (4) or unchanged (2) unless the caller already did
        val dirty = if ((changed and 14) == 0) {
            (if (group.z(onDismiss)) 4 else 2) or changed
        } else changed
        if ((dirty and 11) != 2 || !group.i()) {
            d0_2.a_5
            // q_2(true, true, 20) is the second argument. The flags are dirty's onDismiss bits
            // OR'd with 432.
            q3.b_2.a(
                onDismiss,
                q_2(true, true, 20),
                u1.b_2.b(
                    group,
                    760631866,
                    dialogContent@{ composer: h_2, changed: Int ->
                        if ((changed and 11) !=
                            2 || !composer.i()
                        ) {
                            d0_2.a_5
                            // This 24f belongs to the card modifier and is separate from the 24f
                            // padding inside PridaRexDialogContent.
                            val cardModifier = androidx.compose.foundation.layout.e_2.h(androidx.compose.ui.e_2.a_2.c,
                                24f, 0.0f, 2)
                            // The shape comes from a composer lookup cast to h4_2; any other value
                            // type throws ClassCastException.
                            val cardShape = (composer.p(i4_2.a_5) as h4_2).b
                            // dirty is handed to PridaRexDialogContent, so the button sees the
                            // same onDismiss bits computed above.
                            w5_2.a(
                                cardModifier,
                                cardShape,
                                DlsTheme.colors.surface,
                                0L,
                                null,
                                0.0f,
                                u1.b_2.b(
                                    composer,
                                    -218348426,
                                    PridaRexDialogContent(
                                        onDismiss,
                                        dirty
                                    )
                                ),
                                composer,
                                1572870,
                                56
                            )
                            // Returns only from the lambda, so composer.F() is not reached.
                            return@dialogContent
                        }
                        composer.F()
                    }
                ),
                group,
                (dirty and 14) or 432,
                0
            )
        } else {
            group.F()
        }
        // Re-run this function with the same arguments when the scope recomposes
        val scope = group.Z() ?: return
        // The restart call uses the original changed with bit 1 set, not dirty. When the caller
        // passed no onDismiss bits, the next run compares onDismiss again.
        scope.d = { composer: h_2, _: Int ->
            show(
                onDismiss,
                composer = composer,
                changed = y0_2.K(changed or 1)
            )
        }
    }
}

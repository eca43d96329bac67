/*
 * Builds the dialog body as two nested columns. The outer column holds the 160f header image. The
 * inner, padded column holds the streak freeze title, a 16f-sized element, the description and an
 * end-aligned OK button. Each column repeats one composer sequence: open groups, resolve the
 * measure policy, create or reuse the node, apply the measure policy, local map and key hash, then
 * run its content. The closing calls at the end undo those openings in reverse order.
 */
package app.pridarex

import app.camera.impl.l0_2

import androidx.compose.foundation.layout.HorizontalAlignElement

import com.applovin.exoplayer2.e.e.g_2

import g80.y0_2

import i1.e0_2
import i1.j7_2

import n1.d0_2
import n1.h_2
import n1.v2_2

import q2.r_2

import t0.o0_2

import app.theme.DlsTheme

/**
 * onDismiss is forwarded to the button. changed holds the dirty bits from PridaRexDialogs.show,
 * and its bits under 14 describe onDismiss.
 */
internal class PridaRexDialogContent(
    private val onDismiss: () -> Unit,
    private val changed: Int
) : Function2<h_2, Int, Unit> {
    /**
     * The changed parameter shadows the field. The skip check reads the parameter, while the
     * button call reads this.changed.
     */
    override fun invoke(composer: h_2, changed: Int) {
        if ((changed and 11) != 2 || !composer.i()) {
            d0_2.a_5
            // Outer column: header image followed by the text content column
            composer.v(-483455358)
            val baseModifier = androidx.compose.ui.e_2.a_2.c
            val arrangement = x0.d_2.c
            val startAlignment = y1.a_2.a_3.m
            // Both columns use arrangement and startAlignment, so children start-align unless one
            // overrides it, as the button does.
            val measurePolicy = x0.p_2.a(arrangement, startAlignment, composer)
            composer.v(-1323940314)
            // The key hash is read before the node is emitted and compared afterwards. It is
            // written only when composer.f() is true or the hash differs.
            val compositeKeyHash = u60.a_2.C(composer)
            val localMap = composer.n()
            val nodeConstructor = s2.e_2.a_2.b_4
            val columnContent = r_2.c(baseModifier)
            // If composer.j() is not an n1.d_2, composition stops: u60.a_2.M() is called and a
            // NullPointerException is thrown.
            if (composer.j() !is n1.d_2) {
                u60.a_2.M()
                throw NullPointerException()
            }
            composer.D()
            // composer.f() selects between composer.m(nodeConstructor) and composer.o(), and the
            // same test later forces the key-hash write.
            if (composer.f()) {
                composer.m(nodeConstructor)
            } else {
                composer.o()
            }
            val setMeasurePolicy = s2.e_2.a_2.f_4
            // The measure policy and local map are pushed through their setters before the column
            // content runs.
            l2.c_2.M(composer, measurePolicy, setMeasurePolicy)
            val setLocalMap = s2.e_2.a_2.e_4
            l2.c_2.M(composer, localMap, setLocalMap)
            val setCompositeKeyHash = s2.e_2.a_2.i
            if (composer.f() || composer.x() != compositeKeyHash) {
                la0.c_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            // columnContent, built from baseModifier by r_2.c, runs here with this composer.
            g_2.j(0, columnContent, v2_2(composer), composer, 2058660585)
            // The header image modifier applies f_2.g with 160f, then f_2.f, to the base modifier.
            val imageModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.f_2.g(baseModifier,
                160f))
            o0_2.a(w2.d_2.a(co.sylavik.app.R.drawable.img_header_placeholder_freeze, composer), null, imageModifier, null, q2.f_2.a_2.a,
                0.0f, null, composer, 25016, 104)
            // The value 24f is shared by the inner column's modifier and the button modifier, so
            // both use one spacing value.
            val padding = 24f
            val textModifier = androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.layout.e_2.j(androidx.compose.foundation.layout.e_2.h(baseModifier,
                padding, 0.0f, 2), 0.0f, padding, 0.0f, 0.0f, 13))
            // Inner column: title, description and the dismiss button
            composer.v(-483455358)
            val textMeasurePolicy = x0.p_2.a(arrangement, startAlignment, composer)
            composer.v(-1323940314)
            val textKeyHash = u60.a_2.C(composer)
            val textLocalMap = composer.n()
            val textContent = r_2.c(textModifier)
            if (composer.j() !is n1.d_2) {
                u60.a_2.M()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.m(nodeConstructor)
            } else {
                composer.o()
            }
            // For the inner column, l0_2.k receives both setter pairs at once. Its boolean result,
            // or a key hash mismatch, triggers the key-hash write.
            if (l0_2.k(composer, textMeasurePolicy, setMeasurePolicy, composer, textLocalMap, setLocalMap) || composer.x() != textKeyHash) {
                la0.c_2.d(textKeyHash, composer, textKeyHash, setCompositeKeyHash)
            }
            g_2.j(0, textContent, v2_2(composer), composer, 2058660585)
            j7_2.b(y0_2.H(co.sylavik.app.R.string.streak_freeze_dialog_title, composer), null, DlsTheme.colors.text.primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DlsTheme.typography.title, composer, 0, 0, 65530)
            // A 16f-sized element from u60.a_2.g separates the title from the description.
            u60.a_2.g(androidx.compose.foundation.layout.f_2.g(baseModifier, 16f), composer, 6)
            j7_2.b(y0_2.H(co.sylavik.app.R.string.streak_freeze_dialog_description, composer), null, DlsTheme.colors.text.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, DlsTheme.typography.body, composer, 0, 0, 65530)
            // The button modifier reuses padding and adds 8f. HorizontalAlignElement with
            // alignment o then overrides the column's start alignment m.
            val buttonModifier = androidx.compose.foundation.layout.e_2.j(baseModifier, 0.0f, padding, 0.0f, 8f, 5)
            val endAlignment = y1.a_2.a_3.o
            // (this.changed and 14) passes on onDismiss's changed bits; for example, dirty 4 from
            // show stays 4 and is OR'd with a fixed constant.
            e0_2.b(onDismiss, buttonModifier.r(HorizontalAlignElement(endAlignment)), false, null, null, null, null,
                OkButtonLambda, composer, (this.changed and 14) or 805306368, 508)
            // The first four calls close the inner column and the last four close the outer one,
            // innermost first, each in the same J, r, J, J pattern.
            composer.J()
            composer.r()
            composer.J()
            composer.J()
            composer.J()
            composer.r()
            composer.J()
            composer.J()
            return
        }
        composer.F()
    }
}

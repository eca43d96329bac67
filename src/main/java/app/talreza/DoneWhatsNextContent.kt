/*
 * Fills the done button's row with a row node built from s1_2.a with alignment y1.a_2.a_3.k. The
 * row holds the done_whats_next string in the theme's button typography and buttonContent color, a
 * spacer of 2, and the j1.b_2.a() icon at 24 in the same color. The node goes through the same
 * steps as the box in DoneWhatsNextScreen: the n1.d_2 check, creation or reuse, the measure policy
 * and local map, the key hash, then the children. DoneWhatsNextScreen passes this object to its
 * button as the content.
 */
package app.talreza

import co.sylavik.app.R
import g80.y0_2
import i1.j7_2
import i1.r2_2
import n1.h_2
import n1.v2_2
import q2.r_2
import theme.AppTheme
import x0.s1_2
import x0.u1_2

object DoneWhatsNextContent : (u1_2, h_2, Int) -> Unit {
    override fun invoke(rowScope: u1_2, composer: h_2, changed: Int) {
        // Only when the bits under 0b1010001 equal 16 is i() consulted. Changed 16 can skip to
        // F(), while changed 17 gives 17 and always draws.
        if (changed and 0b1010001 != 0b10000 || !composer.i()) {
            val verticalAlignment = y1.a_2.a_3.k
            composer.v(693286680)
            val companion = androidx.compose.ui.e_2.a_2.c
            val measurePolicy = s1_2.a(x0.d_2.a, verticalAlignment, composer)
            composer.v(-1323940314)
            val compositeKeyHash = u60.a_2.C(composer)
            val localMap = composer.n()
            val nodeFactory = s2.e_2.a_2.b_4
            val rowContent = r_2.c(companion)
            // Without an n1.d_2 from j(), the row is never emitted and a NullPointerException is
            // thrown.
            if (composer.j() !is n1.d_2) {
                u60.a_2.M()
                throw NullPointerException()
            }
            composer.D()
            if (composer.f()) {
                composer.m(nodeFactory)
            } else {
                composer.o()
            }
            l2.c_2.M(composer, measurePolicy, s2.e_2.a_2.f_4)
            l2.c_2.M(composer, localMap, s2.e_2.a_2.e_4)
            val setCompositeKeyHash = s2.e_2.a_2.i
            // The key hash is passed on only when f() is true or x() no longer matches it.
            if (composer.f() || composer.x() != compositeKeyHash) {
                la0.c_2.d(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            com.applovin.exoplayer2.e.e.g_2.j(0, rowContent, v2_2(composer), composer, 2058660585)
            val text = y0_2.H(R.string.done_whats_next, composer)
            val textStyle = AppTheme.typography().button
            j7_2.b(
                text,
                null,
                AppTheme.colors().buttonContent,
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
                textStyle,
                composer,
                0,
                0,
                65530
            )
            // This spacer separates the text from the icon. Its width argument is 2, given through
            // f_2.r.
            u60.a_2.g(androidx.compose.foundation.layout.f_2.r(companion, 2f), composer, 6)
            r2_2.b(
                j1.b_2.a(),
                null,
                androidx.compose.foundation.layout.f_2.n(companion, 24f),
                AppTheme.colors().buttonContent,
                composer,
                432,
                0
            )
            al.a_2.m(composer)
        } else {
            composer.F()
        }
    }
}

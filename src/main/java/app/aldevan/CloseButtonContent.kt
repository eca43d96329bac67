/*
 * Supplies a two-argument composable lambda for a close button: on a drawing pass it hands r2_2.b
 * the result of d_2.a(), the R.string.close text, a modifier built with 24f and the color
 * 0xFF848484; otherwise it lets the composer skip.
 */
package app.aldevan

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2

import co.sylavik.app.R

import g80.y0_2 as WritingStepFragment

import i1.r2_2

import j1.d_2

import n1.d0_2
import n1.h_2

import kotlin.jvm.internal.Lambda

import ua0.b_2 as ColorUtils

/**
 * The arity of 2 matches Function2, which takes the composer and the changed flags.
 */
object CloseButtonContent : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        // draw unless nothing changed and the composer may skip this group
        if ((changed and 0b1011 != 0b0010) || !composer.i()) {
            // static read; the value is not used
            d0_2.a_5
            val modifier = f_2.n(e_2.a_2.c, 24f)
            r2_2.b(
                d_2.a(),
                WritingStepFragment.H(R.string.close, composer),
                modifier,
                ColorUtils.h(0xFF848484),
                composer,
                3456,
                0b0000,
            )
        } else {
            // On the skip path this is the only call, so nothing is redrawn.
            composer.F()
        }
    }
}

package app.aldevan

import androidx.compose.ui.e_2

import co.sylavik.app.R

import d2.v_2

import g80.y0_2 as WritingStepFragment

import i1.r2_2

import n1.d0_2
import n1.h_2

import kotlin.jvm.internal.Lambda

import w2.d_2

/**
 * Arity 2 passed to Lambda matches the two parameters of invoke.
 */
object SendButtonContent : Lambda<Unit>(2), Function2<h_2, Int, Unit> {
    override fun invoke(composer: h_2, changed: Int) {
        // draw unless nothing changed and the composer may skip this group
        if ((changed and 0b1011 != 0b0010) || !composer.i()) {
            // static read; the value is not used
            d0_2.a_5
            // Icon and label are both resolved through this composer, from the send drawable and
            // the ok string.
            r2_2.a(
                d_2.a(
                    R.drawable.ic_circular_button_send,
                    composer,
                ),
                WritingStepFragment.H(R.string.ok, composer),
                e_2.a_2.c,
                v_2.d,
                composer,
                3464,
                0,
            )
        } else {
            composer.F()
        }
    }
}

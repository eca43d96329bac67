/*
 * Wraps a content lambda in a themed container: five text styles are built from colour resources
 * and sizes, merged into a style set read from the composer, and handed with content to y2_2.a.
 * The incoming changed value is first widened by a check on content, which then decides whether
 * the body runs or is skipped. On either path, a lambda that calls this function again with the
 * same content is stored on the scope returned by Z, if any.
 */
package app.onboarding.notificationalert

import co.sylavik.app.R
import app.text.y_2
import g80.y0_2
import i1.l7_2
import i1.m7_2
import i1.y2_2
import n1.g2_2
import n1.h_2
import z2.a0_2

fun NotificationAlertCard(
    content: Function2<h_2, Int, Unit>,
    composer: h_2,
    changed: Int
) {
    val restartComposer = composer.h(-1722185206)
    // When the bits under mask 14 are all zero, restartComposer.z(content) decides the added flag:
    // 4 if true, else 2; e.g. changed 0 with z true gives 4.
    val resolvedChanged = if (changed and 14 == 0) {
        val changedFlag = if (restartComposer.z(content)) 4 else 2
        changed or changedFlag
    } else {
        changed
    }

    // The body runs unless (resolvedChanged and 11) equals 2 and restartComposer.i() is true; e.g.
    // resolvedChanged 2 with i() true goes to the else branch.
    if ((resolvedChanged and 11) != 2 || !restartComposer.i()) {
        val l7 = restartComposer.p(m7_2.b) as l7_2
        // Styles: white at 24 with weight y_2.l and a second size of 26, title colour at 12, white
        // at 16, subtitle colour at 11 with y_2.h, and background colour at 18.
        val primaryText = a0_2(
            w2.b_2.a(R.color.white, restartComposer),
            y0_2.v(24),
            y_2.l,
            null,
            null,
            0L,
            y0_2.v(26),
            16646136
        )
        val bodyWeight = y_2.i
        val secondaryText = a0_2(
            w2.b_2.a(R.color.onboarding_notification_alert_notification_title, restartComposer),
            y0_2.v(12),
            bodyWeight,
            null,
            null,
            0L,
            0L,
            16777208
        )
        val tertiaryText = a0_2(
            w2.b_2.a(R.color.white, restartComposer),
            y0_2.v(16),
            bodyWeight,
            null,
            null,
            0L,
            0L,
            16777208
        )
        val noteWeight = y_2.h
        val noteText = a0_2(
            w2.b_2.a(R.color.onboarding_notification_alert_notification_subtitle, restartComposer),
            y0_2.v(11),
            noteWeight,
            null,
            null,
            0L,
            0L,
            16777208
        )
        val bgText = a0_2(
            w2.b_2.a(R.color.onboarding_notification_alert_background, restartComposer),
            y0_2.v(18),
            bodyWeight,
            null,
            null,
            0L,
            0L,
            16777208
        )
        // resolvedChanged shl 9 and 0x1c00 moves the content bits up for this call, e.g. 4 becomes
        // 0x800, and 2 becomes 0x400.
        y2_2.a(
            null,
            l7_2.a(
                l7, primaryText, secondaryText, null, null, null, null, tertiaryText, noteText,
                null, null, bgText, null, null, 6972
            ),
            null,
            content,
            restartComposer,
            resolvedChanged shl 9 and 0x1c00,
            5
        )
    } else {
        restartComposer.F()
    }

    val scope: g2_2? = restartComposer.Z()
    if (scope != null) {
        // The stored lambda ignores changedValue and always re-sends the original changed with bit
        // 1 set through y0_2.K.
        scope.d = { composerValue: h_2, changedValue: Int ->
            NotificationAlertCard(
                content = content,
                composer = composerValue,
                changed = y0_2.K(changed or 1)
            )
        }
    }
}

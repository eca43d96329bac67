package app.ui.journal

import n1.h_2
import resources.updateChangedFlags

/**
 * The journal's day card in its default state, today with no note yet, taking taps with onClick
 * through its modifier.
 */
fun DefaultPreview(onClick: () -> Unit, composer: h_2, changed: Int) {
    val composer = composer.h(1467298163)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer.z(onClick)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 0b1011) == 0b0010 && composer.i()) {
        composer.F()
    } else {
        // Bit 2 of the mask leaves enabled at true and bit 3 the click label at null.
        val clickable = androidx.compose.foundation.e_2.b(
            androidx.compose.ui.e_2.a_2.c, null, null, true, null, onClick, 12
        )
        // 0x1b0 marks isKey and description as static; the modifier is new on each pass.
        JournalDayCard(0x1b0, 0, composer, clickable, null, true)
    }
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            DefaultPreview(onClick, composer2, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * The journal as it opens: today's day card with no note yet, on the card's default modifier.
 */
fun JournalScreenPreview(composer: h_2, changed: Int) {
    val composer = composer.h(-1006370952)
    if (changed == 0 && composer.i()) {
        composer.F()
    } else {
        // Bit 0 of changed1 leaves the modifier at its default; isKey and description are static.
        JournalDayCard(0x1b0, 1, composer, null, null, true)
    }
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            JournalScreenPreview(composer2, updateChangedFlags(changed or 1))
        }
    }
}

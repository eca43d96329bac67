package app.ui.journal

import app.device.ComposeHelpers
import app.database.MiscUtils
import app.theme.DlsTheme
import com.applovin.exoplayer2.e.e.g_2
import i1.e0_2
import i1.j7_2
import n1.h_2
import n1.v2_2
import resources.updateChangedFlags
import text.ListStringFormatter
import x0.s1_2

/**
 * A description to commit to: the text in a column over a row with this package's Cancel and Save
 * buttons (CancelButtonLambda, SaveButtonLambda). Save hands the description on to onSave, Cancel
 * calls onCancel. Parameters take 3-bit slots in changed: description 0xe, onSave 0x70, onCancel
 * 0x380.
 */
fun CommitDescription(
    description: String,
    onSave: (String) -> Unit,
    onCancel: () -> Unit,
    composer: h_2,
    changed: Int
) {
    val composer = composer.h(-1920316125)
    var dirty = changed
    if ((changed and 0xe) == 0) {
        dirty = dirty or if (composer.K(description)) 4 else 2
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.z(onSave)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.z(onCancel)) 256 else 128
    }
    // As in JournalDayCard, 146 = 2 + 16 + 128: no slot reports a change.
    if ((dirty and 0x2db) == 146 && composer.i()) {
        composer.F()
    } else {
        val emptyModifier = androidx.compose.ui.e_2.a_2.c
        val nodeFactory = s2.e_2.a_2.b_4
        val setHash = s2.e_2.a_2.i
        composer.v(-483455358)
        val column = x0.p_2.a(x0.d_2.c, y1.a_2.a_3.m, composer)
        composer.v(-1323940314)
        val columnHash = ComposeHelpers.currentCompositeKeyHash(composer)
        val columnLocals = composer.R()
        val columnContent = q2.r_2.c(androidx.compose.foundation.layout.e_2.f(emptyModifier, 16f))
        if (composer.a_5 !is n1.d_2) {
            ComposeHelpers.invalidApplier()
        }
        composer.D()
        if (composer.M) {
            composer.m(nodeFactory)
        } else {
            composer.o()
        }
        l2.c_2.M(composer, column, s2.e_2.a_2.f_4)
        l2.c_2.M(composer, columnLocals, s2.e_2.a_2.e_4)
        if (composer.M || composer.g0() != columnHash) {
            ListStringFormatter.updateNode(columnHash, composer, columnHash, setHash)
        }
        MiscUtils.runAndAdvance(0, columnContent, v2_2(composer), composer, 2058660585)
        // The description's slot is the Text's first slot too.
        j7_2.b(
            description,
            null,
            DlsTheme.colors.content.secondary,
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
            DlsTheme.typography.body,
            composer,
            dirty and 0xe,
            0,
            65530
        )
        ComposeHelpers.spacer(androidx.compose.foundation.layout.f_2.g(emptyModifier, 16f), composer, 6)
        composer.v(693286680)
        val row = s1_2.a(x0.d_2.a, y1.a_2.a_3.k, composer)
        composer.v(-1323940314)
        val rowHash = ComposeHelpers.currentCompositeKeyHash(composer)
        val rowLocals = composer.R()
        val rowContent = q2.r_2.c(emptyModifier)
        if (composer.a_5 !is n1.d_2) {
            ComposeHelpers.invalidApplier()
        }
        composer.D()
        if (composer.M) {
            composer.m(nodeFactory)
        } else {
            composer.o()
        }
        l2.c_2.M(composer, row, s2.e_2.a_2.f_4)
        l2.c_2.M(composer, rowLocals, s2.e_2.a_2.e_4)
        if (composer.M || composer.g0() != rowHash) {
            ListStringFormatter.updateNode(rowHash, composer, rowHash, setHash)
        }
        MiscUtils.runAndAdvance(0, rowContent, v2_2(composer), composer, 2058660585)
        // onCancel's slot (0x380) moves down to the button's click slot (0xe); 0x30000000 marks
        // the button content as static. Only the modifier is given besides click and content.
        e0_2.b(onCancel, emptyModifier, false, null, null, null, null, CancelButtonLambda, composer,
            ((dirty shr 6) and 0xe) or 0x30000000, 508)
        e0_2.b({ onSave(description) }, emptyModifier, false, null, null, null, null, SaveButtonLambda, composer,
            0x30000000, 508)
        // Closing calls for the row, then for the column, in reverse of their openings.
        g_2.l(composer, false, true, false, false)
        g_2.l(composer, false, true, false, false)
    }
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            CommitDescription(description, onSave, onCancel, composer2, updateChangedFlags(changed or 1))
        }
    }
}

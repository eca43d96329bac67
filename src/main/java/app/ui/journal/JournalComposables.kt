/*
 * Builds a journal day card: a Box that draws the wavy frame image and then a Column holding a
 * title, a reflection call to action and a 36f spacer. ReflectionCta picks the add or edit row by
 * whether description is empty. JournalDayCard uses the same test to replace an empty description
 * with a today or past title and a dimmer style. Each function first checks its changed flags to
 * decide whether to draw. At the end it hands composer.Z()'s result a lambda that calls the same
 * function again with the same arguments and the lowest bit of changed set.
 */
package app.ui.journal

import android.content.Context
import androidx.compose.ui.platform.o0_2
import app.camera.impl.StringFormatter
import app.database.MiscUtils
import app.device.ComposeHelpers
import app.theme.DlsTheme
import app.topappbar.TextStyles
import co.sylavik.app.R
import com.applovin.exoplayer2.e.e.g_2
import text.ListStringFormatter
import compose.ShapeModifiers
import d2.m0_2
import i1.j7_2
import i1.r2_2
import n1.h_2
import n1.v2_2
import resources.stringResource
import resources.updateChangedFlags
import x0.s1_2

/**
 * Draws a clipped grey.night row holding the edit-note icon and the add label, both in
 * grey.medium. The row is skipped only when changed is 0 and composer.i() holds, so any non-zero
 * changed draws it.
 */
fun AddReflectionCta(composer: h_2, changed: Int) {
    val composer = composer.h(-542535155)
    if (changed == 0 && composer.i()) {
        composer.F()
    } else {
        val emptyModifier = androidx.compose.ui.e_2.a_2.c
        val modifier = androidx.compose.foundation.c_2.c(
            ShapeModifiers.clip(emptyModifier, DlsTheme.shapes.medium),
            DlsTheme.colors.grey.night
        )
        val padding = androidx.compose.foundation.layout.e_2.g(modifier, 14f, 4f)
        val start = y1.a_2.a_3.k
        composer.v(693286680)
        val rowMeasurePolicy = s1_2.a(x0.d_2.a, start, composer)
        composer.v(-1323940314)
        val hashCode = ComposeHelpers.currentCompositeKeyHash(composer)
        val screenDensity = composer.R()
        val okayToAdd = s2.e_2.a_2.b_4
        val modifier2 = q2.r_2.c(padding)
        if (composer.a_5 !is n1.d_2) {
            ComposeHelpers.invalidApplier()
        }
        composer.D()
        if (composer.M) {
            composer.m(okayToAdd)
        } else {
            composer.o()
        }
        l2.c_2.M(composer, rowMeasurePolicy, s2.e_2.a_2.f_4)
        l2.c_2.M(composer, screenDensity, s2.e_2.a_2.e_4)
        val sameNumber = s2.e_2.a_2.i
        // updateNode runs only when composer.M is true or the value from composer.g0() differs
        // from the key hash read above.
        if (composer.M || composer.g0() != hashCode) {
            ListStringFormatter.updateNode(hashCode, composer, hashCode, sameNumber)
        }
        MiscUtils.runAndAdvance(0, modifier2, v2_2(composer), composer, 2058660585)
        r2_2.a(
            w2.d_2.a(R.drawable.ic_edit_note, composer),
            null,
            null,
            DlsTheme.colors.grey.medium,
            composer,
            56,
            4
        )
        // The 4f value in this padding is the only gap between icon and text; EditReflectionCta
        // builds the identical label padding.
        val padding2 = androidx.compose.foundation.layout.e_2.j(emptyModifier, 4f, 0.0f, 0.0f, 0.0f, 14)
        val bodyCategorizer = DlsTheme.typography.label
        j7_2.b(
            stringResource(R.string.self_reflection_cta_add, composer),
            padding2,
            DlsTheme.colors.grey.medium,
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
            bodyCategorizer,
            composer,
            48,
            0,
            65528
        )
        // Passes the flags false, true, false, false; JournalDayCard writes the same sequence as
        // separate W calls after each of its two layouts.
        g_2.l(composer, false, true, false, false)
    }
    // When Z() returns null nothing is registered; otherwise the lambda in d calls this function
    // again with changed or 1 passed through updateChangedFlags.
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            AddReflectionCta(composer2, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * changed holds one slot per argument: 0xe for firstLabel, 0x70 for isKey and 0x380 for
 * description. In changed1, bit 1 replaces firstLabel with the empty modifier and sets its slot to
 * 6. Bits 2 and 4 only set the isKey and description slots to 0x30 and 0x180; they do not change
 * those values.
 */
fun JournalDayCard(
    changed: Int,
    changed1: Int,
    composer: h_2,
    firstLabel: androidx.compose.ui.e_2?,
    description: String?,
    isKey: Boolean
) {
    var title = description
    val composer = composer.h(-153533597)
    val defaultModifier = changed1 and 1
    var firstLabel = firstLabel
    // Tracks which arguments changed since the last composition.
    var i: Int
    if (defaultModifier != 0) {
        i = changed or 6
    } else if ((changed and 0xe) == 0) {
        i = (if (composer.K(firstLabel)) 4 else 2) or changed
    } else {
        i = changed
    }
    if ((changed1 and 2) != 0) {
        i = i or 0x30
    } else if ((changed and 0x70) == 0) {
        i = i or if (composer.a(isKey)) 32 else 16
    }
    if ((changed1 and 4) != 0) {
        i = i or 0x180
    } else if ((changed and 0x380) == 0) {
        i = i or if (composer.K(description)) 256 else 128
    }
    // 0x2db is 731 and 146 is 2 + 16 + 128, so a skip needs slot values 2, 16 and 128 with the
    // lowest bit clear. With changed 0 and all three checks false, i = 146, and the body skips
    // when composer.i() holds. If only K(description) is true, i = 2 + 16 + 256 = 274, and 274 and
    // 731 = 18, so the card draws.
    if ((i and 0x2db) == 146 && composer.i()) {
        composer.F()
    } else {
        val effect = androidx.compose.ui.e_2.a_2.c
        // On this path the caller's firstLabel is dropped; the restart lambda captures the
        // variable, so it later sees the empty modifier too.
        if (defaultModifier != 0) {
            firstLabel = effect
        }
        val frameModifier = androidx.compose.foundation.layout.f_2.f(firstLabel)
        val rowMeasurePolicy = StringFormatter.Box(composer, 733328855, y1.a_2.a_3.e, false, composer, -1323940314)
        val travelogueShareFile = ComposeHelpers.currentCompositeKeyHash(composer)
        val startSupportIsPickMultipleAction = composer.R()
        val getTakePictureWithProducer = s2.e_2.a_2.b_4
        val plusAssign = q2.r_2.c(frameModifier)
        val nanoToMillis = composer.a_5
        if (nanoToMillis !is n1.d_2) {
            ComposeHelpers.invalidApplier()
        }
        composer.D()
        if (composer.M) {
            composer.m(getTakePictureWithProducer)
        } else {
            composer.o()
        }
        l2.c_2.M(composer, rowMeasurePolicy, s2.e_2.a_2.f_4)
        l2.c_2.M(composer, startSupportIsPickMultipleAction, s2.e_2.a_2.e_4)
        val plusAssign2 = s2.e_2.a_2.i
        if (composer.M || composer.g0() != travelogueShareFile) {
            ListStringFormatter.updateNode(travelogueShareFile, composer, travelogueShareFile, plusAssign2)
        }
        MiscUtils.runAndAdvance(0, plusAssign, v2_2(composer), composer, 2058660585)
        val box = androidx.compose.foundation.layout.c_2.a
        val painterTask = j.a_2.a(composer.p(o0_2.b_4) as Context, R.drawable.img_journal_wavy_frame)
        val travelogueShareFile3 = l30.c_2.b(painterTask, composer)
        t0.o0_2.a(
            travelogueShareFile3,
            null,
            androidx.compose.foundation.c_2.b(box.d(), d2.v_2.d, m0_2.a),
            null,
            q2.f_2.a_2.f,
            0.0f,
            null,
            composer,
            24632,
            104
        )
        val recipeShareFile = y1.a_2.a_3.n
        val recipeShareFile2 = x0.d_2.e
        composer.v(-483455358)
        val column = x0.p_2.a(recipeShareFile2, recipeShareFile, composer)
        composer.v(-1323940314)
        val travelogueShareFile2 = ComposeHelpers.currentCompositeKeyHash(composer)
        val screenDensity = composer.R()
        // The Column uses the empty modifier rather than frameModifier, so firstLabel shapes only
        // the outer Box.
        val requestPictureTaking = q2.r_2.c(effect)
        if (nanoToMillis !is n1.d_2) {
            ComposeHelpers.invalidApplier()
        }
        composer.D()
        if (composer.M) {
            composer.m(getTakePictureWithProducer)
        } else {
            composer.o()
        }
        l2.c_2.M(composer, column, s2.e_2.a_2.f_4)
        l2.c_2.M(composer, screenDensity, s2.e_2.a_2.e_4)
        if (composer.M || composer.g0() != travelogueShareFile2) {
            ListStringFormatter.updateNode(travelogueShareFile2, composer, travelogueShareFile2, plusAssign2)
        }
        MiscUtils.runAndAdvance(0, requestPictureTaking, v2_2(composer), composer, 2058660585)
        // The same null-or-empty test is repeated for style, colour and title. An empty
        // description gets overline in grey.dark; a filled one gets body in grey.light and is
        // shown as the title unchanged.
        var style = if (description == null || description.length == 0) {
            DlsTheme.typography.overline
        } else {
            DlsTheme.typography.body
        }
        val brightnessLevel = if (description == null || description.length == 0) {
            DlsTheme.colors.grey.dark
        } else {
            DlsTheme.colors.grey.light
        }
        style = TextStyles.withColor(style, brightnessLevel)
        composer.v(1362416710)
        if (description == null || description.length == 0) {
            // With no description, isKey true picks the today string and false picks the past
            // string.
            if (isKey) {
                composer.v(-1596636423)
                title = stringResource(R.string.journal_day_note_title_today, composer)
                composer.W(false)
            } else {
                composer.v(-1596636340)
                title = stringResource(R.string.journal_day_note_title_past, composer)
                composer.W(false)
            }
        }
        composer.W(false)
        val horizontalPadding = 22f
        j7_2.b(
            title,
            androidx.compose.foundation.layout.e_2.i(effect, horizontalPadding, 32f, horizontalPadding, 16f),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            k3.h_2(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            style,
            composer,
            0,
            0,
            65020
        )
        // (i shr 6) and 14 moves description's slot down into ReflectionCta's 0xe slot: 256
        // becomes 4, 128 becomes 2 and 0x180 becomes 6. The slot is never 0 here, so ReflectionCta
        // never calls composer.K itself.
        ReflectionCta(i shr 6 and 14, composer, description)
        ComposeHelpers.spacer(
            androidx.compose.foundation.layout.f_2.g(effect, 36f),
            composer,
            6
        )
        // The eight calls form two runs of false, true, false, false, matching the flags
        // AddReflectionCta passes to g_2.l. The first run follows the Column and the second the
        // Box, the reverse of the order they were opened.
        composer.W(false)
        composer.W(true)
        composer.W(false)
        composer.W(false)
        composer.W(false)
        composer.W(true)
        composer.W(false)
        composer.W(false)
    }
    // The lambda passes changed1 through unchanged, so a set bit 1 still replaces firstLabel on
    // the next call.
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            JournalDayCard(updateChangedFlags(changed or 1), changed1, composer2, firstLabel, description, isKey)
        }
    }
}

/**
 * Builds the same icon-and-label row as AddReflectionCta, but without the clip, background colour
 * and 14f/4f padding. Its modifier is e_2.j with an 8f value, and both icon and label use
 * brandSwatch().dark and the edit string.
 */
fun EditReflectionCta(composer: h_2, changed: Int) {
    val composer = composer.h(-1686472558)
    if (changed == 0 && composer.i()) {
        composer.F()
    } else {
        val emptyModifier = androidx.compose.ui.e_2.a_2.c
        val modifier = androidx.compose.foundation.layout.e_2.j(emptyModifier, 0.0f, 8f, 0.0f, 0.0f, 13)
        val start = y1.a_2.a_3.k
        composer.v(693286680)
        val rowMeasurePolicy = s1_2.a(x0.d_2.a, start, composer)
        composer.v(-1323940314)
        val hashCode = ComposeHelpers.currentCompositeKeyHash(composer)
        val screenDensity = composer.R()
        val okayToAdd = s2.e_2.a_2.b_4
        val modifier2 = q2.r_2.c(modifier)
        if (composer.a_5 !is n1.d_2) {
            ComposeHelpers.invalidApplier()
        }
        composer.D()
        if (composer.M) {
            composer.m(okayToAdd)
        } else {
            composer.o()
        }
        l2.c_2.M(composer, rowMeasurePolicy, s2.e_2.a_2.f_4)
        l2.c_2.M(composer, screenDensity, s2.e_2.a_2.e_4)
        val sameNumber = s2.e_2.a_2.i
        if (composer.M || composer.g0() != hashCode) {
            ListStringFormatter.updateNode(hashCode, composer, hashCode, sameNumber)
        }
        MiscUtils.runAndAdvance(0, modifier2, v2_2(composer), composer, 2058660585)
        r2_2.a(
            w2.d_2.a(R.drawable.ic_edit_note, composer),
            null,
            null,
            DlsTheme.colors.brandSwatch().dark,
            composer,
            56,
            4
        )
        val padding = androidx.compose.foundation.layout.e_2.j(emptyModifier, 4f, 0.0f, 0.0f, 0.0f, 14)
        val bodyCategorizer = DlsTheme.typography.label
        j7_2.b(
            stringResource(R.string.self_reflection_cta_edit, composer),
            padding,
            DlsTheme.colors.brandSwatch().dark,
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
            bodyCategorizer,
            composer,
            48,
            0,
            65528
        )
        g_2.l(composer, false, true, false, false)
    }
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            EditReflectionCta(composer2, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Shows EditReflectionCta for a non-empty description and AddReflectionCta for null or empty, then
 * a 4f spacer. Only the 0xe slot is read, and composer.K(description) fills it with 4 or 2 when it
 * is 0. The body skips when dirty and 11 equals 2 and composer.i() holds. For example, dirty 2 or
 * 6 can skip, while dirty 4 gives 0 and draws.
 */
fun ReflectionCta(changed: Int, composer: h_2, description: String?) {
    val composer = composer.h(-783967657)
    val dirty = if ((changed and 0xe) == 0) {
        (if (composer.K(description)) 4 else 2) or changed
    } else {
        changed
    }
    if ((dirty and 11) == 2 && composer.i()) {
        composer.F()
    } else {
        val isComplete = description != null && !description.isEmpty()
        if (isComplete) {
            composer.v(-1207274011)
            // Both children get changed 0, so each decides for itself through its changed == 0 and
            // composer.i() test.
            EditReflectionCta(composer, 0)
            composer.W(false)
        } else {
            composer.v(-1207273973)
            AddReflectionCta(composer, 0)
            composer.W(false)
        }
        ComposeHelpers.spacer(
            androidx.compose.foundation.layout.f_2.g(androidx.compose.ui.e_2.a_2.c, 4f),
            composer,
            6
        )
    }
    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        endRestartGroup.d = { composer2: h_2, _: Int ->
            ReflectionCta(updateChangedFlags(changed or 1), composer2, description)
        }
    }
}

/*
 * Builds a training card from a TrainingItemModel. TrainingItemCard draws a clickable surface in
 * the model's accent holding the background image and a box. For trainings only, the box holds the
 * premium completion icon and the duration label; for every item it holds the title and subtitle
 * text. Clicking passes the model's trainingDataId to the selection handler, which defaults to
 * IgnoreTrainingSelected. Every function opens a restart group from its composer and ends by
 * storing a lambda or recomposer object that calls it again with the same arguments and the lowest
 * changed bit set. DurationLabel, CompletionIcon and the card content skip their bodies through
 * F() when their changed bits match and i() is true.
 */
package app.training

import android.content.Context
import androidx.compose.ui.platform.o0_2
import androidx.compose.ui.platform.y1_2
import co.sylavik.app.R
import com.applovin.exoplayer2.e.e.g_2
import co.sylavik.shared.data.SyncRequest
import d2.v_2
import app.text.y_2
import g80.y0_2
import i1.h0_2
import i1.j7_2
import i1.r2_2
import n1.v2_2

/**
 * Emits a layout node for the resolved modifier, then the title text and the subtitle text, each
 * given f_2.e with 1.0; it never takes the skip path.
 */
fun TrainingItemText(
    modifier: androidx.compose.ui.e_2?,
    itemModel: TrainingItemModel,
    composer: n1.h_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.h(-266089541)
    val companion = androidx.compose.ui.e_2.a_2.c
    // When bit 1 of defaults is set, the companion modifier replaces the argument; for example,
    // defaults=0 keeps the caller's modifier.
    val textModifier = if (defaults and 1 != 0) companion else modifier
    restartComposer.v(-483455358)
    val measurePolicy = x0.p_2.a(x0.d_2.c, y1.a_2.a_3.m, restartComposer)
    restartComposer.v(-1323940314)
    val keyHash = u60.a_2.C(restartComposer)
    val localMap = restartComposer.R()
    val nodeFactory = s2.e_2.a_2.b_4
    val materializer = q2.r_2.c(textModifier)
    // The masks leave no bits of changed, so the result is 6; for example, changed=6 gives 48,
    // then 24576, then 0 after the 0x1c00 mask, then 6.
    val materializerChanged = ((changed and 0xe) shl 3 and 0x70) shl 9 and 0x1c00 or 6
    if (restartComposer.a_5 !is n1.d_2) {
        u60.a_2.M()
    }
    restartComposer.D()
    // The node is created from nodeFactory only when M is set; otherwise o() is called instead.
    if (restartComposer.M) {
        restartComposer.m(nodeFactory)
    } else {
        restartComposer.o()
    }
    l2.c_2.M(restartComposer, measurePolicy, s2.e_2.a_2.f_4)
    l2.c_2.M(restartComposer, localMap, s2.e_2.a_2.e_4)
    val setKeyHash = s2.e_2.a_2.i
    // The key-hash setter runs only when M is set or when the hash stored by the composer differs
    // from keyHash.
    if (restartComposer.M || restartComposer.g0() != keyHash) {
        a.a_2.n(keyHash, restartComposer, keyHash, setKeyHash)
    }
    al.b_2.g(materializerChanged shr 3 and 0x70, materializer, v2_2(restartComposer), restartComposer, 2058660585)
    val titleModifier = androidx.compose.foundation.layout.f_2.e(companion, 1.0f)
    val inspectionMode = y1_2.a_5
    // Long placeholder texts are shown in the layout preview
    val title = if (restartComposer.p(inspectionMode) as Boolean) "some very long title with multiple lines some very long" else itemModel.title
    // The title uses v_2.d with 20 passed through y0_2.v; the subtitle below uses the white_87pc
    // colour resource with 16.
    j7_2.b(title, titleModifier, v_2.d, y0_2.v(20), null, y_2.k, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, restartComposer, 200112, 3072, 122832)
    val subtitleModifier = androidx.compose.foundation.layout.f_2.e(companion, 1.0f)
    j7_2.b(
        if (restartComposer.p(inspectionMode) as Boolean) "subtitle with multiple lines subtitle with multiple lines" else itemModel.subtitle,
        subtitleModifier, w2.b_2.a(R.color.white_87pc, restartComposer), y0_2.v(16), null, null, null, 0L, null, null, 0L,
        2, false, 3, 0, null, null, restartComposer, 3120, 3120, 120816
    )
    // The restart lambda keeps the resolved textModifier and sets the lowest changed bit; for
    // example, changed=64 is replayed as 65.
    val scope = bb0.a_2.f(restartComposer, false, true, false, false)
    if (scope != null) {
        scope.d = { recomposer: n1.h_2, _: Int ->
            TrainingItemText(textModifier, itemModel, recomposer, y0_2.K(changed or 1), defaults)
        }
    }
}

fun TrainingItemCard(
    modifier: androidx.compose.ui.e_2?,
    itemModel: TrainingItemModel,
    onTrainingSelected: ((SyncRequest) -> Unit)?,
    composer: n1.h_2,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.h(190570010)
    val cardModifier = if (defaults and 1 != 0) androidx.compose.ui.e_2.a_2.c else modifier
    // Bit 4 of defaults selects IgnoreTrainingSelected; when it is clear, onTrainingSelected must
    // be non-null, because onClick forces it with !!.
    val onSelected = if (defaults and 4 != 0) IgnoreTrainingSelected else onTrainingSelected
    val sizedModifier = androidx.compose.foundation.layout.f_2.g(cardModifier, 140f)
    val accent = itemModel.accent
    val shape = e1.h_2.b(8)
    val onClick = {
        onSelected!!.invoke(itemModel.trainingDataId)
    }
    val content = { contentComposer: n1.h_2, contentChanged: Int ->
        if (contentChanged and 0xb == 2 && contentComposer.i()) {
            contentComposer.F()
        } else {
            // The image is placed before the box, so it comes first in the card content.
            TrainingItemImage(itemModel, contentComposer, 8)
            val companion = androidx.compose.ui.e_2.a_2.c
            val boxModifier = androidx.compose.foundation.layout.f_2.d(companion)
            contentComposer.v(733328855)
            val measurePolicy = x0.i_2.c(y1.a_2.a_3.a, false, contentComposer)
            contentComposer.v(-1323940314)
            val keyHash = u60.a_2.C(contentComposer)
            val localMap = contentComposer.n()
            val nodeFactory = s2.e_2.a_2.b_4
            val materializer = q2.r_2.c(boxModifier)
            if (contentComposer.j() !is n1.d_2) {
                u60.a_2.M()
            }
            contentComposer.D()
            if (contentComposer.f()) {
                contentComposer.m(nodeFactory)
            } else {
                contentComposer.o()
            }
            l2.c_2.M(contentComposer, measurePolicy, s2.e_2.a_2.f_4)
            l2.c_2.M(contentComposer, localMap, s2.e_2.a_2.e_4)
            val setKeyHash = s2.e_2.a_2.i
            if (contentComposer.f() || contentComposer.x() != keyHash) {
                la0.c_2.d(keyHash, contentComposer, keyHash, setKeyHash)
            }
            g_2.j(0, materializer, v2_2(contentComposer), contentComposer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a
            contentComposer.v(-1954058119)
            // Premium badge and duration are only shown for trainings
            if (itemModel.trainingDataId.type == SyncRequest.Type.TRAINING) {
                contentComposer.v(-1954058056)
                // The icon appears only for premium trainings, and its completed state is the
                // user's premium flag.
                if (itemModel.isTrainingPremium) {
                    CompletionIcon(itemModel.isUserPremium, contentComposer, 0)
                }
                // This J() matches v(-1954058056) and runs whether or not the icon was drawn.
                contentComposer.J()
                val duration = itemModel.durationMinutes
                // A null durationMinutes leaves out the label; a value such as 25 is passed
                // unchanged to DurationLabel.
                if (duration != null) {
                    val labelModifier = boxScope.e(companion, y1.a_2.a_3.c)
                    val padding = 8f
                    // The label is aligned with y1.a_2.a_3.c inside the box and given 8 on two
                    // sides by e_2.j with flag 9.
                    DurationLabel(
                        androidx.compose.foundation.layout.e_2.j(labelModifier, 0.0f, padding, padding, 0.0f, 9),
                        duration, contentComposer, 0, 0
                    )
                }
            }
            // This J() runs for every item type, matching v(-1954058119) whether or not the
            // training branch ran.
            contentComposer.J()
            // The text is aligned with y1.a_2.a_3.g inside the box, given 16 and 13 through e_2.g,
            // and receives 64 as its changed bits.
            TrainingItemText(
                androidx.compose.foundation.layout.e_2.g(
                    boxScope.e(androidx.compose.foundation.layout.f_2.e(companion, 1.0f), y1.a_2.a_3.g), 16f, 13f
                ),
                itemModel, contentComposer, 64, 0
            )
            contentComposer.J()
            contentComposer.r()
            contentComposer.J()
            contentComposer.J()
        }
    }
    // The content lambda is wrapped by u1.b_2.b with key 1382220032 and handed to h0_2.b together
    // with onClick, the modifier, the shape built from 8 and the accent.
    h0_2.b(onClick, sizedModifier, shape, accent, 2, u1.b_2.b(restartComposer, 1382220032, content), restartComposer, 817889280, 356)
    // The restart lambda keeps the resolved cardModifier and onSelected, so a default handler
    // stays in place on re-runs.
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = { recomposer: n1.h_2, _: Int ->
            TrainingItemCard(cardModifier, itemModel, onSelected, recomposer, y0_2.K(changed or 1), defaults)
        }
    }
}

/**
 * Loads backgroundImage through a request built from the current Context, passing
 * img_d0_meditate_1 to a8.h_2.f, and draws it filling the card under an overlay made from the
 * model.
 */
fun TrainingItemImage(itemModel: TrainingItemModel, composer: n1.h_2, changed: Int) {
    val restartComposer = composer.h(1537975274)
    val imageModifier = androidx.compose.ui.draw.a_2.b(
        androidx.compose.foundation.layout.f_2.d(androidx.compose.ui.e_2.a_2.c),
        TrainingImageOverlay(itemModel)
    )
    val request = x00.f_2.a_2(restartComposer.p(o0_2.b_4) as Context)
    request.c = itemModel.backgroundImage
    a8.h_2.f(request, R.drawable.img_d0_meditate_1, restartComposer)
    // All request fields are set before request.a() is called in the draw step below.
    request.N = 1
    request.m = b10.a_2.a_3(300, 2)
    t0.o0_2.a(
        n00.o_2.a(request.a(), restartComposer, 8), null, imageModifier, null, q2.f_2.a_2.a, 0.0f, null,
        restartComposer, 24624, 104
    )
    val scope = restartComposer.Z()
    if (scope != null) {
        scope.d = { recomposer: n1.h_2, _: Int ->
            TrainingItemImage(itemModel, recomposer, y0_2.K(changed or 1))
        }
    }
}

/**
 * Builds dirty bits: 0xe for the modifier and 0x70 for minutes. For example, with defaults=0 and
 * changed=0, where K and d both return false, dirty is 2 or 16 = 18, and 18 masked with 0x5b is
 * 18, so the body is skipped when i() is true. With defaults=1, dirty is 6 or 16 = 22, which also
 * masks to 18.
 */
fun DurationLabel(modifier: androidx.compose.ui.e_2?, minutes: Int, composer: n1.h_2, changed: Int, defaults: Int) {
    val restartComposer = composer.h(-360983769)
    val modifierDefault = defaults and 1
    var dirty: Int
    var labelModifier = modifier
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if (changed and 0xe == 0) {
        dirty = (if (restartComposer.K(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (defaults and 2 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or if (restartComposer.d(minutes)) 32 else 16
    }
    if (dirty and 0x5b == 18 && restartComposer.i()) {
        restartComposer.F()
    } else {
        if (modifierDefault != 0) {
            labelModifier = androidx.compose.ui.e_2.a_2.c
        }
        val context = restartComposer.p(o0_2.b_4) as Context
        // The text is the R.string.min resource formatted with minutes as its only argument.
        val text = context.resources.getString(R.string.min, minutes)
        // The background is black_40pc in a shape built from 8, with 10 and 7 applied through
        // e_2.g.
        j7_2.b(
            text,
            androidx.compose.foundation.layout.e_2.g(
                androidx.compose.foundation.c_2.b(
                    labelModifier, w2.b_2.a(R.color.black_40pc, restartComposer), e1.h_2.b(8)
                ), 10f, 7f
            ),
            v_2.d, y0_2.v(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            restartComposer, 3456, 0, 131056
        )
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        // labelModifier becomes the companion only when bit 1 of defaults was set and the body
        // ran; the original changed and defaults bits are kept.
        scope.d = DurationLabelRecomposer(labelModifier, minutes, changed, defaults)
    }
}

fun CompletionIcon(completed: Boolean, composer: n1.h_2, changed: Int) {
    val restartComposer = composer.h(-767403047)
    // When the 0xe bits of changed are clear, a(completed) chooses 4 or 2; for example, changed=0
    // with a false gives 2, which masks to 2, so the body is skipped when i() is true.
    val dirty = if (changed and 0xe == 0) (if (restartComposer.a(completed)) 4 else 2) or changed else changed
    if (dirty and 0xb == 2 && restartComposer.i()) {
        restartComposer.F()
    } else {
        val icon = if (completed) R.drawable.ic_triforce_completed else R.drawable.ic_triforce_incomplete
        val padding = 12f
        // 12 is applied to the first two sides, with flag 12 passed to e_2.j.
        val iconModifier = androidx.compose.foundation.layout.e_2.j(
            androidx.compose.ui.e_2.a_2.c, padding, padding, 0.0f, 0.0f, 12
        )
        r2_2.a(w2.d_2.a(icon, restartComposer), null, iconModifier, v_2.d, restartComposer, 3512, 0)
    }
    val scope = restartComposer.Z()
    if (scope != null) {
        // The stored object replays this call with the original changed bits plus bit 1.
        scope.d = CompletionIconRecomposer(completed, changed)
    }
}

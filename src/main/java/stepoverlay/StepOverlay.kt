package stepoverlay

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import coil.size.Scale
import n1.h_2
import stepresult.StepResult

/**
 * The overlay of a message step (in the compiled form the home tutorial calls it: the composer and
 * its change flags last): the config's image, title, subtitle and caption over a dimmed screen,
 * with its button. The button reports the step's success to onResult; a tap on the dimmed area
 * outside the message closes the overlay through onClose. isTutorialStep is the caller's flag, as
 * tutorialui.TutorialStepComposable takes it; the overlay looks the same either way.
 */
fun StepOverlay(
    onResult: (StepResult) -> Unit,
    onClose: () -> Unit,
    config: StepOverlayConfig,
    isTutorialStep: Boolean,
    composer: h_2,
    changed: Int
) {
    val composer = composer.h(-1806459181)
    val message = { inner: h_2, _: Int ->
        val request = ImageRequest(inner.context(), config.resourcePath, 0, Scale.FIT)
        t0.o0_2.a(
            n00.o_2.a(request, inner, 0),
            null,
            Modifier.scale(config.scale),
            null,
            null,
            1f,
            null,
            inner,
            0,
            120
        )
        text(config.title, inner)
        text(config.subtitle, inner)
        text(config.caption, inner)
        i1.e0_2.b(
            { onResult(StepResult.SuccessResult) },
            Modifier,
            true,
            null,
            null,
            null,
            null,
            { _: x0.u1_2, button: h_2, _: Int -> text(config.buttonText, button) },
            inner,
            0,
            124
        )
    }
    i1.w5_2.a(
        Modifier.fillMaxSize().clickable(onClick = onClose),
        null,
        Color.Black.copy(alpha = 0.7f),
        0L,
        null,
        0f,
        { outer: h_2, _: Int ->
            i1.w5_2.a(Modifier.padding(24.dp), null, Color.White, 0L, null, 0f, message, outer, 0, 58)
        },
        composer,
        0,
        58
    )
    val scope = composer.Z()
    if (scope != null) {
        scope.d = { next: h_2, _: Int ->
            StepOverlay(onResult, onClose, config, isTutorialStep, next, changed or 1)
        }
    }
}

/** One line of the message in the theme's text style; a null text shows as empty. */
private fun text(value: String?, composer: h_2) {
    i1.j7_2.b(value ?: "", Modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 131070)
}

/*
 * Draws a FullScreenStep of the home tutorial as one screen-filling box, and its click is the only
 * way out: a tap anywhere calls the controller's dismissStep with this step.
 */
package tutorialui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.sylavik.app.ui.tutorialstep.home.TutorialHomeStepController
import tutorial.FullScreenStep

/**
 * A full-screen home tutorial step: its title over a dimmed screen. A tap anywhere dismisses the
 * step through the controller.
 */
@Composable
fun TutorialFullScreenStep(controller: TutorialHomeStepController, step: FullScreenStep) {
    // The box fills the screen and takes every tap, and the black at 70% alpha dims what lies
    // behind it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .clickable { controller.dismissStep(step) },
        contentAlignment = Alignment.Center
    ) {
        // A null title shows as empty text instead of failing.
        Text(
            text = step.title ?: "",
            modifier = Modifier.padding(24.dp),
            color = Color.White
        )
    }
}

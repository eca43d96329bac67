package app.sydetor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The challenge picker's whole-screen frame, filled with the screen's background colour. */
@Composable
fun SydeTorContainer(
    backgroundColor: Color,
    content: @Composable () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize().background(backgroundColor)) {
        content()
    }
}

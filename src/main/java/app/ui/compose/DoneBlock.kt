package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import co.sylavik.app.R

/**
 * The done block of the skill level content screens: a full-width button that completes the
 * content, lifted by [bottomInset] pixels (the display cutout's bottom inset while the system bars
 * are hidden).
 */
fun ComposeView.setComposeContent(bottomInset: MutableIntState, onComplete: () -> Unit) {
    setContent {
        val bottom = with(LocalDensity.current) { bottomInset.intValue.toDp() }
        Box(Modifier.fillMaxWidth().padding(bottom = bottom)) {
            Button(onClick = onComplete, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.completed))
            }
        }
    }
}

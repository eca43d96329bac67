package app.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * The challenges screen's confirmation dialog: an image over the body text, with a positive
 * button that calls confirm and a negative one that calls dismiss; dismissing the dialog
 * otherwise also calls dismiss.
 */
@Composable
fun ChallengeDialog(
    image: Painter,
    body: String,
    negative: String,
    positive: String,
    confirm: () -> Unit,
    dismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(onClick = confirm) { Text(positive) }
        },
        dismissButton = {
            TextButton(onClick = dismiss) { Text(negative) }
        },
        text = {
            Column {
                Image(painter = image, contentDescription = null, modifier = Modifier.fillMaxWidth())
                Spacer(modifier = Modifier.height(16.dp))
                Text(body)
            }
        }
    )
}

/*
 * Composes a Material AlertDialog: the title slot stacks a full-width header image over the title,
 * the body holds the description, and there is one confirm button. onDismiss serves both the
 * dismiss request (back press or outside tap) and the button click, so the caller decides whether
 * the dialog stays shown.
 */
package app.pridarex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import co.sylavik.app.R

/**
 * The streak freeze info dialog as source composables call it: the same content PridaRexDialogs.show
 * composes (freeze header image, title, description, an "ok, got it" button that dismisses).
 */
@Composable
fun PridaRexDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Column {
                // The image is decorative, so its null contentDescription keeps screen readers off
                // it; its height is fixed at 160 dp and its width follows the dialog.
                Image(
                    painterResource(R.drawable.img_header_placeholder_freeze),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth().height(160.dp)
                )
                // The title uses the primary text color, as the button does; the description uses
                // the secondary one.
                Text(
                    text = stringResource(R.string.streak_freeze_dialog_title),
                    color = DlsTheme.colors.text.primary,
                    style = DlsTheme.typography.title
                )
            }
        },
        text = {
            Text(
                text = stringResource(R.string.streak_freeze_dialog_description),
                color = DlsTheme.colors.text.secondary,
                style = DlsTheme.typography.body
            )
        },
        confirmButton = {
            TextButton(onClick = onDismiss) {
                // uppercase() is locale-invariant, so the label's casing does not depend on the
                // device language.
                Text(
                    text = stringResource(R.string.ok_got_it).uppercase(),
                    color = DlsTheme.colors.text.primary,
                    style = DlsTheme.typography.button
                )
            }
        }
    )
}

package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.sylavik.app.R

/**
 * A post's attachment as the composer shows it: heading, description and action label, with a
 * close button that removes it. The image at imageUrl is not drawn: this build has no Compose image
 * loader.
 */
@Composable
fun PostAttachment(
    imageUrl: String?,
    heading: String?,
    description: String?,
    actionText: String?,
    onCloseClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Column(modifier = Modifier.weight(1f).padding(12.dp)) {
            if (!heading.isNullOrEmpty()) {
                Text(heading, fontWeight = FontWeight.Bold, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            if (!description.isNullOrEmpty()) {
                Text(description, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            if (!actionText.isNullOrEmpty()) {
                Text(actionText, fontWeight = FontWeight.Medium)
            }
        }
        IconButton(onClick = onCloseClick) {
            Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
        }
    }
}

/** Shown in the attachment card while the attachment loads. */
@Composable
fun LoadingState() {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        CircularProgressIndicator()
    }
}

package app.garvidex.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A series' row: its number in the list (counted from 1) and its label; a tap hands the label to
 * onClick.
 */
@Composable
fun SeriesRow(seriesIndex: Int, label: String, onClick: (String) -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = DeferredStringCallbackA(label, onClick)).padding(16.dp)) {
        Text((seriesIndex + 1).toString(), style = MaterialTheme.typography.subtitle1)
        Spacer(Modifier.width(16.dp))
        Text(label, style = MaterialTheme.typography.subtitle1)
    }
}

package app.ui.journal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.journalview.JournalViewState
import app.theme.DlsTheme

/**
 * The entries logged on a day, one tappable row each, in the order given: the entry's label (its
 * type's name and time of day) and its note title (its type when it has none). When the entries were classified explicitly, each row
 * also names the entry's type. A tap hands on the entry's id.
 */
@Composable
fun EntryTags(
  entries: List<JournalViewState>,
  hasExplicitClassification: Boolean,
  onTagClick: (entryId: String) -> Unit,
) {
  Column(Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
    for (entry in entries) {
      Column(
        Modifier
          .fillMaxWidth()
          .padding(vertical = 8.dp)
          .clickable { onTagClick(entry.id) }
      ) {
        Text(
          text = entry.label,
          color = DlsTheme.colors.content.tertiary,
          style = DlsTheme.typography.label,
        )
        Text(
          text = entry.subtitle ?: entry.type ?: "",
          color = DlsTheme.colors.content.secondary,
          style = DlsTheme.typography.body,
        )
        if (hasExplicitClassification && entry.type != null) {
          Text(
            text = entry.type,
            color = DlsTheme.colors.grey.medium,
            style = DlsTheme.typography.label,
          )
        }
      }
    }
  }
}

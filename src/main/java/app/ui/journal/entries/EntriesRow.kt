package app.ui.journal.entries

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.journalconfig.JournalConfig
import app.theme.DlsTheme
import co.sylavik.app.R
import org.joda.time.LocalDate

/**
 * The entry types still open on a day with nothing logged yet: one large button each, stacked,
 * named by the config's default type. A tap starts an entry of that type on the day.
 */
@Composable
fun AvailableEntriesRow(
  availableEntries: List<JournalConfig>,
  day: LocalDate,
  onEntryClick: (entryId: String, day: LocalDate) -> Unit,
) {
  Column(
    Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
    verticalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    for (config in availableEntries) {
      AvailableEntry(config, Modifier.fillMaxWidth(), day, onEntryClick)
    }
  }
}

/**
 * The entry types still open on a day that has entries: one small button each, in a row that
 * scrolls sideways above the logged entries. A tap starts an entry of that type on the day.
 */
@Composable
fun EntriesRow(
  availableEntries: List<JournalConfig>,
  day: LocalDate,
  onEntryClick: (entryId: String, day: LocalDate) -> Unit,
) {
  Row(
    Modifier
      .fillMaxWidth()
      .horizontalScroll(rememberScrollState())
      .padding(start = 16.dp, top = 16.dp, end = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
  ) {
    for (config in availableEntries) {
      AvailableEntry(config, Modifier, day, onEntryClick)
    }
  }
}

@Composable
private fun AvailableEntry(
  config: JournalConfig,
  modifier: Modifier,
  day: LocalDate,
  onEntryClick: (entryId: String, day: LocalDate) -> Unit,
) {
  Row(
    modifier
      .clickable { onEntryClick(config.defaultType.orEmpty(), day) }
      .padding(horizontal = 12.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(R.drawable.ic_add),
      contentDescription = null,
      tint = DlsTheme.colors.accent.primary,
    )
    Text(
      text = config.defaultType ?: stringResource(R.string.journal_add_new_entry),
      modifier = Modifier.padding(start = 8.dp),
      color = DlsTheme.colors.content.secondary,
      style = DlsTheme.typography.body,
    )
  }
}

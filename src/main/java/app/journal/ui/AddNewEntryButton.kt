/*
 * Draws a horizontally centred row holding an add icon and a label, both tinted with the theme's
 * primary accent; a tap anywhere in the row calls onCreateEntry with the row's day.
 */
package app.journal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.DlsTheme
import co.sylavik.app.R
import org.joda.time.LocalDate

/**
 * The add-entry button of an empty day: the add icon and label; a tap starts a new entry on the day.
 */
@Composable
fun AddNewEntryButton(modifier: Modifier, day: LocalDate, onCreateEntry: (LocalDate) -> Unit) {
  // The padding is applied before clickable, so the 16 dp padding lies outside the tap area; the
  // caller's modifier goes first.
  Row(
    modifier
      .padding(16.dp)
      .clickable { onCreateEntry(day) },
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // No content description is set, since the label beside the icon names the action.
    Icon(
      painter = painterResource(R.drawable.ic_add),
      contentDescription = null,
      tint = DlsTheme.colors.accent.primary,
    )
    Text(
      text = stringResource(R.string.journal_add_new_entry),
      modifier = Modifier.padding(start = 8.dp),
      color = DlsTheme.colors.accent.primary,
      style = DlsTheme.typography.body,
    )
  }
}

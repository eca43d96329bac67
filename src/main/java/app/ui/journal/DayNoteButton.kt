package app.ui.journal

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

/**
 * The day note's button at the top of a journal day: the edit-note icon with "add", or "edit" in
 * edit mode. The caller's modifier carries the click; noteQuestionId names the question the note
 * answers and is read out as the button's description.
 */
@Composable
fun DayNoteButton(modifier: Modifier, isEditMode: Boolean, noteQuestionId: String?) {
  Row(
    modifier,
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = painterResource(R.drawable.ic_edit_note),
      contentDescription = noteQuestionId,
      tint = DlsTheme.colors.grey.medium,
    )
    Text(
      text = stringResource(if (isEditMode) R.string.self_reflection_cta_edit else R.string.self_reflection_cta_add),
      modifier = Modifier.padding(start = 4.dp),
      color = DlsTheme.colors.grey.medium,
      style = DlsTheme.typography.label,
    )
  }
}

/*
 * Composables that draw one day's page of the food journal, picking one of three layouts from the
 * day state. DayContent checks whether the day has any available or logged entries. If it has
 * neither, it uses PageContent when entries can be added and EmptyDayState when they cannot;
 * otherwise it uses DayEntriesContent. Each layout puts the note button header on top only when
 * its show flag is set. Every click is passed up through the callbacks with the page date and is
 * not handled here.
 */
package app.journal.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.journalhome.JournalHomeState as DayState
import app.theme.DlsTheme
import org.joda.time.LocalDate
import app.ui.journal.DayNoteButton
import app.ui.journal.EntryTags
import app.ui.journal.entries.AvailableEntriesRow
import app.ui.journal.entries.EntriesRow
import co.sylavik.app.R

/**
 * Renders information for a day within a food journal.
 */
@Composable
fun DayContent(
  content: DayState,
  pageDate: LocalDate,
  isEditMode: Boolean,
  showAddButton: Boolean,
  onCreateNewEntryClicked: (entryId: String, day: LocalDate) -> Unit,
  onEditEntryClicked: (entryId: String) -> Unit,
  onAddNewEntryClicked: (LocalDate) -> Unit,
  onDayNoteClicked: (questionId: String, day: LocalDate) -> Unit,
) {
  // Both lists must be empty to reach the empty layouts, so a day with only available entries
  // still goes to DayEntriesContent.
  if (content.availableEntries().isEmpty() && content.entries().isEmpty()) {
    // canAddEntries decides between an add-entry button and the empty-day picture.
    if (content.canAddEntries()) {
      PageContent(
        day = pageDate,
        isEditMode = isEditMode,
        noteQuestionId = content.noteQuestionId(),
        showNoteButton = showAddButton,
        onCreateEntry = onAddNewEntryClicked,
        onNewNoteClick = onDayNoteClicked,
      )
    } else {
      EmptyDayState(
        day = pageDate,
        isEditMode = isEditMode,
        showAddButton = showAddButton,
        noteQuestionId = content.noteQuestionId(),
        onNewNoteClick = onDayNoteClicked,
      )
    }
  } else {
    // The callbacks are renamed on the way down: onCreateNewEntryClicked handles entry clicks,
    // onEditEntryClicked handles tag clicks, and showAddButton controls the note header.
    DayEntriesContent(
      dayState = content,
      day = pageDate,
      isEditMode = isEditMode,
      showNoteButton = showAddButton,
      onEntryClick = onCreateNewEntryClicked,
      onTagClick = onEditEntryClicked,
      onNewNoteClick = onDayNoteClicked,
    )
  }
}

/**
 * Lays out a vertically scrolling column in this order: the optional note header, the optional
 * centred description, the available entries row, then the tags for logged entries.
 */
@Composable
fun DayEntriesContent(
  dayState: DayState,
  day: LocalDate,
  isEditMode: Boolean,
  showNoteButton: Boolean,
  onEntryClick: (entryId: String, day: LocalDate) -> Unit,
  onTagClick: (entryId: String) -> Unit,
  onNewNoteClick: (questionId: String, day: LocalDate) -> Unit,
) {
  Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
    // rememberScrollState keeps the scroll position across recompositions of this day's content.
    Column(
      Modifier.verticalScroll(rememberScrollState()),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      if (showNoteButton) {
        DayEntriesContentHeader(
          noteQuestionId = dayState.noteQuestionId(),
          isEditMode = isEditMode,
          day = day,
          onNewNoteClick = onNewNoteClick,
        )
      }
      // The description text is drawn only when description() returns a non-null value.
      dayState.description()?.let { dayDescription ->
        Text(
          text = dayDescription,
          modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .align(Alignment.CenterHorizontally),
          color = DlsTheme.colors.content.secondary,
          textAlign = TextAlign.Center,
          style = DlsTheme.typography.body,
        )
      }
      val hasEntries = dayState.entries().isNotEmpty()
      val hasAvailableEntries = dayState.availableEntries().isNotEmpty()
      // Available entries are shown before the logged entries; the row used for them depends on
      // whether any entries have been logged yet.
      if (!hasEntries && hasAvailableEntries) {
        // For example, with 0 logged and 3 available entries this row is used. With 2 logged and 3
        // available, EntriesRow is shown and the tags follow. With 2 logged and 0 available, only
        // the tags appear.
        AvailableEntriesRow(
          dayState.availableEntries(),
          day,
          onEntryClick,
        )
      } else if (hasAvailableEntries) {
        EntriesRow(
          dayState.availableEntries(),
          day,
          onEntryClick,
        )
      }
      if (hasEntries) {
        // hasExplicitClassification is passed straight through to EntryTags along with the logged
        // entries.
        EntryTags(
          dayState.entries(),
          dayState.hasExplicitClassification(),
          onTagClick,
        )
      }
    }
  }
}

/**
 * Shown for an empty day on which a new entry can be added.
 */
@Composable
fun PageContent(
  day: LocalDate,
  isEditMode: Boolean,
  noteQuestionId: String?,
  showNoteButton: Boolean,
  onCreateEntry: (LocalDate) -> Unit,
  onNewNoteClick: (questionId: String, day: LocalDate) -> Unit,
) {
  // With the note button, the header and add button are stacked and centred in a scrolling box.
  // Without it, the add button is drawn alone at full width.
  if (showNoteButton) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
      Column(
        Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        DayEntriesContentHeader(noteQuestionId, isEditMode, day, onNewNoteClick)
        // wrapContentSize keeps the button at its own size inside the centred column, unlike the
        // full-width case below.
        AddNewEntryButton(Modifier.wrapContentSize(), day, onCreateEntry)
      }
    }
  } else {
    AddNewEntryButton(Modifier.fillMaxWidth(), day, onCreateEntry)
  }
}

/** Note button at the top of a day, followed by a spacer. */
@Composable
fun ColumnScope.DayEntriesContentHeader(
  noteQuestionId: String?,
  isEditMode: Boolean,
  day: LocalDate,
  onNewNoteClick: (questionId: String, day: LocalDate) -> Unit,
) {
  // The interaction source is remembered so the clickable keeps the same instance across
  // recompositions. Passing indication = null removes the press ripple.
  val interactionSource = remember { MutableInteractionSource() }
  DayNoteButton(
    Modifier
      .align(Alignment.CenterHorizontally)
      .padding(start = 8.dp, top = 8.dp, end = 8.dp)
      .clickable(interactionSource = interactionSource, indication = null) {
        // The callback takes a non-null id, so a null noteQuestionId is sent as an empty string
        // together with this page's day.
        onNewNoteClick(noteQuestionId ?: "", day)
      },
    isEditMode,
    noteQuestionId,
  )
  // A fixed 24dp gap separates the header from whatever the caller draws next in the column.
  Spacer(Modifier.height(24.dp))
}

/**
 * Shown when there's nothing for the day.
 */
@Composable
fun EmptyDayState(
  day: LocalDate,
  isEditMode: Boolean,
  showAddButton: Boolean,
  noteQuestionId: String?,
  onNewNoteClick: (questionId: String, day: LocalDate) -> Unit,
) {
  // The outer column starts at the top. The header still centres itself, because it aligns its own
  // button horizontally.
  Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    if (showAddButton) {
      DayEntriesContentHeader(noteQuestionId, isEditMode, day, onNewNoteClick)
    }

    // The inner column centres the empty-day picture and its label horizontally below the optional
    // header.
    Column(
      Modifier.fillMaxWidth(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Image(
        painter = painterResource(R.drawable.img_food_journal_empty_state),
        contentDescription = "empty day icon",
      )
      // The label uses the tertiary content colour and a small top padding to sit just under the
      // picture.
      Text(
        text = stringResource(R.string.journal_no_entries_logged_picture_label),
        modifier = Modifier.padding(top = 8.dp),
        color = DlsTheme.colors.content.tertiary,
        style = DlsTheme.typography.label,
      )
    }
  }
}

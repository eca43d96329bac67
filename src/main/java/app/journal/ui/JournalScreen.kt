package app.journal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.impl.ActionDispatcher
import app.dispatch6.JournalDayState
import app.dispatch6.JournalPresenter
import app.dispatch6.SelectDateAction
import app.journal.model.DayItemsStatus
import app.theme.DlsTheme
import mvi.compose.CollectEffects
import mvi.compose.collectState
import org.joda.time.LocalDate

/**
 * The journal: the selected day under the calendar's title, with the day before and after one tap
 * away (selected as the calendar feed selects a changed day: DateSelectionHandler), and the day's
 * page, which loads its day, once it is loaded (DayContent). The presenter's side effects (open an entry, add one on a
 * day, write a note at a time) and the page's taps go to [listener]. A preselected entry selects
 * its day.
 */
@Composable
fun JournalScreen(state: JournalPresenter, preselectedEntryId: String?, listener: JournalScreenListener) {
    val journal by collectState(state)
    CollectEffects(state) { event ->
        when (event) {
            is JournalDayState.TextEntry -> listener.onEntryOpened(event.summary)
            is JournalDayState.LocalDateEntry -> listener.onEntryDateSelected(event.heading, event.localDate)
            is JournalDayState.DateEntry -> listener.onEntryTimeSelected(event.title, event.date)
        }
    }
    LaunchedEffect(preselectedEntryId) {
        // The entry is read and its day selected (the action's default apply2).
        if (preselectedEntryId != null) {
            state.dispatchAction(ActionDispatcher(0, state, preselectedEntryId))
        }
    }
    val selectedDate = journal.selectedDate
    LaunchedEffect(selectedDate) {
        // The day page loads its day unless it already holds it (a changed day reloads through
        // the calendar feed).
        state.dispatchAction(SelectDateAction(state, selectedDate, false, selectedDate.toDateTimeAtStartOfDay()))
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.padding(16.dp)) {
            Text(text = "<", modifier = Modifier.clickable { selectDate(state, selectedDate.minusDays(1)) })
            Text(text = journal.calendarTitle, modifier = Modifier.padding(horizontal = 16.dp), style = DlsTheme.typography.body)
            // No day after today can be chosen.
            if (selectedDate.isBefore(journal.today)) {
                Text(text = ">", modifier = Modifier.clickable { selectDate(state, selectedDate.plusDays(1)) })
            }
        }
        val day = journal.journalDays[selectedDate]
        if (day is DayItemsStatus.Loaded) {
            val content = day.dayState
            DayContent(
                content = content,
                pageDate = selectedDate,
                isEditMode = content.noteQuestionId() != null,
                showAddButton = journal.isNoteEnabled,
                // A config with no default type starts an entry of no type yet.
                onCreateNewEntryClicked = { entryType, date -> listener.onEntryDateSelected(entryType.ifEmpty { null }, date) },
                onEditEntryClicked = { entryId -> listener.onEntryOpened(entryId) },
                onAddNewEntryClicked = { date -> listener.onEntryDateSelected(null, date) },
                onDayNoteClicked = { questionId, date -> listener.onEntryTimeSelected(questionId, date.toDateTimeAtCurrentTime()) },
            )
        }
    }
}

private fun selectDate(state: JournalPresenter, date: LocalDate) {
    state.calendarFeedListener.onDateChanged(date.toDateTimeAtStartOfDay())
}

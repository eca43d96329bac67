package app.journal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch6.JournalDay
import app.dispatch6.JournalDayState
import app.dispatch6.JournalPresenter
import app.theme.DlsTheme
import java.util.function.Consumer
import org.joda.time.LocalDate

/**
 * The journal: the selected day under the calendar's title, with the day before and after one tap
 * away; the day's entry opens in the editor, an empty day offers to add one. The store's events
 * (open an entry, add one on a day, write a note at a time) go to [listener]. A preselected entry
 * selects its day once it is in the journal.
 */
@Composable
fun JournalScreen(state: JournalPresenter, preselectedEntryId: String?, listener: JournalScreenListener) {
    val journal = remember(state) { mutableStateOf(state.context.state) }
    DisposableEffect(state, listener) {
        val onState = Consumer<JournalDay> { journal.value = it }
        val onEvent = Consumer<JournalDayState> { event ->
            when (event) {
                is JournalDayState.TextEntry -> listener.onEntryOpened(event.summary)
                is JournalDayState.LocalDateEntry -> listener.onEntryDateSelected(event.heading, event.localDate)
                is JournalDayState.DateEntry -> listener.onEntryTimeSelected(event.title, event.date)
            }
        }
        state.stateSubscribers.add(onState)
        state.eventSubscribers.add(onEvent)
        onDispose {
            state.stateSubscribers.remove(onState)
            state.eventSubscribers.remove(onEvent)
        }
    }
    val day = journal.value
    LaunchedEffect(preselectedEntryId, day.journalDays) {
        val preselected = day.journalDays.entries.firstOrNull { it.value.id == preselectedEntryId }
        if (preselectedEntryId != null && preselected != null && preselected.key != day.selectedDate) {
            selectDate(state, preselected.key)
        }
    }
    val selectedDate = day.selectedDate
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.padding(16.dp)) {
            Text(text = "<", modifier = Modifier.clickable { selectDate(state, selectedDate.minusDays(1)) })
            Text(text = day.calendarTitle, modifier = Modifier.padding(horizontal = 16.dp), style = DlsTheme.typography.body)
            // No day after today can be chosen.
            if (selectedDate.isBefore(day.today)) {
                Text(text = ">", modifier = Modifier.clickable { selectDate(state, selectedDate.plusDays(1)) })
            }
        }
        val entry = day.journalDays[selectedDate]
        if (entry != null) {
            Text(
                text = entry.title ?: entry.text ?: "",
                modifier = Modifier.padding(16.dp).clickable { state.openEntry(entry.id) },
                style = DlsTheme.typography.body
            )
        } else {
            AddNewEntryButton(Modifier, selectedDate) { date -> listener.onEntryDateSelected(null, date) }
        }
    }
}

private fun selectDate(state: JournalPresenter, date: LocalDate) {
    state.selectDay(date)
}

package app.journal.model;

/**
 * What the journal shows for its selected date (app.dispatch6.JournalState.selectedDateState); the
 * state holds it and compares it by identity, as nothing reads into it.
 */
public final class SelectedDateState {
}

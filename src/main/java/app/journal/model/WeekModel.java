package app.journal.model;

/**
 * The week the journal calendar opens on (app.dispatch6.JournalState.initialWeekModel); the state
 * holds it and compares it by identity, as nothing reads into it.
 */
public final class WeekModel {
}

package app.content3;

/**
 * The calendar source WeekBuilder holds (JournalFragment makes it as CalendarSource, and
 * LazyProviderSingleton hands out a new one on every call); no line of the program calls a member
 * of it yet.
 */
public final class CalendarSource {
}

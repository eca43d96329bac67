package app.usecase;

/**
 * A type that app.inappmessage.UseCaseTask uses; no line of the program calls a member of it yet.
 */
public class HabitEventTracker {
}

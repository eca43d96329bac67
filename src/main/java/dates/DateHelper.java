package dates;

/**
 * Handed to the ritual progress use cases with their other dependencies; they read dates through
 * the clock they are given.
 */
public final class DateHelper {
}

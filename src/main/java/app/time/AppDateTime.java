package app.time;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;

/**
 * The app's days: a day is counted in the user's zone and starts at the cutting-day time, so work
 * done shortly after midnight can still count for the day before. The cutting-day time is 0
 * (midnight) until the app sets another. All methods are static; the app also hands out the one
 * instance, through which they can be called as well.
 */
public class AppDateTime {
    private static final AppDateTime INSTANCE = new AppDateTime();

    /** Minutes after midnight at which a new day starts. */
    public static volatile int cuttingDayMinutes;
    /** The user's zone; read from the device when first needed and on updateCuttingDayTime. */
    public static volatile DateTimeZone userZone;

    public static AppDateTime getInstance() {
        ensureInitialized();
        return INSTANCE;
    }

    /** Reads the user's zone from the device if it was not read yet. */
    public static void ensureInitialized() {
        if (userZone == null) {
            userZone = DateTimeZone.getDefault();
        }
    }

    public static void checkInitialized() {
        ensureInitialized();
    }

    public static void init() {
        ensureInitialized();
    }

    public static void initialize() {
        ensureInitialized();
    }

    /** Re-reads the user's zone, which the device may have changed since. */
    public static void updateCuttingDayTime() {
        userZone = DateTimeZone.getDefault();
    }

    public static void setCuttingDayTime(int minutesAfterMidnight) {
        cuttingDayMinutes = minutesAfterMidnight;
    }

    private static DateTimeZone zone() {
        ensureInitialized();
        return userZone;
    }

    // ---- zones ----

    public static DateTime toUserZone(DateTime dateTime) {
        return dateTime.withZone(zone());
    }

    public static DateTime toAppZone(DateTime dateTime) {
        return toUserZone(dateTime);
    }

    public static DateTime toLocal(DateTime dateTime) {
        return toUserZone(dateTime);
    }

    public static DateTime toUtc(DateTime dateTime) {
        return dateTime.withZone(DateTimeZone.UTC);
    }

    public static DateTime toDateTime(DateTime dateTime) {
        return toUserZone(dateTime);
    }

    public static DateTime toDateTime(long millis) {
        return new DateTime(millis, zone());
    }

    /** An ISO-8601 time as the backend sends it (e.g. a notification's createdAt), in the user's zone. */
    public static DateTime toDateTime(String isoTime) {
        return new DateTime(isoTime, zone());
    }

    public static DateTime from(DateTime dateTime) {
        return toUserZone(dateTime);
    }

    public static DateTime fromInstant(DateTime dateTime) {
        return toUserZone(dateTime);
    }

    public static DateTime dateTimeOf(DateTime dateTime) {
        return toUserZone(dateTime);
    }

    public static DateTime now(Clock clock) {
        return toUserZone(clock.now());
    }

    public static DateTime now(DateTimeZone zone) {
        return DateTime.now(zone);
    }

    // ---- the app's day ----

    /** The time moved back by the cutting-day time, so its calendar day is the app's day. */
    public static DateTime adjustForCuttingDay(DateTime dateTime) {
        return toUserZone(dateTime).minusMinutes(cuttingDayMinutes);
    }

    public static DateTime adjust(DateTime dateTime) {
        return adjustForCuttingDay(dateTime);
    }

    public static DateTime normalize(DateTime dateTime) {
        return adjustForCuttingDay(dateTime);
    }

    /** The start of the app's day that holds the time. */
    public static DateTime startOfDay(DateTime dateTime) {
        return adjustForCuttingDay(dateTime).withTimeAtStartOfDay();
    }

    public static DateTime dayOf(DateTime dateTime) {
        return startOfDay(dateTime);
    }

    public static DateTime toDayStart(DateTime dateTime) {
        return startOfDay(dateTime);
    }

    public static DateTime toDayDate(DateTime dateTime) {
        return startOfDay(dateTime);
    }

    public static DateTime atStartOfDay(DateTime dateTime) {
        return startOfDay(dateTime);
    }

    private static LocalDate appDay(DateTime dateTime) {
        return adjustForCuttingDay(dateTime).toLocalDate();
    }

    /** False when either is null. */
    public static boolean isSameDay(DateTime a, DateTime b) {
        return a != null && b != null && appDay(a).equals(appDay(b));
    }

    public static boolean sameDay(DateTime a, DateTime b) {
        return isSameDay(a, b);
    }

    public static boolean isSameDate(DateTime a, DateTime b) {
        return isSameDay(a, b);
    }

    /** True when a falls on the app's day before b's. */
    public static boolean isPreviousDay(DateTime a, DateTime b) {
        return a != null && b != null && appDay(a).plusDays(1).equals(appDay(b));
    }

    /** By app day: a's day is b's day or earlier. */
    public static boolean isSameOrBefore(DateTime a, DateTime b) {
        return !appDay(a).isAfter(appDay(b));
    }

    public static boolean isBeforeOrEqual(DateTime a, DateTime b) {
        return !a.isAfter(b);
    }

    public static boolean isAfter(DateTime a, DateTime b) {
        return a.isAfter(b);
    }

    public static int toMinuteOfDay(DateTime dateTime) {
        return toUserZone(dateTime).getMinuteOfDay();
    }

    public static int toMillisOfDay(DateTime dateTime) {
        return toUserZone(dateTime).getMillisOfDay();
    }

    /** The app day as yyyymmdd, so later days have larger keys. */
    public static int getSortKey(DateTime dateTime) {
        LocalDate day = appDay(dateTime);
        return day.getYear() * 10000 + day.getMonthOfYear() * 100 + day.getDayOfMonth();
    }
}

package app.dailycheck2;

/**
 * Work that follows the app's daily check host: onStart when the host starts (the backup schedule
 * cancels its pending work), onStop when it stops (the schedule enqueues its periodic work again
 * if none is pending).
 */
public interface Resettable {
    void onStart();

    void onStop();
}

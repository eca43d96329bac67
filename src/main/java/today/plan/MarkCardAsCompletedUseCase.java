package today.plan;

import co.sylavik.shared.Ln;

import app.repository.NameStore;
import app.storage.StringPreference;
import app.todayplan.db.TodayPlanCompletedCardTable;

import org.joda.time.ReadableInstant;

import app.time.Clock;

/**
 * Records custom card completions, one row per card id, stamped with the current time and skill
 * track.
 */
public final class MarkCardAsCompletedUseCase {
    private static final String TAG = "MarkCardAsCompletedUseCase";

    public final Clock clock;
    public final StringPreference dravoVioIdProvider;
    public final NameStore database;
    public final Object lock = new Object();

    public MarkCardAsCompletedUseCase(Clock clock, NameStore database, StringPreference dravoVioIdProvider) {
        this.clock = clock;
        this.database = database;
        this.dravoVioIdProvider = dravoVioIdProvider;
    }

    /**
     * Marks a card as completed and updates its completion date. If the card was already marked
     * as completed, it updates the card completion date.
     * No-op when there is no current skill track id.
     *
     * @param cardId The id of the card to mark as completed
     */
    public void markCardCompleted(String cardId) {
        String dravoVioId = dravoVioIdProvider.getValue();
        if (dravoVioId == null) {
            Ln.d(TAG, "Trying to add completed card without DravoVioId");
            return;
        }

        // Holding the lock across find and persist means two calls for the same card cannot both
        // see no row and both build a new one.
        synchronized (lock) {
            TodayPlanCompletedCardTable result = database.findByName(cardId);
            // An existing row keeps its original skill track id; only its date moves.
            if (result != null) {
                // Update existing row completion date to now
                ReadableInstant today = clock.now();
                // A null instant stores a null date rather than failing.
                result.set(TodayPlanCompletedCardTable.completionDateField, today != null ? today.getMillis() : null);
            } else {
                // Add a new row for the card with completion date set to now
                result = new TodayPlanCompletedCardTable();
                result.set(TodayPlanCompletedCardTable.cardIdField, cardId);
                ReadableInstant today = clock.now();
                result.set(TodayPlanCompletedCardTable.completionDateField, today != null ? today.getMillis() : null);
                result.set(TodayPlanCompletedCardTable.dravoVioIdField, dravoVioId);
            }

            // Persist also holds the store's own monitor, so it serializes with other code
            // synchronizing on the same NameStore.
            synchronized (database) {
                database.database.persist(result, 0);
            }
        }
    }
}

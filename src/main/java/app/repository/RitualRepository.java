package app.repository;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.enums.RitualType;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;

import java.util.ArrayList;

import org.joda.time.DateTime;

import md0.b0_2;

import app.storage.StringPreference;
import app.task.Task2;

import app.time.AppDateTime;
import app.time.Clock;
import app.time.Clock2;

public final class RitualRepository {
    public final AppDatabase database;
    /** The id of the skill track the user follows now ("" when none); set by the second constructor. */
    public final StringPreference currentDravoVio;
    public final Clock clock;
    public RitualRepository(AppDatabase database) {
        this.database = database;
        this.currentDravoVio = null;
        this.clock = null;
    }
    public RitualRepository(RitualRepository rituals, StringPreference currentDravoVio, Clock clock) {
        this.database = rituals.database;
        this.currentDravoVio = currentDravoVio;
        this.clock = clock;
    }
    public String getCurrentDravoVioId() {
        return currentDravoVio.getValue();
    }
    /** The current skill track's id under the name the skill progress and the rule engine use. */
    public String getCurrentSkillId() {
        return getCurrentDravoVioId();
    }
    public boolean hasCurrentDravoVio() {
        return !b2_2.x0(getCurrentDravoVioId());
    }
    /**
     * Returns the ritual whose {@link Ritual#TAG} equals the given key.
     *
     * @param ritual the value to match against {@link Ritual#TAG}
     * @return the matching ritual from the local database
     */
    public Ritual findByKey(String ritual) {
        return database.p(Ritual.class, Ritual.TAG.eq(ritual), Ritual.PROPERTIES);
    }
    /** Returns the ritual whose {@link Ritual#NAME} equals the given name, or null. */
    public Ritual getByName(String name) {
        return database.p(Ritual.class, Ritual.NAME.eq(name), Ritual.PROPERTIES);
    }
    /**
     * Returns the {@link Ritual}s found in the local database that are not deleted,
     * filtered on {@link RitualType#CUSTOM}.
     *
     * @return a list of rituals stored in the local database
     */
    public ArrayList<Ritual> findCustom() {
        ArrayList<Ritual> rituals = new ArrayList<>();
        b0_2 query = new b0_2(Ritual.PROPERTIES);
        query.where(Ritual.IS_DELETED.is(false).and(Ritual.TYPE.neq(RitualType.CUSTOM)));
        SquidCursor<Ritual> cursor = database.K(Ritual.class, query);
        try {
            while (cursor.moveToNext()) {
                Ritual ritual = new Ritual();
                ritual.readPropertiesFromCursor(cursor);
                rituals.add(ritual);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return rituals;
    }
    /**
     * Return the {@link Ritual} whose {@link Ritual#TYPE} matches a
     * given {@link RitualType}.
     * <p>This only works for system provided {@link RitualType}s;
     * {@link RitualType#CUSTOM} is rejected.</p>
     *
     * @param type the type of ritual we expect to find
     * @return the ritual for this type from the local database
     */
    public Ritual findForType(RitualType type) {
        b2_2.x(type != RitualType.CUSTOM, "Do not use getForType for RitualType.CUSTOM. See RitualResolver.resolveFor(...)");
        return database.p(Ritual.class, Ritual.TYPE.eq(type), Ritual.PROPERTIES);
    }
    /**
     * Returns the rituals of {@link #findAllRituals(boolean)} called with {@code withHidden=false}
     * that are accepted by {@link AlarmStore#hasActiveAlarm(Ritual)}.
     *
     * @return the matching rituals
     */
    public ArrayList<Ritual> findMatching(final AlarmStore alarmStore) {
        // Rituals keep the order returned by findAllRituals.
        ArrayList<Ritual> rituals = findAllRituals(false);
        ArrayList<Ritual> matching = new ArrayList<>();
        for (Ritual ritual : rituals) {
            if (alarmStore.hasActiveAlarm(ritual)) {
                matching.add(ritual);
            }
        }
        return matching;
    }
    /**
     * Returns a list of the known Rituals that are not deleted
     *
     * @param withHidden when true, the query also filters on {@link RitualType#HIDDEN}
     */
    public ArrayList<Ritual> findAllRituals(boolean withHidden) {
        ArrayList<Ritual> rituals = new ArrayList<>();
        b0_2 query = new b0_2(Ritual.PROPERTIES);
        query.where(Ritual.IS_DELETED.is(false));
        if (withHidden) {
            query.where(Ritual.TYPE.neq(RitualType.HIDDEN));
        }
        SquidCursor<Ritual> cursor = database.K(Ritual.class, query);
        try {
            while (cursor.moveToNext()) {
                Ritual ritual = new Ritual();
                ritual.readPropertiesFromCursor(cursor);
                rituals.add(ritual);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return rituals;
    }
    /**
     * Update in memory version of a cached Ritual
     *
     * @param cachedRitual version of the ritual object to update.
     */
    @Deprecated
    public void refresh(Ritual cachedRitual) {
        b0_2 query = new b0_2(Ritual.PROPERTIES);
        query.where(Ritual.ID.eq(cachedRitual.getRowIdValue()));
        SquidCursor<Ritual> cursor = database.K(Ritual.class, query);
        try {
            // When no row has this id, cachedRitual is left unchanged. The finally block still
            // closes the cursor on this early return.
            if (cursor.getCount() == 0) {
                return;
            }
            cursor.moveToFirst();
            cachedRitual.readPropertiesFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    public Task2<Ritual> observeById(final long id) {
        return Task2.call(new DeferredTask(this, id, 0));
    }
    public Ritual findById(long id) {
        return database.o(Ritual.class, id, Ritual.PROPERTIES);
    }
    public void saveRitual(Ritual ritual) {
        // The caller's ritual is changed in place. The header value is both logged and written to
        // the row.
        if (b2_2.x0(ritual.getImage())) {
            Ln.e("RitualRepository", "Trying to save a ritual with an empty image. using default: %s",
                    "ritualHeader://morning");
            ritual.set(Ritual.IMAGE, "ritualHeader://morning");
        }
        database.J(ritual, 0);
    }
    public static int computeStreakNow(AlarmStore alarmStore, Ritual ritual) {
        // Uses the current clock time as the reference day.
        return computeStreak(ritual, alarmStore, Clock2.now());
    }
    public static int computeStreak(Ritual ritual, AlarmStore alarmStore, DateTime now) {
        final DateTime lastDone = ritual.getLastDone();
        // A ritual never marked done has a streak of 0, and AlarmStore is not consulted.
        if (lastDone == null) {
            return 0;
        }
        // Initialization runs before dayOf is used to derive today's day.
        AppDateTime.ensureInitialized();
        final int countOfToday = alarmStore.countOccurrences(ritual, AppDateTime.dayOf(now));
        if (countOfToday > 0) {
            return 0;
        }
        // The stored STREAK value is returned as is, with no recalculation.
        return ritual.get(Ritual.STREAK);
    }
}

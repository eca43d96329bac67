/*
 * Reads and changes stored Dravovio rows and the skill levels linked to them through one
 * AppDatabase, with a Clock giving the current day for the day-based queries. Most list methods
 * build a query builder over Dravovio.columns, add criteria and ordering, and hand it to
 * queryList, which copies each cursor row into its own Dravovio. The type filter always comes from
 * buildFreeChallengeCriteria, so freeOnly picks one of two conditions on the FREE_CHALLENGE type.
 * findActiveByDay and findFirstIdForToday build the same day criteria from the clock's start of
 * day. getProgress derives a percentage from countCompletions and the stored skill-level count.
 */
package app.repository;

import app.database.AppDatabase;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.DravoVioType;

import com.google.common.collect.Lists;
import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;

import app.sync.SyncMode;
import app.task.Task2;
import app.time.Clock;

public final class ChallengeRepository implements EntityStore {

    public final AppDatabase database;
    /**
     * Only findActiveByDay and findFirstIdForToday read clock, to get the current day's bounds.
     */
    public final Clock clock;

    public ChallengeRepository(AppDatabase database, Clock clock) {
        this.database = database;
        this.clock = clock;
    }

    /**
     * Walks the skills of preferredDravoVioId from the last in listBySkill order to the first and
     * stops at the first skill for which a level is found, so later skills in that list win over
     * earlier ones. For skills [A, B, C] the order tried is C, B, A. When no skill yields a level
     * and the list is not empty, the level at position 1 of the first skill is returned instead.
     * An empty skill list returns null.
     */
    public static SkillLevel findLastCompletion(
            DravoVioRepository dravoVioRepository,
            GoalRepository goalRepository,
            String preferredDravoVioId) {
        List<Skill> competences = dravoVioRepository.listBySkill(preferredDravoVioId);
        SkillLevel currentCompletion = null;
        for (Skill competence : Lists.reverse(competences)) {
            // first in-progress or unlocked level of this skill
            md0.b0_2 queryBuilder = new md0.b0_2(SkillLevel.columns);
            queryBuilder.j(SkillLevel.positionProperty.h());
            queryBuilder.k(md0.m_2.b(SkillLevel.skillIdProperty.i(competence.getUid()),
                    md0.m_2.e(SkillLevel.stateProperty.i(GoalState.IN_PROGRESS),
                            SkillLevel.stateProperty.i(GoalState.UNLOCKED))));
            currentCompletion = goalRepository.attachSkillInfo(SquidDatabase.P(SkillLevel.class,
                    goalRepository.database.q(SkillLevel.class, queryBuilder)));
            if (currentCompletion != null) {
                break;
            }
        }
        if (currentCompletion == null && !competences.isEmpty()) {
            currentCompletion = goalRepository.findBySkillAndPosition(1, competences.get(0).getUid());
        }
        return currentCompletion;
    }

    @Override
    public int indexOf(String entityId) {
        return database.m(Dravovio.class,
                Dravovio.uidColumn.i(entityId));
    }

    /**
     * Returns database.J's result for the cast entity with 0; setStartTimeIfAbsent reaches the
     * database through this method after it changes lastSeenAt.
     */
    @Override
    public boolean isStored(Syncable entity) {
        // Any Syncable other than a Dravovio fails with ClassCastException.
        return database.J((Dravovio) entity, 0);
    }

    /**
     * When database.h reports no Dravovio rows (zero or less), -1 is returned without running the
     * second query. Otherwise the value comes from database.S over a query selecting only
     * updatedAtColumn from Dravovio.table, ordered on that column, so the non-empty case is read
     * from updatedAt values.
     */
    @Override
    public long count() {
        return database.h(Dravovio.class, null) > 0 ? database.S(new md0.b0_2(new md0.p_2[]{Dravovio.updatedAtColumn}).j(Dravovio.updatedAtColumn.h()).e(Dravovio.table)) : -1;
    }

    /**
     * setStartTimeIfAbsent treats a null result here as an unknown uid and then does nothing.
     */
    @Override
    public Dravovio find(String uid) {
        return database.p(Dravovio.class,
                Dravovio.uidColumn.i(uid), Dravovio.columns);
    }

    /** Deletes the stored skill track with this uid (SphereCleanupUpdate drops the tracks it picks). */
    public void delete(String uid) {
        database.deleteWhere(Dravovio.class, Dravovio.uidColumn.i(uid));
    }

    /**
     * No criteria are added, so every stored Dravovio is read, each row copied by queryList.
     */
    public List<Dravovio> getAll() {
        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns);
        return queryList(queryBuilder);
    }

    /**
     * freeOnly chooses between two conditions on typeColumn with FREE_CHALLENGE. findByIds,
     * findActiveByDay, findFirstIdForToday and findRandom all take their type filter from here.
     */
    public static md0.c_2 buildFreeChallengeCriteria(boolean freeOnly) {
        return freeOnly
                ? Dravovio.typeColumn.i(DravoVioType.FREE_CHALLENGE)
                : Dravovio.typeColumn.p(DravoVioType.FREE_CHALLENGE);
    }

    /**
     * Combines the type filter with a uid condition over ids, and orders by an expression built
     * from uidColumn and ids copied to an array sized by ids.size(). An empty collection therefore
     * gives an empty array.
     */
    public ArrayList findByIds(Collection<String> ids, boolean freeOnly) {

        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns)
                .k(md0.m_2.b(buildFreeChallengeCriteria(freeOnly),
                        Dravovio.uidColumn.l(ids)))
                .j(md0.z_2.c(Dravovio.uidColumn, ids.toArray(new String[ids.size()])));
        return queryList(queryBuilder);
    }

    /**
     * The challenges whose title contains query (app.welvodex.ChallengesPresenter's search), read in
     * the background; the query goes in as a LIKE parameter. Only the stored challenges are read,
     * so syncMode and state change nothing here.
     */
    public Task2<ArrayList> load(String query, SyncMode syncMode, Object state) {
        // The query is wrapped as %query%, so any % or _ inside it also acts as a LIKE pattern
        // character. A null query becomes the text null through string concatenation.
        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns)
                .k(Dravovio.titleColumn.like("%" + query + "%"));
        // The builder is fully built before Task2.callInBackground gets it; only queryList runs
        // inside the lambda.
        return Task2.callInBackground(() -> queryList(queryBuilder));
    }

    /**
     * Uses the same type condition that buildFreeChallengeCriteria(true) returns, with no ordering
     * or limit.
     */
    public ArrayList findFreeChallenges() {
        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns)
                .k(Dravovio.typeColumn.i(DravoVioType.FREE_CHALLENGE));
        return queryList(queryBuilder);
    }

    /**
     * Reads only uidColumn and collects the values into a set, so duplicate uids collapse to one
     * entry. The cursor is closed in finally even if reading fails.
     */
    public HashSet<String> getAllIds() {
        md0.b0_2 queryBuilder = new md0.b0_2(new md0.p_2[]{Dravovio.uidColumn});
        SquidCursor<Dravovio> cursor = database.K(Dravovio.class,
                queryBuilder);
        HashSet<String> result = new HashSet<>();
        try {
            while (cursor.moveToNext()) {
                String id = cursor.get(Dravovio.uidColumn);
                result.add(id);
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Returns up to limit challenges matching the type filter, ordered on createdAtColumn. When
     * today is true, the day condition built from notSeenCriteria and seenTodayCriteria is
     * combined with the type filter; otherwise only the type filter applies.
     */
    public ArrayList findActiveByDay(int limit, boolean today, boolean freeOnly) {

        md0.c_2 freeChallengesCriteria = buildFreeChallengeCriteria(freeOnly);

        // Bounds follow the zone of the DateTime that clock.now() returns. For example, a now of
        // 15:30 gives millis from 00:00 that day up to 00:00 the next day.
        DateTime dayStart = clock.now().withTimeAtStartOfDay();

        md0.p_2 lastSeenAtColumn = Dravovio.lastSeenAtColumn;

        // never seen, or seen during the current day
        md0.c_2 notSeenCriteria = lastSeenAtColumn.m();
        md0.b_2 seenTodayCriteria = lastSeenAtColumn.g(dayStart.getMillis(), dayStart.plusDays(1).getMillis());

        md0.m_2 criteria = freeChallengesCriteria;
        if (today) {
            criteria = md0.m_2.b(md0.m_2.e(notSeenCriteria, seenTodayCriteria), freeChallengesCriteria);
        }

        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns)
                .k(criteria)
                .j(Dravovio.createdAtColumn.h())
                .h(limit);
        return queryList(queryBuilder);
    }

    /**
     * Builds the same criteria and ordering as findActiveByDay, but passes offset to the builder
     * where findActiveByDay passes limit. Returns the uid of the first row read, or null when the
     * cursor yields none.
     */
    public String findFirstIdForToday(int offset, boolean today, boolean freeOnly) {

        md0.c_2 freeChallengesCriteria = buildFreeChallengeCriteria(freeOnly);

        DateTime dayStart = clock.now().withTimeAtStartOfDay();

        md0.p_2 lastSeenAtColumn = Dravovio.lastSeenAtColumn;

        md0.c_2 notSeenCriteria = lastSeenAtColumn.m();
        md0.b_2 seenTodayCriteria = lastSeenAtColumn.g(dayStart.getMillis(), dayStart.plusDays(1).getMillis());

        md0.m_2 criteria = freeChallengesCriteria;
        if (today) {
            criteria = md0.m_2.b(md0.m_2.e(notSeenCriteria, seenTodayCriteria), freeChallengesCriteria);
        }

        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns)
                .k(criteria)
                .j(Dravovio.createdAtColumn.h())
                .i(offset);

        SquidCursor<Dravovio> cursor = database.K(Dravovio.class, queryBuilder);
        try {
            if (cursor.moveToNext()) {
                Dravovio dravovio = new Dravovio();
                // The whole row is read into a Dravovio only to take its uid before the cursor
                // closes in finally.
                dravovio.readPropertiesFromCursor(cursor);
                return dravovio.getUid();

            } else {
                return null;
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * A stored level count of 0 returns 0 before isCompleted is checked, so a completed challenge
     * with no levels still gives 0. Otherwise the result is 100 times countCompletions as int
     * arithmetic, divided by the count as a float. For example, 3 completions of 8 levels gives
     * 300 / 8.0 = 37.5.
     */
    public float getProgress(Dravovio challenge) {
        if (challenge.get(Dravovio.skillLevelCountColumn) == 0) {
            return 0;
        }
        if (challenge.isCompleted()) {
            return 100;
        }
        return 100 * countCompletions(challenge) / (float) (int) challenge.get(Dravovio.skillLevelCountColumn);
    }

    /**
     * Each row is copied into its own Dravovio, so the results stay valid after the cursor
     * closes in finally.
     */
    public ArrayList queryList(md0.b0_2 queryBuilder) {
        // Raw list of Dravovio; a query with no rows returns an empty list rather than null.
        ArrayList result;

        result = new ArrayList();

        SquidCursor<Dravovio> cursor = database.K(Dravovio.class,
                queryBuilder);
        try {
            while (cursor.moveToNext()) {
                Dravovio t = new Dravovio();
                t.readPropertiesFromCursor(cursor);
                result.add(t);
            }
        } finally {
            cursor.close();
        }

        return result;
    }

    /**
     * limit is set on the builder first. random true adds an ordering expression using the SQL
     * RANDOM() function, so repeated calls can return different rows. The notIn condition on
     * uidColumn is added only when excludeDravovioIds is non-empty, so an empty list leaves just
     * the type filter. A null list throws NullPointerException at isEmpty.
     */
    public ArrayList findRandom(int limit, List<String> excludeDravovioIds, boolean random, boolean freeOnly) {

        md0.b0_2 queryBuilder = new md0.b0_2(Dravovio.columns)
                .h(limit);

        if (random) {
            queryBuilder = queryBuilder.j(new md0.z_2("RANDOM()", 3));
        }
        md0.c_2 freeChallengesCriteria = buildFreeChallengeCriteria(freeOnly);
        md0.m_2 criteria = freeChallengesCriteria;
        if (!excludeDravovioIds.isEmpty()) {
            criteria = md0.m_2.b(criteria, new md0.r_2(Dravovio.uidColumn, md0.y_2.notIn, excludeDravovioIds));
        }
        queryBuilder.k(criteria);
        return queryList(queryBuilder);
    }

    /**
     * Result is database.h over SkillLevel with two conditions. The first tests the skill id
     * against a subquery that selects Skill.idColumn for the skills linked to track through
     * dravoVioIdColumn. The second requires the COMPLETED state. getProgress divides this value by
     * the stored level count.
     */
    public int countCompletions(Dravovio track) {
        md0.b0_2 queryBuilder = new md0.b0_2(new md0.p_2[]{Skill.idColumn})
                .e(Skill.table)
                .k(Skill.dravoVioIdColumn.i(track.getUid()));

        return database.h(SkillLevel.class, md0.m_2.b(SkillLevel.skillIdProperty.k(queryBuilder), SkillLevel.stateProperty.i(GoalState.COMPLETED)));
    }

    /**
     * Writes time into lastSeenAtColumn only when the challenge exists and that column holds no
     * non-null value, so an existing value is never overwritten; a null time stores null. The
     * changed row goes to isStored, whose result is ignored. findActiveByDay and
     * findFirstIdForToday read this column for their day filter.
     */
    public void setStartTimeIfAbsent(String dravoVioId, DateTime time) {
        Dravovio challenge = find(dravoVioId);
        if (challenge != null) {
            md0.a0_2.d_2 lastSeenAtColumn = Dravovio.lastSeenAtColumn;
            Long lastSeenAt = challenge.containsNonNullValue(lastSeenAtColumn) ? challenge.get(lastSeenAtColumn) : null;
            DateTime challengeLastSeenAt = lastSeenAt == null ? null : new DateTime(lastSeenAt);
            if (challengeLastSeenAt == null) {
                challenge.set(lastSeenAtColumn, time == null ? null : time.getMillis());
                isStored(challenge);
            }
        }
    }
}

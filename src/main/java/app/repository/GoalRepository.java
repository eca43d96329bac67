/*
 * Stores and queries SkillLevel rows, filling each with its linked SkillGoal and Skill before
 * returning it. Single-row lookups pass the row from database.p to attachSkillInfo, while
 * multi-row queries pass a cursor from database.K to readSkillLevels, which attaches each row and
 * closes the cursor. Queries keyed by a dravoVioId first build a b0_2 selecting the Skill ids with
 * that dravoVioId and match SkillLevel.skillIdProperty against it with in. Writes of a level go
 * through database.J, and remove uses database.delete.
 */
package app.repository;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import md0.EntryColumns;
import md0.m_2;
import md0.b0_2;
import md0.z_2;

public final class GoalRepository implements EntityStore {
    /**
     * Resolves goalIdProperty into the SkillGoal attached under "skillgoal".
     */
    public final SkillGoalRepository skillGoalRepository;
    /**
     * A DravoVioRepository; its find supplies the Skill attached under "skill", which has already
     * passed through attachSkill there.
     */
    public final DravoVioRepository skillRepository;
    public final AppDatabase database;

    public GoalRepository(AppDatabase database, SkillGoalRepository skillGoalRepository, DravoVioRepository skillRepository) {
        this.database = database;
        this.skillGoalRepository = skillGoalRepository;
        this.skillRepository = skillRepository;
    }

    @Override
    public final int indexOf(String id) {
        return this.database.m(SkillLevel.class, SkillLevel.uidProperty.eq(id));
    }

    /** Sets the level's read flag and stores it. */
    public final void markAsRead(SkillLevel skillLevel) {
        skillLevel.set(SkillLevel.isReadProperty, Boolean.TRUE);
        this.database.J(skillLevel, 0);
    }

    /**
     * Any Syncable that is not a SkillLevel fails the cast with ClassCastException.
     */
    @Override
    public final boolean isStored(Syncable info) {
        return this.database.J((SkillLevel) info, 0);
    }

    @Override
    public final long count() {
        // Returns -1 when the table has no rows. Otherwise it returns the result of S over the
        // update time column, sorted descending.
        if (this.database.h(SkillLevel.class, null) > 0) {
            b0_2 query = new b0_2(new EntryColumns[]{SkillLevel.updatedAtProperty});
            query.orderBy(SkillLevel.updatedAtProperty.desc());
            query.from(SkillLevel.table);
            return this.database.S(query);
        }
        return -1;
    }

    /**
     * The argument is matched against Skill.dravoVioIdColumn, so this counts the levels of every
     * skill in one track.
     */
    public final int countBySkillId(String skillId) {
        b0_2 skillQuery = new b0_2(new EntryColumns[]{Skill.idColumn});
        skillQuery.from(Skill.table);
        skillQuery.where(Skill.dravoVioIdColumn.eq(skillId));
        return this.database.h(SkillLevel.class, SkillLevel.skillIdProperty.in(skillQuery));
    }

    /**
     * Unlike attachSkill, this never drops a row: each lookup result is attached even when it is
     * null, and any non-null input is returned. Both lookups run whenever their id is set, so each
     * level read costs up to two further finds.
     */
    public final SkillLevel attachSkillInfo(SkillLevel info) {
        if (info == null) {
            return null;
        }
        if (info.get(SkillLevel.goalIdProperty) != null) {
            String goalId = info.get(SkillLevel.goalIdProperty);
            SkillGoal skillGoal = this.skillGoalRepository.find(goalId);
            info.putTransitory("skillgoal", skillGoal);
        }
        if (info.getSkillId() != null) {
            String skillId = info.getSkillId();
            Skill skill = this.skillRepository.find(skillId);
            info.putTransitory("skill", skill);
        }
        return info;
    }

    @Override
    public final SkillLevel find(String uid) {
        // A null from p passes through attachSkillInfo as null.
        return attachSkillInfo(this.database.p(SkillLevel.class, SkillLevel.uidProperty.eq(uid), SkillLevel.columns));
    }

    /** Deletes the level's row. */
    public final boolean remove(SkillLevel skillLevel) {
        // Deletes by the row's getId(), not by its uid; the boolean is whatever database.delete
        // returns.
        return this.database.delete(SkillLevel.class, skillLevel.getId());
    }

    public final ArrayList<SkillLevel> listBySkill(String skillId) {
        b0_2 query = new b0_2(SkillLevel.columns);
        // Levels of one skill ascend by position; the cast holds because readSkillLevels builds an
        // ArrayList.
        query.orderBy(z_2.asc(SkillLevel.positionProperty));
        query.where(SkillLevel.skillIdProperty.eq(skillId));
        return (ArrayList<SkillLevel>) readSkillLevels(this.database.K(SkillLevel.class, query));
    }

    public final SkillLevel findBySkillAndPosition(int position, String skillId) {
        return attachSkillInfo(this.database.p(SkillLevel.class, SkillLevel.skillIdProperty.eq(skillId).and(SkillLevel.positionProperty.eq(Integer.valueOf(position))), SkillLevel.columns));
    }

    public final ArrayList<SkillLevel> listBySkillAndType(String skillId, GoalType goalType) {
        b0_2 query = new b0_2(SkillLevel.columns);
        query.orderBy(z_2.asc(SkillLevel.positionProperty));
        // Both the skill id and the type must match; results ascend by position.
        query.where(SkillLevel.skillIdProperty.eq(skillId).and(SkillLevel.typeProperty.eq(goalType)));
        return (ArrayList<SkillLevel>) readSkillLevels(this.database.K(SkillLevel.class, query));
    }

    public final SkillLevel findGoal(String goalId) {
        // Only GOAL-typed levels with that goal id qualify; a level of another type carrying the
        // same goal id is ignored.
        return attachSkillInfo(this.database.p(SkillLevel.class, SkillLevel.goalIdProperty.eq(goalId).and(SkillLevel.typeProperty.eq(GoalType.GOAL)), SkillLevel.columns));
    }

    public final ArrayList<SkillLevel> listByDravoVio(String dravoVioId) {
        b0_2 skillQuery = new b0_2(new EntryColumns[]{Skill.idColumn});
        skillQuery.from(Skill.table);
        skillQuery.where(Skill.dravoVioIdColumn.eq(dravoVioId));
        b0_2 query = new b0_2(SkillLevel.columns);
        // No orderBy is set, so results come in whatever order the cursor yields.
        query.where(SkillLevel.skillIdProperty.in(skillQuery));
        return (ArrayList<SkillLevel>) readSkillLevels(this.database.K(SkillLevel.class, query));
    }

    public final ArrayList<SkillLevel> listByStatus(final String dravoVioId, final GoalState skillStatus) {
        ArrayList<SkillLevel> goals = new ArrayList<>();
        // When b2_2.v0 is true for the id, no query runs and a fresh empty ArrayList is returned.
        // Otherwise m_2.b receives three criteria: the level belongs to a skill of that
        // dravoVioId, is typed GOAL, and is in the given state.
        if (!b2_2.v0(dravoVioId)) {
            b0_2 skillQuery = new b0_2(new EntryColumns[]{Skill.idColumn});
            skillQuery.from(Skill.table);
            skillQuery.where(Skill.dravoVioIdColumn.eq(dravoVioId));
            b0_2 query = new b0_2(SkillLevel.columns);
            query.where(m_2.b(SkillLevel.skillIdProperty.in(skillQuery),
                    SkillLevel.typeProperty.eq(GoalType.GOAL),
                    SkillLevel.stateProperty.eq(skillStatus)));
            goals = (ArrayList<SkillLevel>) readSkillLevels(this.database.K(SkillLevel.class, query));
        }
        return goals;
    }

    public final SkillLevel findInProgress(String dravoVioId) {
        // An empty result, including when b2_2.v0 rejects the id, reaches d1_2.b as an empty
        // iterator with null as the second argument.
        return com.google.common.collect.d1_2.b(listByStatus(dravoVioId, GoalState.IN_PROGRESS).iterator(), null);
    }

    public final SkillLevel findContentGoal(String skillId) {
        return attachSkillInfo(this.database.p(SkillLevel.class, SkillLevel.skillIdProperty.eq(skillId).and(SkillLevel.typeProperty.eq(GoalType.CONTENT).or(SkillLevel.typeProperty.eq(GoalType.CONTENT_AUDIO)).or(SkillLevel.typeProperty.eq(GoalType.CONTENT_VIDEO)).or(SkillLevel.typeProperty.eq(GoalType.CONTENT_PAGED))), SkillLevel.columns));
    }

    public final SkillLevel findGoalByName(String skillId) {
        return attachSkillInfo(this.database.p(SkillLevel.class, SkillLevel.skillIdProperty.eq(skillId).and(SkillLevel.typeProperty.eq(GoalType.GOAL)), SkillLevel.columns));
    }

    public final SkillGoal getGoalSkill(String skillID) {
        // The argument reaches listByStatus as its dravoVioId, so it is matched against
        // Skill.dravoVioIdColumn.
        SkillLevel goal = findInProgress(skillID);
        return goal != null ? goal.getSkillGoal() : null;
    }

    public final SkillGoal getSkillOfFirstGoal(String skillID) {
        List<SkillLevel> goals = listGoals(skillID);
        // listGoals sets no ordering, so index 0 is just the first row the cursor returned; an
        // empty list, also when b2_2.v0 is true for the id, gives null.
        if (goals.size() <= 0 || goals.get(0) == null) {
            return null;
        }
        return goals.get(0).getSkillGoal();
    }

    public final ArrayList<SkillLevel> listAvailableGoals(String dravoVioId) {
        ArrayList<SkillLevel> goals = new ArrayList<>();
        // Keeps levels of that dravoVioId's skills whose headline was sent and not dismissed,
        // newest headLineSentAt first; unlike listGoals, any GoalType qualifies.
        if (!b2_2.v0(dravoVioId)) {
            b0_2 skillQuery = new b0_2(new EntryColumns[]{Skill.idColumn});
            skillQuery.from(Skill.table);
            skillQuery.where(Skill.dravoVioIdColumn.eq(dravoVioId));
            b0_2 query = new b0_2(SkillLevel.columns);
            query.where(m_2.b(SkillLevel.skillIdProperty.in(skillQuery),
                    SkillLevel.headLineSentProperty.is(true),
                    SkillLevel.headLineDismissedProperty.is(false)));
            query.orderBy(SkillLevel.headLineSentAtProperty.desc());
            goals = (ArrayList<SkillLevel>) readSkillLevels(this.database.K(SkillLevel.class, query));
        }
        return goals;
    }

    public final List<SkillLevel> listGoals(final String dravoVioId) {
        // Collections.emptyList() is immutable, unlike the fresh ArrayList of the sibling methods,
        // so callers must not add to the result when b2_2.v0 is true for the id.
        List<SkillLevel> goals = Collections.emptyList();
        if (!b2_2.v0(dravoVioId)) {
            b0_2 skillQuery = new b0_2(new EntryColumns[]{Skill.idColumn});
            skillQuery.from(Skill.table);
            skillQuery.where(Skill.dravoVioIdColumn.eq(dravoVioId));
            b0_2 query = new b0_2(SkillLevel.columns);
            query.where(m_2.b(SkillLevel.skillIdProperty.in(skillQuery),
                    SkillLevel.typeProperty.eq(GoalType.GOAL)));
            goals = readSkillLevels(this.database.K(SkillLevel.class, query));
        }
        return goals;
    }

    // Once a save fails, the remaining goals are not saved.
    public final boolean allSaved(List<SkillLevel> goals) {
        Iterator it = goals.iterator();
        // Starting at true makes an empty list count as all saved.
        boolean allSaved = true;
        while (it.hasNext()) {
            allSaved = allSaved && isStored((SkillLevel) it.next());
        }
        return allSaved;
    }

    public final void markCompleted(SkillLevel skillLevel) {
        // Writes only when isRead() is false, so an already-read level costs no database call.
        if (!skillLevel.isRead()) {
            skillLevel.set(SkillLevel.isReadProperty, Boolean.TRUE);
            this.database.J(skillLevel, 0);
        }
    }

    /**
     * Callers hand over the cursor; it is closed in finally even if attachSkillInfo throws
     * partway. No null entries arise, since attachSkillInfo returns its non-null input.
     */
    public final List<SkillLevel> readSkillLevels(SquidCursor<SkillLevel> cursor) {
        List<SkillLevel> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                SkillLevel info = new SkillLevel();
                info.readPropertiesFromCursor(cursor);
                result.add(attachSkillInfo(info));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}

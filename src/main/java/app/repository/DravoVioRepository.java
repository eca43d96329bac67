/*
 * Reads and writes Skill rows through AppDatabase for the EntityStore contract. Each method that
 * returns Skill objects passes them through attachSkill, which resolves the row's dravoVioId with
 * skillRepository.find before handing the Skill back. Multi-row queries build a b0_2 over
 * Skill.columns and give the cursor from database.K to readSkillTracks, which takes over closing
 * it.
 */
package app.repository;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;

import com.yahoo.squidb.data.SquidCursor;

import app.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;

import md0.EntryColumns;
import md0.b0_2;
import md0.z_2;

/**
 * Repository for Skill rows. Reads attach the parent Dravovio as a transitory value through
 * attachSkill.
 */
public final class DravoVioRepository implements EntityStore {
    /**
     * Supplies the Dravovio for a skill's dravoVioId inside attachSkill.
     */
    public final SkillRepository skillRepository;
    public final AppDatabase database;

    public DravoVioRepository(AppDatabase database, SkillRepository skillRepository) {
        this.database = database;
        this.skillRepository = skillRepository;
    }

    @Override
    public final int indexOf(String id) {
        return this.database.m(Skill.class, Skill.idColumn.eq(id));
    }

    /**
     * Any Syncable that is not a Skill fails the cast with ClassCastException.
     */
    @Override
    public final boolean isStored(Syncable info) {
        return this.database.J((Skill) info, 0);
    }

    @Override
    public final long count() {
        // Falls back to -1 when h gives zero or less for Skill with no criterion; otherwise S gets
        // a b0_2 over the single updatedAt column, newest first.
        if (this.database.h(Skill.class, null) > 0) {
            b0_2 query = new b0_2(new EntryColumns[]{Skill.updatedAtColumn});
            query.orderBy(Skill.updatedAtColumn.desc());
            query.from(Skill.table);
            return this.database.S(query);
        }
        return -1;
    }

    /**
     * Null input gives null. A skill without a dravoVioId comes back unchanged, but one whose
     * parent lookup returns null is turned into null, so an existing row can still read as absent.
     * On success the column is rewritten with the found Dravovio's getUid().
     */
    public final Skill attachSkill(Skill skill) {
        if (skill != null) {
            if (skill.get(Skill.dravoVioIdColumn) != null) {
                String dravoVioId = skill.get(Skill.dravoVioIdColumn);
                Dravovio dravovio = this.skillRepository.find(dravoVioId);
                if (dravovio == null) {
                    return null;
                }
                skill.putTransitory("dravovio", dravovio);
                skill.set(Skill.dravoVioIdColumn, dravovio.getUid());
            }
            return skill;
        }
        return null;
    }

    @Override
    public final Skill find(String uid) {
        // Whatever p yields goes through attachSkill, so a null from p and a missing parent both
        // end as null.
        return attachSkill(this.database.p(Skill.class, Skill.idColumn.eq(uid), Skill.columns));
    }

    /**
     * The argument is compared with dravoVioIdColumn. Results are ordered by position,
     * ascending.
     */
    public final ArrayList<Skill> listBySkill(String skillId) {
        b0_2 query = new b0_2(Skill.columns);
        query.orderBy(z_2.asc(Skill.positionColumn));
        query.where(Skill.dravoVioIdColumn.eq(skillId));
        // The cast holds because readSkillTracks always builds an ArrayList.
        return (ArrayList<Skill>) readSkillTracks(this.database.K(Skill.class, query));
    }

    public final Skill findBySkillAndPosition(int position, String skillId) {
        return attachSkill(this.database.p(Skill.class, Skill.dravoVioIdColumn.eq(skillId).and(Skill.positionColumn.eq(Integer.valueOf(position))), Skill.columns));
    }

    /**
     * The cursor is closed in finally, even if reading or attaching throws. Entries can be null
     * where attachSkill finds no parent, so the list length matches the cursor's rows, not the
     * usable skills.
     */
    public final List<Skill> readSkillTracks(SquidCursor<Skill> cursor) {
        List<Skill> result = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {
                Skill skill = new Skill();
                skill.readPropertiesFromCursor(cursor);
                result.add(attachSkill(skill));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Drops the stored skill with this uid, so the next sync of its track writes it afresh
     * (the restore's cleanup, MultiActionConsumer 9).
     */
    public final void evictSkills(String uid) {
        this.database.deleteWhere(Skill.class, Skill.idColumn.eq(uid));
    }
}

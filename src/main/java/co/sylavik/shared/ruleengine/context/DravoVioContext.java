/*
 * Exposes one dravoVio to rule conditions: its title, the currently unlocked skill looked up
 * through the repositories, and a feed id and type derived from the live manager's last joined
 * feed.
 */
package co.sylavik.shared.ruleengine.context;

import solnezo.LiveDravoVioManager;

import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.enums.GoalState;

import livefeed.LiveFeed;

import md0.m_2;
import md0.EntryColumns;
import md0.a0_2;

import app.repository.GoalRepository;
import app.repository.DravoVioRepository;

import dravovio.DravoVioType;

public class DravoVioContext {
    private Dravovio dravoVio;
    private DravoVioRepository skillRepository;
    private GoalRepository skillLevelRepository;
    private LiveDravoVioManager liveDravoVioManager;

    public DravoVioContext(Dravovio dravoVio, DravoVioRepository skillRepository, GoalRepository skillLevelRepository, LiveDravoVioManager liveDravoVioManager) {

        this.dravoVio = dravoVio;
        this.skillRepository = skillRepository;
        this.skillLevelRepository = skillLevelRepository;
        this.liveDravoVioManager = liveDravoVioManager;
    }

    /**
     * @return currently unlocked skill
     */
    public SkillContext getCurrentSkill() {
        String uid = dravoVio.getUid();
        GoalState state = GoalState.UNLOCKED;
        // Selects this dravoVio's skills in the UNLOCKED state. The query result goes through
        // readSkillTracks and then setops.y_2.v1, and the resulting Skill is wrapped with the goal
        // repository.
        m_2 criterion = Skill.DRAVOVIO_ID.eq(uid).and(Skill.STATE.eq(state));
        a0_2[] properties = Skill.PROPERTIES;
        Skill currentSkill = setops.y_2.v1(skillRepository.readSkillTracks(skillRepository.database.query(Skill.class, criterion, properties)));
        return new SkillContext(currentSkill, skillLevelRepository);
    }

    /**
     *
     * @return the id of the challenge attached to the dravoVio
     */
    public String getFeedId() {
        // Returns null, not an empty value, when no feed has been joined.
        if (liveDravoVioManager.getLastJoinedFeedId().isPresent()) {
            return liveDravoVioManager.getLastJoinedFeedId().get().getId();
        }
        return null;
    }

    /**
     *
     * @return the title of the current dravoVio
     */
    public String getTitle() {
        return dravoVio.getTitle();
    }

    public DravoVioType getType() {
        // Order matters: a standard-type dravoVio is a JOURNEY even with a joined feed; otherwise
        // a joined feed makes it a LIVE_CHALLENGE.
        if (dravoVio.isStandardType()) return DravoVioType.JOURNEY;
        if (liveDravoVioManager.getLastJoinedFeedId().isPresent()) return DravoVioType.LIVE_CHALLENGE;
        return DravoVioType.CHALLENGE;
    }
}

package app.skill;

import app.repository.DravoVioRepository;
import app.storage.ExperimentStorage;
import app.time.AppDateTime;
import app.time.Clock2;

import co.sylavik.shared.data.Skill;

import org.joda.time.DateTime;

/**
 * The daily unlock limit of the current skill track: one skill a day. SkillUnlockRecorder records each
 * unlock under "SkillManager.skillUnlockDate_<skill uid>"; once a skill of the current track has
 * been unlocked on the app's today (its day starts at the cutting-day time), no other one is
 * unlocked until the next day.
 */
public final class SkillUnlockLimiter {

    public final DravoVioRepository skillStore;
    public final AppDateTime appDateTime;
    public final ExperimentStorage storage;

    public SkillUnlockLimiter(DravoVioRepository skillStore, AppDateTime appDateTime, ExperimentStorage storage) {
        this.skillStore = skillStore;
        this.appDateTime = appDateTime;
        this.storage = storage;
    }

    public final boolean canUnlockToday() {
        String dravoVioId = storage.getString("SkillManager", "currentDravoVio", "");
        if (dravoVioId == null || dravoVioId.isEmpty()) {
            return true;
        }
        AppDateTime.init();
        DateTime today = AppDateTime.toAppZone(Clock2.now());
        for (Skill skill : skillStore.listBySkill(dravoVioId)) {
            if (skill == null) {
                continue;
            }
            DateTime unlockDate = storage.storage.getDate(
                    ExperimentStorage.buildKey("SkillManager", "skillUnlockDate_" + skill.getUid()));
            if (unlockDate != null && AppDateTime.isSameDay(AppDateTime.toAppZone(unlockDate), today)) {
                return false;
            }
        }
        return true;
    }
}

package today;

import co.sylavik.shared.data.SkillLevel;

/** Told when a skill level of a track becomes unlocked (subscription.restore.PurchaseRestoreStep). */
public interface SkillLevelUnlockListener {
    void onSkillLevelUnlocked(SkillLevel skillLevel);
}

package app.skill;

import co.sylavik.shared.data.Dravovio;
import java.util.function.Consumer;

/**
 * Run over the stored skill tracks after a skill track sync (congrat.scenes.MultiTaskHandler 13).
 * 0 refreshes the states of the given track's skills and levels through SkillManager.refreshSkill.
 */
public final class SkillRecordConsumer implements Consumer {
    public final int id;
    public final SkillManager skillManager;

    public SkillRecordConsumer(SkillManager skillManager, int selector) {
        this.id = selector;
        this.skillManager = skillManager;
    }

    @Override
    public final void accept(Object arg) {
        switch (id) {
            default:
                skillManager.refreshSkill(((Dravovio) arg).getUid());
                break;
        }
    }
}

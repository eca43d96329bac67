/*
 * Runs one of three repository jobs for an EnergyOnboardingManager as a Callable, chosen by kind.
 * Kind 0 marks the journey's first goal level as having had its headline sent. Kinds 1 and 2
 * return goal data read from the goal repository.
 */
package app.onboarding;

import java.util.concurrent.Callable;

import app.analytics.AnalyticsEvent;
import app.repository.AppComponent;
import app.time.Clock2;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.SkillLevel;

public final class CallableTask implements Callable {

    public final int kind;
    public final EnergyOnboardingManager owner;

    public CallableTask(EnergyOnboardingManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                AppComponent repository = owner.appComponent;
                // Walks from the journey to its skill at position 1, then to that skill's level at
                // position 1, so only that first level is ever touched.
                Dravovio journey = repository.getChallengeRepository().find(owner.journeyId);
                Skill skill = repository.getDravoVioRepository().findBySkillAndPosition(1, journey.getUid());
                SkillLevel skilllevel = repository.getGoalRepository().findBySkillAndPosition(1, skill.getUid());
                // The flag guard makes repeat calls harmless: once headLineSent is true, later
                // calls neither persist again nor log a second analytics event.
                if (!skilllevel.get(SkillLevel.headLineSentProperty).booleanValue()) {
                    skilllevel.setHeadLineSent(Boolean.TRUE);
                    skilllevel.setHeadLineSentAt(Clock2.now());
                    repository.getGoalRepository().database.persist(skilllevel, 0);
                    AnalyticsEvent.log(skilllevel, Boolean.FALSE);
                }
                return null;
            }
            case 1:
                // The journey's goal in progress (the feedback dialog names it), null without one.
                return owner.appComponent.getGoalRepository().getGoalSkill(owner.journeyId);
            default:
                // Reads levels for experiments.getCurrentDravoVioId(), not for journeyId.
                return owner.appComponent.getGoalRepository().listByDravoVio(owner.ritualRepository.getCurrentDravoVioId());
        }
    }
}

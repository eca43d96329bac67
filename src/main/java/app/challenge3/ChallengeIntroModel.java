package app.challenge3;

import co.sylavik.shared.data.SkillGoal;

import java.util.Optional;

/**
 * Intro content read by SolneZoView.showIntro. ChallengeIntroData equals any subclass whose
 * eight getters return equal values.
 */
public abstract class ChallengeIntroModel {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getWhyDescription();

    public abstract Optional<String> getGoalDescription();

    public abstract SkillGoal getGoal();

    public abstract String getImageUrl();

    public abstract String getBackgroundColor();

    public abstract String getCtaColor();
}

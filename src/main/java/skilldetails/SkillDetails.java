package skilldetails;

/**
 * The details of one skill, loaded for the skill screen (skill.SkillPresenter) and handed to
 * skill.SkillView.showDetails.
 */
public final class SkillDetails {
}

package app.skills;

/**
 * The skills screen, told when the stored skill progress was cleared.
 */
public interface SkillsView {
    void onSkillProgressCleared();
}

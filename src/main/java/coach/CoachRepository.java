/*
 * Holds four collaborators, each passed in once at construction and kept in a public final field;
 * the class itself reads none of them.
 */
package coach;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class CoachRepository {
    public final coachapi.CoachApi coachApi;
    public final coach.CoachStorage coachStorage;
    public final dravovio.SkillLevelRepository skillLevelRepository;
    public final report.ErrorReporter errorReporter;

    public CoachRepository(coachapi.CoachApi coachApi, coach.CoachStorage coachStorage, dravovio.SkillLevelRepository skillLevelRepository, report.ErrorReporter errorReporter) {
        this.coachApi = coachApi;
        this.coachStorage = coachStorage;
        this.skillLevelRepository = skillLevelRepository;
        this.errorReporter = errorReporter;
    }
}

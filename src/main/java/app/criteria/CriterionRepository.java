/*
 * Holds an analytics tracker, a criterion DAO and a condition parser, each set once by the
 * constructor into a final field; the class declares no other member that reads them.
 */
package app.criteria;

/**
 * Built by app.factories.ManagerFactory with the dependencies it keeps.
 */
public class CriterionRepository {
    private final app.analytics.AnalyticsTracker analyticsTracker;
    private final app.repository.CriterionDao criterionDao;
    private final app.conditions.ConditionParser conditionParser;

    /**
     * No argument is checked for null, so a null dependency is stored as given.
     */
    public CriterionRepository(app.analytics.AnalyticsTracker analyticsTracker, app.repository.CriterionDao criterionDao, app.conditions.ConditionParser conditionParser) {
        this.analyticsTracker = analyticsTracker;
        this.criterionDao = criterionDao;
        this.conditionParser = conditionParser;
    }
}

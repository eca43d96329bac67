package insightdata;

/**
 * The data of one insight as a view shows it.
 */
public class InsightData {
}

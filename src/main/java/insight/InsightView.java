package insight;

import insightdata.InsightData;

/**
 * A view that shows one insight.
 */
public interface InsightView {
    void showInsight(InsightData insight);
}

package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.feedback;

import validation.Preconditions;

import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;

public class ContentPageFeedbackJson extends ContentPageJson {
    public FeedbackOutcomeJson bad;
    public String basedOn;
    public FeedbackOutcomeJson good;
    public FeedbackOutcomeJson moderate;
    public FeedbackOutcomeJson neutral;

    /**
     * Besides the base checks, only neutral and basedOn are required; bad, good and moderate may stay null after
     * validation.
     */
    @Override
    public void validate() throws RuntimeException {
        super.validate();
        Preconditions.checkNotNull(this.neutral, "neutral==null");
        Preconditions.checkNotNull(this.basedOn, "basedOn==null");
    }
}

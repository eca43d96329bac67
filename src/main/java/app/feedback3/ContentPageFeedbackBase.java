/*
 * Declares the getter and toBuilder contract of a feedback page, together with the build step that
 * turns a ContentPageFeedback.Builder into a validated ContentPageFeedback.
 */
package app.feedback3;

import app.content5.ContentPage;

public abstract class ContentPageFeedbackBase extends ContentPage {

    public abstract int getBasedOn();

    public abstract FeedbackOutcomeBase getNeutral();

    public abstract FeedbackOutcomeBase getBad();

    public abstract FeedbackOutcomeBase getModerate();

    public abstract FeedbackOutcomeBase getGood();

    public abstract FeedbackOutcomeBase getResult();

    public abstract ContentPageFeedback.Builder toBuilder();

    public abstract static class Builder {
        public final ContentPageFeedback build() {
            // Because of this cast, build() works only on a ContentPageFeedback.Builder; any other
            // subclass of this Builder gets a ClassCastException.
            ContentPageFeedback.Builder builder = (ContentPageFeedback.Builder) this;
            FeedbackOutcomeBase neutral = builder.neutral;
            // neutral is checked before any other property, so its absence throws this specific
            // message even when id or basedOn are also missing.
            if (neutral == null) {
                throw new IllegalStateException("Property \"neutral\" has not been set");
            }
            // Each outcome is rebuilt with the type matching its slot
            FeedbackOutcome.Builder neutralBuilder = neutral.toBuilder();
            neutralBuilder.type = FeedbackOutcomeBase.OutcomeType.NEUTRAL;
            builder.neutral = neutralBuilder.build();
            // Each optional outcome is written back into the builder's field, so after build() the
            // builder itself holds the retyped copies. These outcome builds run before the id and
            // basedOn checks, so an outcome missing its text throws from FeedbackOutcome.Builder
            // first.
            FeedbackOutcomeBase moderate = builder.moderate;
            if (moderate != null) {
                FeedbackOutcome.Builder moderateBuilder = moderate.toBuilder();
                moderateBuilder.type = FeedbackOutcomeBase.OutcomeType.MODERATE;
                builder.moderate = moderateBuilder.build();
            }
            FeedbackOutcomeBase bad = builder.bad;
            if (bad != null) {
                FeedbackOutcome.Builder badBuilder = bad.toBuilder();
                badBuilder.type = FeedbackOutcomeBase.OutcomeType.BAD;
                builder.bad = badBuilder.build();
            }
            FeedbackOutcomeBase good = builder.good;
            if (good != null) {
                FeedbackOutcome.Builder goodBuilder = good.toBuilder();
                goodBuilder.type = FeedbackOutcomeBase.OutcomeType.GOOD;
                builder.good = goodBuilder.build();
            }
            // Collects every missing name before throwing. With id null and basedOn 0, the message
            // reads "Missing required properties: id basedOn". The neutral check cannot fire here,
            // since neutral was either rejected or rebuilt above.
            String missing = "";
            if (builder.id == null) {
                missing += " id";
            }
            if (builder.basedOn == 0) {
                missing += " basedOn";
            }
            if (builder.neutral == null) {
                missing += " neutral";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ContentPageFeedback(
                    builder.id,
                    builder.basedOn,
                    builder.neutral,
                    builder.bad,
                    builder.moderate,
                    builder.good,
                    builder.result);
        }
    }
}

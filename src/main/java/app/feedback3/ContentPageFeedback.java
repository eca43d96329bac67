/*
 * Immutable feedback page value holding an identifier, a basedOn code and up to five outcomes, of
 * which only neutral is required. Equality and hashing cover all seven values and accept any
 * ContentPageFeedbackBase. toBuilder copies every value into a mutable Builder whose inherited
 * build() validates and retypes the outcomes before making a new instance.
 */
package app.feedback3;

import enumsupport.AppTypeEnum;

import app.callbacks3.IntHelper;

public final class ContentPageFeedback extends ContentPageFeedbackBase {

    /**
     * Must be non-null, because equals and hashCode call methods on it directly; build() rejects
     * null.
     */
    public final String id;
    /**
     * An int code printed through AppTypeEnum.nameOf in toString. build() treats 0 as unset.
     */
    public final int basedOn;
    /**
     * Required like id; the remaining outcome fields may be null.
     */
    public final FeedbackOutcomeBase neutral;
    public final FeedbackOutcomeBase bad;
    public final FeedbackOutcomeBase moderate;
    public final FeedbackOutcomeBase good;
    /**
     * Unlike the other outcomes, build() copies result through without changing its type.
     */
    public final FeedbackOutcomeBase result;

    public ContentPageFeedback(String id, int basedOn, FeedbackOutcomeBase neutral, FeedbackOutcomeBase bad,
                               FeedbackOutcomeBase moderate, FeedbackOutcomeBase good, FeedbackOutcomeBase result) {
        this.id = id;
        this.basedOn = basedOn;
        this.neutral = neutral;
        this.bad = bad;
        this.moderate = moderate;
        this.good = good;
        this.result = result;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getBasedOn() {
        return basedOn;
    }

    @Override
    public FeedbackOutcomeBase getNeutral() {
        return neutral;
    }

    @Override
    public FeedbackOutcomeBase getBad() {
        return bad;
    }

    @Override
    public FeedbackOutcomeBase getModerate() {
        return moderate;
    }

    @Override
    public FeedbackOutcomeBase getGood() {
        return good;
    }

    @Override
    public FeedbackOutcomeBase getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ContentPageFeedback{"
                + "id=" + id + ", "
                + "basedOn=" + AppTypeEnum.nameOf(basedOn) + ", "
                + "neutral=" + neutral + ", "
                + "bad=" + bad + ", "
                + "moderate=" + moderate + ", "
                + "good=" + good + ", "
                + "result=" + result
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ContentPageFeedbackBase) {
            ContentPageFeedbackBase that = (ContentPageFeedbackBase) o;
            // Comparison goes through the getters, so another ContentPageFeedbackBase subclass
            // with the same values counts as equal. Nullable outcomes match when both are null.
            return (this.id.equals(that.getId()))
                    && (IntHelper.isEqual(this.basedOn, that.getBasedOn()))
                    && (this.neutral.equals(that.getNeutral()))
                    && ((this.bad == null) ? (that.getBad() == null) : this.bad.equals(that.getBad()))
                    && ((this.moderate == null) ? (that.getModerate() == null) : this.moderate.equals(that.getModerate()))
                    && ((this.good == null) ? (that.getGood() == null) : this.good.equals(that.getGood()))
                    && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs in
        // that field's hash, with int overflow wrapping; null outcomes add 0. After the first
        // multiply h is 1000003, and the next step makes it (1000003 ^ id.hashCode()) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= IntHelper.hashOf(basedOn);
        h *= 1000003;
        h ^= this.neutral.hashCode();
        h *= 1000003;
        h ^= (this.bad == null) ? 0 : this.bad.hashCode();
        h *= 1000003;
        h ^= (this.moderate == null) ? 0 : this.moderate.hashCode();
        h *= 1000003;
        h ^= (this.good == null) ? 0 : this.good.hashCode();
        h *= 1000003;
        h ^= (this.result == null) ? 0 : this.result.hashCode();
        return h;
    }

    @Override
    public Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable copy whose public fields callers change before calling the inherited build(). Its
     * constructor copies all seven values from an existing page.
     */
    public static final class Builder extends ContentPageFeedbackBase.Builder {
        public String id;
        public int basedOn;
        public FeedbackOutcomeBase neutral;
        public FeedbackOutcomeBase bad;
        public FeedbackOutcomeBase moderate;
        public FeedbackOutcomeBase good;
        public FeedbackOutcomeBase result;

        public Builder(ContentPageFeedbackBase source) {
            this.id = source.getId();
            this.basedOn = source.getBasedOn();
            this.neutral = source.getNeutral();
            this.bad = source.getBad();
            this.moderate = source.getModerate();
            this.good = source.getGood();
            this.result = source.getResult();
        }
    }
}

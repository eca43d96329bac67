/*
 * Configuration of a share step, copied field for field into a ChallengeShareStepImpl by toModel.
 * validate requires every string except text. equals and hashCode cover all eight fields and
 * dereference the required strings directly, so both expect validate to have passed; only text is
 * compared null-safely.
 */
package co.sylavik.shared.feature.challenge.regular.data;

import validation.Preconditions;

import co.sylavik.shared.data.Validatable;

import challengemodel.ChallengeShareStep;
import challengemodel.ChallengeShareStepImpl;

public class ChallengeShareStepConfigJson implements Validatable {

    public String title;
    public String subtitle;
    public String text;
    public String imagePath;
    public String positiveButtonText;
    public String negativeButtonText;
    public String deeplink;
    /**
     * A plain boolean, so it is false when absent rather than null.
     */
    public boolean isBeforeSuperPowers;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChallengeShareStepConfigJson that = (ChallengeShareStepConfigJson) o;

        // Required fields are compared without null checks; a null title on this object throws
        // NullPointerException.
        if (!title.equals(that.title)) return false;
        if (!subtitle.equals(that.subtitle)) return false;
        // text is optional, so two nulls count as equal.
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        if (!imagePath.equals(that.imagePath)) return false;
        if (!positiveButtonText.equals(that.positiveButtonText)) return false;
        if (!negativeButtonText.equals(that.negativeButtonText)) return false;
        if (isBeforeSuperPowers != that.isBeforeSuperPowers) return false;
        return deeplink.equals(that.deeplink);

    }

    @Override
    public int hashCode() {
        // 31-multiplier hash over the same fields that equals compares, so equal objects hash
        // alike; a missing text contributes 0.
        int result = title.hashCode();
        result = 31 * result + subtitle.hashCode();
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + imagePath.hashCode();
        result = 31 * result + positiveButtonText.hashCode();
        result = 31 * result + negativeButtonText.hashCode();
        result = 31 * result + deeplink.hashCode();
        result = 31 * result + (isBeforeSuperPowers ? 1 : 0);
        return result;
    }

    /**
     * Copies the fields as they are, applying no validation or defaults.
     */
    public ChallengeShareStep toModel() {
        return new ChallengeShareStepImpl(title, subtitle, text, imagePath, positiveButtonText, negativeButtonText, deeplink, isBeforeSuperPowers);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkNotNull(title, "title==null");
        Preconditions.checkNotNull(subtitle, "subtitle==null");
        Preconditions.checkNotNull(imagePath, "imagePath==null");
        Preconditions.checkNotNull(positiveButtonText, "positiveButtonText==null");
        Preconditions.checkNotNull(negativeButtonText, "negativeButtonText==null");
        Preconditions.checkNotNull(deeplink, "deeplink==null");
    }
}

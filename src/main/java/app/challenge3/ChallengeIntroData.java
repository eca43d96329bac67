/*
 * An immutable value for a challenge intro, whose getters simply return the eight fields. equals
 * compares the fields one by one with another model's getters, and hashCode mixes the same eight
 * fields, so equal objects hash alike.
 */
package app.challenge3;

import co.sylavik.shared.data.SkillGoal;

import java.util.Optional;

public final class ChallengeIntroData extends ChallengeIntroModel {

    public final String title;
    public final String description;
    public final String whyDescription;
    public final Optional<String> goalDescription;
    public final SkillGoal goal;
    public final String imageUrl;
    public final String backgroundColor;
    public final String ctaColor;

    public ChallengeIntroData(String title, String description, String whyDescription,
                              Optional<String> goalDescription,
                              SkillGoal goal, String imageUrl,
                              String backgroundColor, String ctaColor) {
        this.title = title;
        this.description = description;
        this.whyDescription = whyDescription;
        this.goalDescription = goalDescription;
        this.goal = goal;
        this.imageUrl = imageUrl;
        this.backgroundColor = backgroundColor;
        this.ctaColor = ctaColor;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getWhyDescription() {
        return whyDescription;
    }

    @Override
    public Optional<String> getGoalDescription() {
        return goalDescription;
    }

    @Override
    public SkillGoal getGoal() {
        return goal;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public String getCtaColor() {
        return ctaColor;
    }

    /**
     * All eight fields are dereferenced here, so every one of them must be non-null;
     * goalDescription is an Optional, and two empty Optionals are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ChallengeIntroModel) {
            ChallengeIntroModel that = (ChallengeIntroModel) o;
            return title.equals(that.getTitle())
                    && description.equals(that.getDescription())
                    && whyDescription.equals(that.getWhyDescription())
                    && goalDescription.equals(that.getGoalDescription())
                    && goal.equals(that.getGoal())
                    && imageUrl.equals(that.getImageUrl())
                    && backgroundColor.equals(that.getBackgroundColor())
                    && ctaColor.equals(that.getCtaColor());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, in
        // int arithmetic that wraps on overflow; after the first field h is 1000003 ^
        // title.hashCode(). It uses exactly the fields equals compares, so a field added to one
        // must be added to the other.
        int h = 1;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= whyDescription.hashCode();
        h *= 1000003;
        h ^= goalDescription.hashCode();
        h *= 1000003;
        h ^= goal.hashCode();
        h *= 1000003;
        h ^= imageUrl.hashCode();
        h *= 1000003;
        h ^= backgroundColor.hashCode();
        h *= 1000003;
        h ^= ctaColor.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "ChallengeIntroData{title=" + title
                + ", description=" + description
                + ", whyDescription=" + whyDescription
                + ", goalDescription=" + goalDescription
                + ", goal=" + goal
                + ", imageUrl=" + imageUrl
                + ", backgroundColor=" + backgroundColor
                + ", ctaColor=" + ctaColor
                + "}";
    }
}

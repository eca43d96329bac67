/*
 * Immutable question page whose constructor stores its arguments without checks, so the builder in
 * ContentPageQuestion is the path that enforces the required values. toBuilder fills a fresh
 * Builder with every field, so a copy can change some values and be rebuilt. Equality compares all
 * five values against any ContentPageQuestion through its getters.
 */
package content.question;

import java.util.List;
import java.util.Objects;

/**
 * Value type for a question page. id, key and choices are required; title may be null.
 */
public final class ContentPageQuestionData extends ContentPageQuestion {
    public final String id;
    public final String key;
    public final String title;
    public final List<QuestionChoice> choices;
    public final boolean multipleChoice;

    public ContentPageQuestionData(String id, String key, String title, List<QuestionChoice> choices,
            boolean multipleChoice) {
        this.id = id;
        this.key = key;
        this.title = title;
        this.choices = choices;
        this.multipleChoice = multipleChoice;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public List<QuestionChoice> getChoices() {
        return choices;
    }

    @Override
    public boolean isMultipleChoice() {
        return multipleChoice;
    }

    @Override
    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.id = id;
        builder.key = key;
        builder.title = title;
        // The builder receives the same list object, not a copy, so a change made to that list
        // also shows in this question.
        builder.choices = choices;
        builder.multipleChoice = multipleChoice;
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ContentPageQuestion)) {
            return false;
        }
        ContentPageQuestion that = (ContentPageQuestion) o;
        // Only title goes through Objects.equals, because it is the one value the builder lets be
        // null.
        return id.equals(that.getId()) && key.equals(that.getKey()) && Objects.equals(title, that.getTitle())
                && choices.equals(that.getChoices()) && multipleChoice == that.isMultipleChoice();
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, key, title, choices, multipleChoice);
    }

    @Override
    public String toString() {
        return "ContentPageQuestion{id=" + id + ", key=" + key + ", title=" + title + ", choices=" + choices
                + ", multipleChoice=" + multipleChoice + "}";
    }

    /**
     * Adds nothing of its own; build is inherited and final, so this Builder runs the same checks.
     */
    public static final class Builder extends ContentPageQuestion.Builder {
    }
}

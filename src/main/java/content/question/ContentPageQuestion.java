/*
 * Declares the question page's accessors and a mutable Builder whose build checks the required
 * values and then makes a ContentPageQuestionData. Title is the only property that build lets stay
 * null.
 */
package content.question;

import app.content5.ContentPage;

import java.util.List;

/**
 * A question page of a ZenteTor: a title and its choices, one or several of which may be
 * selected. ContentPageQuestionData holds the values.
 */
public abstract class ContentPageQuestion extends ContentPage implements Question {
    public abstract String getTitle();

    public abstract List<QuestionChoice> getChoices();

    public abstract boolean isMultipleChoice();

    public abstract ContentPageQuestionData.Builder toBuilder();

    public static class Builder {
        public String id;
        public String key;
        public String title;
        public List<QuestionChoice> choices;
        public Boolean multipleChoice;

        public final ContentPageQuestionData build() {
            // Names of missing properties are appended in a fixed order; with id and choices null,
            // the message reads "Missing required properties: id choices".
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (key == null) {
                missing += " key";
            }
            if (choices == null) {
                missing += " choices";
            }
            if (multipleChoice == null) {
                missing += " multipleChoice";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // multipleChoice is unboxed here, and the check above keeps that unboxing from
            // failing.
            return new ContentPageQuestionData(id, key, title, choices, multipleChoice);
        }
    }
}

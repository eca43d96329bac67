package app.challenge5;

import content.question.QuestionChoiceBase;

/** A list entry showing a question (MappingFunction 24). */
public final class QuestionEntry {
    public final QuestionChoiceBase question;

    public QuestionEntry(QuestionChoiceBase question) {
        this.question = question;
    }
}

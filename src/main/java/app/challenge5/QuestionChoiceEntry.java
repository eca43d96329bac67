package app.challenge5;

import content.question.QuestionChoice;

/** A list entry showing one choice of a question (MappingFunction 23). */
public final class QuestionChoiceEntry {
    public final QuestionChoice choice;

    public QuestionChoiceEntry(QuestionChoice choice) {
        this.choice = choice;
    }
}

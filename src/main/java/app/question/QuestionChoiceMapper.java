package app.question;

import text.TextFormatter;

/**
 * Maps a question's choices from their json: the choice texts are resolved by textResolver
 * (app.habit.background.SwitchFunction 7 builds each QuestionChoice with it). app.dailycheck.ModuleFactory
 * (case 2) hands it to QuestionLoader.
 */
public final class QuestionChoiceMapper {
    public final TextFormatter textResolver;

    public QuestionChoiceMapper(TextFormatter textResolver) {
        this.textResolver = textResolver;
    }
}

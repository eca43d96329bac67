package app.question;

import text.TextFormatter;

/** One of the question loader's collaborators, which app.dailycheck.ModuleFactory (case 2) hands to QuestionLoader; app.congrat.scenes.ComponentProvider (case 2) builds it with the text formatter it keeps. No line of the program calls a member of it yet. */
public final class QuestionMapper {

    public final TextFormatter textFormatter;

    public QuestionMapper(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
    }
}

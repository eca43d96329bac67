package app.question;

/** One of the question loader's collaborators, which app.dailycheck.ModuleFactory (case 2) hands to QuestionLoader; no line of the program calls a member of it yet. */
public final class QuestionChoiceMapper {
}

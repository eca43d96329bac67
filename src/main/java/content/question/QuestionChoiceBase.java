package content.question;

/**
 * A type that co.sylavik.app.deeplink.handler.StringMatchPredicate uses; no line of the program calls a member of it yet.
 */
public class QuestionChoiceBase {
}

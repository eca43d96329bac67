package app.journal;

/**
 * One pill choice of a pill button question.
 */
public interface JournalPillChoiceModel {
}

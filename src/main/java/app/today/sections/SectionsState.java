package app.today.sections;

/**
 * The Today sections state the Today presenter is handed (a new one from PlainObjectProvider);
 * the presenter only checks that it is there.
 */
public final class SectionsState {
}

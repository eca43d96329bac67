package app.todayplan.db;

/**
 * Something the today plan tells apart by its uid, such as a skill level or a custom card.
 */
public interface Identifiable {
    String getUid();
}

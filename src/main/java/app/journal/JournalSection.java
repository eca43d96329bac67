package app.journal;

/** A journal item that is a section of the day list (PredicateFilter 12 picks these out). */
public interface JournalSection extends JournalItem {
}

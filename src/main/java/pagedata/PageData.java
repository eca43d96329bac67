package pagedata;

/** A page's loaded data; PredicateFilter 13 keeps the pages that have any. No member of it is called yet. */
public interface PageData {
}

package tabsdata;

/**
 * A type that app.factories.SecondaryServiceFactory uses; no line of the program calls a member of it yet.
 */
public class TabContentRepository {
}

package content;

/**
 * The content index the content presenter is made with (app.factories.ServiceFactory2, case 23);
 * no line of the program calls a member of it yet.
 */
public class ContentIndex {
}

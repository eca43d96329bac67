package content;

/**
 * The stored content the content repository is made with (app.factories.ServiceFactory2, case 21);
 * no line of the program calls a member of it yet.
 */
public class ContentStorage {
}

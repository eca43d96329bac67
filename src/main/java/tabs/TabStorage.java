package tabs;

/**
 * The stored tabs the tabs repository is made with (app.factories.ServiceFactory2, case 27); no
 * line of the program calls a member of it yet.
 */
public class TabStorage {
}

package interactors;

/**
 * The home screen's interactor the home presenter is made with (app.factories.ServiceFactory2,
 * case 5); no line of the program calls a member of it yet.
 */
public class HomeInteractor {
}

package tutorial;

/**
 * The stored tutorial state the home tutorial step manager is made with
 * (app.factories.ServiceFactory2, case 6); no line of the program calls a member of it yet.
 */
public class TutorialStateStorage {
}

package circles;

/**
 * The stored circles the circle repository is made with (app.factories.ServiceFactory2, case 16);
 * no line of the program calls a member of it yet.
 */
public class CircleStorage {
}

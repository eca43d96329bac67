package letters;

/**
 * The stored letters the letter repository is made with (app.factories.ServiceFactory2, case 12);
 * no line of the program calls a member of it yet.
 */
public class LetterStorage {
}

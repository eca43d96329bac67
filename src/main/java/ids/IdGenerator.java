package ids;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class IdGenerator {

    public IdGenerator() {
    }
}


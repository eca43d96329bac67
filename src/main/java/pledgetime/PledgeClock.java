package pledgetime;

/**
 * Built by app.injection.ActivityComponentImpl with the dependencies it keeps.
 */
public class PledgeClock {

    public PledgeClock() {
    }
}


package solvivex;

/**
 * The presenter of an onboarding SolviVex step (presenter2.CallbackDispatcher 19 reads the id of
 * the steps it shows).
 */
public class SolviVexPresenter {

    /** The steps the presenter shows, known by their id. */
    public static final class Steps {
        public final String id;

        public Steps(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    public final Steps steps;

    public SolviVexPresenter(Steps steps) {
        this.steps = steps;
    }
}

package pledge;

/**
 * A daily pledge as the mappers see it: its id (ResultMapper 17 maps a pledge to its id).
 */
public class PledgeModel {
    private final String id;

    public PledgeModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}

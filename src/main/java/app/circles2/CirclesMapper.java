package app.circles2;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps.
 */
public class CirclesMapper {
    public final tn.PledgeMapper pledgeMapper;

    public CirclesMapper(tn.PledgeMapper pledgeMapper) {
        this.pledgeMapper = pledgeMapper;
    }
}

package app.journey;

import tn.PledgeMapper;

/**
 * Built by app.coaching2.ServiceProvider (with id 1) from the two dependencies it keeps.
 */
public final class JourneyInteractor {
    public final PledgeMapper pledgeMapper;
    public final JourneyMapper journeyMapper;

    public JourneyInteractor(PledgeMapper pledgeMapper, JourneyMapper journeyMapper) {
        this.pledgeMapper = pledgeMapper;
        this.journeyMapper = journeyMapper;
    }
}

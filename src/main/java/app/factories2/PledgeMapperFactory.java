package app.factories2;

import tn.PledgeMapper;

/**
 * Builds a new PledgeMapper on every get() (the mapper the circle feed presenter is built with).
 */
public final class PledgeMapperFactory implements pd0.d_2<PledgeMapper> {
    @Override
    public PledgeMapper get() {
        return new PledgeMapper();
    }
}

package app.factories2;

import tn.PledgeMapper;

/**
 * Builds a new PledgeMapper on every get() (the mapper the circle feed presenter is built with).
 */
public final class PledgeMapperFactory implements dagger.internal.Provider<PledgeMapper> {
    @Override
    public PledgeMapper get() {
        return new PledgeMapper();
    }
}

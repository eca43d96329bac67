package config;

import javax.inject.Inject;

/**
 * The circle feed's source of a circle's members (CircleFeedPresenter.configRepository): the
 * presenter loads through {@link #source}, cached first, and the continuation it chains
 * (ActionDispatcher 18) falls back to the remote load.
 */
public final class CircleConfigRepository {
    public final CircleConfigSource source;

    @Inject
    public CircleConfigRepository(CircleConfigSource source) {
        this.source = source;
    }
}

package app.circle;

import app.circle2.CircleConfig;

/**
 * A circle the user joined, paired with that circle's config (the first config that matches the
 * membership).
 */
public final class OwnedCircle {
    public final ContentOwnerHolder membership;
    public final CircleConfig config;

    public OwnedCircle(ContentOwnerHolder membership, CircleConfig config) {
        this.membership = membership;
        this.config = config;
    }
}

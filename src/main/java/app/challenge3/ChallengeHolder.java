/*
 * Immutable wrapper that carries one ShareLookup model, set once in the constructor.
 */
package app.challenge3;

import app.challenge.share.ShareLookup;

public final class ChallengeHolder {

    public final ShareLookup model;

    public ChallengeHolder(ShareLookup model) {
        this.model = model;
    }
}

/*
 * Reports that there is no pending pledge: findPendingPledge always returns an empty Optional.
 */
package app.dailycheck;

import java.util.Optional;

import app.dailycheck2.PendingPledgeProvider;

public final class EmptyOptionalSupplier implements PendingPledgeProvider {
    @Override
    public final Optional findPendingPledge() {
        return Optional.empty();
    }
}

/*
 * Declares one lookup that returns a raw Optional for a pending pledge.
 */
package app.dailycheck2;

import java.util.Optional;

public interface PendingPledgeProvider {
   Optional findPendingPledge();
}

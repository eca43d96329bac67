/*
 * Decides whether a pending notification is eligible for a triggered event by running the
 * notification's exclusion-condition rule through the RuleEngine. The repository and scheduler are
 * only stored and exposed as public fields. A notification without a rule id gives false. Any
 * failure while evaluating the rule is logged and also gives false instead of reaching the caller.
 */
package co.sylavik.shared.notification.manager;

import app.result.Attempt;
import app.result.Failure;
import app.result.Success;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.PendingNotification;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.ruleengine.RuleEngine;
import co.sylavik.shared.ruleengine.TriggeredEvent;

import java.util.Optional;

import app.repository.ValueStore;

public final class PendingNotificationManager {
    public final RuleEngine         ruleEngine;
    public final ValueStore pendingRepository;
    public final OperationScheduler operationQueue;

    public PendingNotificationManager(RuleEngine ruleEngine, ValueStore pendingRepository, OperationScheduler operationQueue) {
        this.ruleEngine = ruleEngine;
        this.pendingRepository = pendingRepository;
        this.operationQueue = operationQueue;
    }

    public final boolean isEligible(PendingNotification notification, TriggeredEvent triggeredEvent) {
        final Optional<String> ruleId = notification.exclusionCondition;

        if (!ruleId.isPresent()) {
            return false;
        }

        try {
            final String ruleIdIntern = ruleId.get();
            // On Success, getOrThrow yields the rule's boolean. On Failure, recover throws
            // PendingNotificationManagerException, which the outer catch turns into a logged
            // false.
            Attempt<Boolean> attempt;
            try {
                attempt = new Success<>(ruleEngine.evaluateEvent(ruleIdIntern, triggeredEvent));
            } catch (Throwable e) {
                attempt = new Failure<>(e);
            }
            return attempt
                    .recover((ignored) -> {
                        throw new PendingNotificationManagerException();
                    })
                    .getOrThrow();
        } catch (Exception e) {
            // On the recover path the logged exception is built with the no-argument constructor,
            // so its message is null.
            Ln.wtf("PendingNotificationManager", e, e.getMessage());
            return false;
        }
    }

    public static class PendingNotificationManagerException extends RuntimeException {
        public PendingNotificationManagerException() {
        }

        public PendingNotificationManagerException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}

/*
 * Handles push messages on topics that announce a remote configuration change by queuing a forced
 * remote config fetch, but only once onboardingState is true. The topic must match
 * TopicType.TOPIC_PATTERN, and its name after the prefix must equal an enum constant's name
 * exactly. Only the two RC_UPDATED types are claimed; every other topic returns false.
 */
package app.fcm;

import app.storage.BooleanPreference;
import co.sylavik.shared.Ln;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.RemoteConfigForceFetchOperation;
import topics.TopicType;

import java.util.Map;
import java.util.Optional;

/**
 * Message Handler for topics that announce a Remote Config update
 */
public final class ForceRcRefreshFcmMessageHandler implements FcmMessageHandler {
    public final OperationScheduler operationQueue;
    public final BooleanPreference onboardingState;

    public ForceRcRefreshFcmMessageHandler(OperationScheduler operationQueue, BooleanPreference onboardingState) {
        this.operationQueue = operationQueue;
        this.onboardingState = onboardingState;
    }

    @Override
    public final boolean handle(String topic, Map<String, String> data) {
        Optional<TopicType> maybeTopicType;
        // The labeled block assigns maybeTopicType exactly once. Breaking out on the first
        // matching constant skips the empty assignment, while a pattern mismatch or a loop with no
        // match falls through to it.
        topicLookup:
        {
            if (TopicType.TOPIC_PATTERN.matcher(topic).matches()) {
                String topicName = topic.substring(TopicType.PREFIX_LENGTH);
                for (TopicType type : TopicType.values()) {
                    if (topicName.equals(type.name())) {
                        maybeTopicType = Optional.of(type);
                        break topicLookup;
                    }
                }
            }
            maybeTopicType = Optional.empty();
        }
        if (!maybeTopicType.isPresent()) {
            return false;
        }

        TopicType topicType = maybeTopicType.get();
        if (topicType != TopicType.RC_UPDATED_ANDROID && topicType != TopicType.RC_UPDATED_IOS) {
            return false;
        }
        // Both branches return true, so the message counts as handled even when the fetch is
        // skipped before onboarding completes.
        if (onboardingState.getValue()) {
            operationQueue.enqueue(new RemoteConfigForceFetchOperation());
        } else {
            Ln.i("ForceRcRefreshFcmMessageHandler", "Onboarding wasn't completed yet, ignoring Remote Config update.");
        }
        return true;
    }
}

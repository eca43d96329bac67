/*
 * Brings the stored set of messaging topic subscriptions into line with the circles the user owns.
 * It collects the owner id of each owned circle and compares that set with the "topics" string set
 * in preferences. It then unsubscribes stale topics and subscribes new ones, and runs a
 * ComputeTask with all three sets once every subscription task has finished. The returned task
 * yields GarviDexModel.INSTANCE, and errors are handed to a MultiCallback.
 */
package app.wiring;

import co.sylavik.shared.Ln;

import app.callbacks.MultiCallback;
import app.callbacks3.ComputeTask;
import app.circle.ContentOwnerHolder;
import app.circles.JoinedCirclesStorage;
import app.functional.GarviDexModel;
import app.task.Task2;
import onboarding2.OnboardingPrefs;
import topics.TopicManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class TopicSubscriptionUpdater {

    private static final String TAG = "UpdateTopicSubscriptionsForCirclesUseCase";

    public final JoinedCirclesStorage circleRepository;
    public final TopicManager fcmTopics;
    public final OnboardingPrefs preferences;

    public TopicSubscriptionUpdater(JoinedCirclesStorage circleRepository,
                                    TopicManager topicManager,
                                    OnboardingPrefs preferences) {
            this.circleRepository = circleRepository;
            this.fcmTopics = topicManager;
            this.preferences = preferences;
    }

    public Task2<GarviDexModel> updateTopics() {
        Set<String> owningCircleIds = new HashSet<>();
        // A circle without an owner id is skipped even when isOwner is true; for owned circles,
        // the owner id itself is used as the topic name.
        for (ContentOwnerHolder circle : circleRepository.getCircles()) {
            final Optional<String> ownerId = circle.getOwnerId();
            if (!ownerId.isPresent()) {
                continue;
            }
            if (circle.isOwner()) {
                owningCircleIds.add(ownerId.get());
            }
        }

        // With no stored "topics" set the default is empty, so on the first run every owned id is
        // subscribed and nothing is unsubscribed.
        final Set<String> registeredSubscriptions = this.preferences.store.getStringSet("topics", Collections.emptySet());
        // These two set differences ensure that topics in both sets are left alone; for example,
        // stored {a, b} and owned {b, c} give unsubscribe {a} and subscribe {c}.
        final Set<String> topicUnsubscribe = new HashSet<>(registeredSubscriptions);
        topicUnsubscribe.removeAll(owningCircleIds);
        final Set<String> topicSubscribe = new HashSet<>(owningCircleIds);
        topicSubscribe.removeAll(registeredSubscriptions);

        // The capacity is the exact number of subscribe and unsubscribe tasks added below.
        final List results = new ArrayList<>(topicUnsubscribe.size() + topicSubscribe.size());

        for (final String s: topicUnsubscribe) {
            Ln.i(TAG, "Unsubscribe from FCM topic: %s", s);
            results.add(this.fcmTopics.unsubscribe(s).toTask());
        }
        for (final String s: topicSubscribe) {
            Ln.i(TAG, "Subscribing to FCM topic: %s", s);
            results.add(this.fcmTopics.subscribe(s).toTask());
        }
        // The ComputeTask receives the subscribe, unsubscribe and owned sets, and it is only
        // invoked inside the map below, after all the subscription tasks have completed.
        final ComputeTask onTopicsUpdated = new ComputeTask(this, topicSubscribe, topicUnsubscribe, owningCircleIds, 1);
        final Task2<GarviDexModel> unsubscribeTask = Task2.whenAll(results).toTask().map(done -> {
            onTopicsUpdated.accept(GarviDexModel.INSTANCE);
            return GarviDexModel.INSTANCE;
        });
        // The MultiCallback is attached to the mapped task, so it sees failures from the
        // subscription tasks as well as from the ComputeTask step.
        return unsubscribeTask.onError((app.functional.Callback) new MultiCallback(22));
    }

}

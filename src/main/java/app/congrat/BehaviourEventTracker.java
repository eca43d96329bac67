/*
 * Acts as an analytics tracker that feeds tracked events into work on a task queue instead of
 * sending them anywhere. Each track call wraps the name, parameters and timestamp in a
 * TriggeredEvent. It then adds an OnboardingContinuation to the queue, passing it the tracker
 * itself along with that event. The interaction, campaign, hint, feature, notification, executor
 * and asset collaborators are held in public final fields, so the continuation, which receives
 * this tracker, can reach them. flush and identify do nothing, and the tracker reports itself as
 * asynchronous and not interested in dev events.
 */
package app.congrat;

import app.analytics.AnalyticsEvent;
import app.analytics.UserTraitsBuilder;
import co.sylavik.shared.Hints;
import co.sylavik.shared.Ln;
import co.sylavik.shared.config.Feature;
import co.sylavik.shared.feature.mirivex.MiriVexHandler;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.ruleengine.TriggeredEvent;
import co.sylavik.shared.ruleengine.manager.CampaignManager;
import co.sylavik.shared.ruleengine.manager.InteractionManager;
import app.onboarding2.OnboardingContinuation;
import app.rules2.CampaignObjectProvider;
import app.rules2.InteractionObjectProvider;
import app.task.CancellationTokenSource;
import app.task.TaskQueue;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class BehaviourEventTracker implements AnalyticsEvent.Tracker {

    public final InteractionObjectProvider sink;
    public final CampaignObjectProvider dispatcher;
    public final InteractionManager interactionManager;
    public final CampaignManager campaignManager;
    public final Hints hints;
    public final Feature feature;
    public final PendingNotificationManager pendingNotifications;
    public final Executor executor;
    /**
     * Every tracked event is added to this one queue, which is created with the tracker and never
     * replaced.
     */
    public final TaskQueue queue = new TaskQueue();
    /**
     * Not final, unlike the other fields, so it can be swapped for a new token source after
     * construction.
     */
    public CancellationTokenSource pendingQueue = new CancellationTokenSource();
    public final MiriVexHandler floatingAssets;

    public BehaviourEventTracker(InteractionObjectProvider sink,
                                 CampaignObjectProvider dispatcher,
                                 InteractionManager interactionManager,
                                 CampaignManager campaignManager,
                                 Hints hints,
                                 Feature feature,
                                 PendingNotificationManager pendingNotifications,
                                 ExecutorService executorService,
                                 MiriVexHandler floatingAssets) {
        this.sink = sink;
        this.dispatcher = dispatcher;
        this.interactionManager = interactionManager;
        this.campaignManager = campaignManager;
        this.hints = hints;
        this.feature = feature;
        this.pendingNotifications = pendingNotifications;
        // The ExecutorService is stored only through the plain Executor interface, so only execute
        // is reachable through this field.
        this.executor = executorService;
        this.floatingAssets = floatingAssets;
    }

    @Override
    public final boolean canHandleDevEvents() {
        // Returning false tells the analytics pipeline not to route dev-only events here.
        return false;
    }

    @Override
    public final boolean isSynchronous() {
        // False because track only queues work and returns before the event is handled.
        return false;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void identify() {
    }

    @Override
    public final String toString() {
        // Returns the same name used as the log tag in track.
        return "BehaviourManager";
    }

    @Override
    public final void track(String eventName, AnalyticsEvent.EventParams properties, String propertiesFilename, UserTraitsBuilder.TraitsCollector traitsCollector, long analyticsEventTimestamp) {
        Ln.d("BehaviourManager", "track() called with: eventName = [" + eventName + "], properties = [" + properties + "]");
        TriggeredEvent event = TriggeredEvent.create(eventName, properties, analyticsEventTimestamp);
        // The continuation gets code 13, this tracker and the event, so the event is handled later
        // through the queue rather than during this call.
        queue.add(new OnboardingContinuation(13, this, event));
    }
}

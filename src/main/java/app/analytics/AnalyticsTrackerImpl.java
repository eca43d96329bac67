/*
 * Turns each tracker call into an AnalyticsEvent: a method builds an EventParams with fixed keys
 * such as Id, Name, Type, Screen, Source and Value from its arguments, leaves out optional keys
 * when their value is null or fails a b2_2 check, and passes the event name and params to
 * AnalyticsEvent.track, mostly with true as the flag. A few methods also use state: eventCounter
 * supplies counts and last timestamps for App Open, foreground, background and habit-complete
 * events, and user storage records the last journey or training started. appOpenId ties the open,
 * foreground and background events of one tracker instance together.
 */
package app.analytics;

import androidx.compose.ui.platform.b2_2;

import app.dates.DayCounter;
import app.counters.EventCounterStorage;
import app.lifecycle.AppStateMonitor;
import com.android.installreferrer.api.ReferrerDetails;
import app.repository.AppComponent;
import app.dailycheck.OneDayProvider;
import app.storage.Storage;
import app.storage.UserStorage;
import app.subscription.CancelReason;
import app.task.Task2;
import app.time.Clock;
import app.time.Clock2;
import app.inappmessage.UseCaseTask;
import app.ui.today.DispatchConsumer;
import app.ui.today.MultiActionConsumer;

import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.FeatureType;
import co.sylavik.shared.data.source.remote.model.functionapi.UpsellPurchaseJson;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import co.sylavik.shared.util.Lazy;

import app.editorial3.EditorialCardItem;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

public final class AnalyticsTrackerImpl implements AnalyticsTracker {
    /**
     * User storage whose store receives the journey-start keys in trackJourneyEvent;
     * trackTrainingEvent writes through AnalyticsEvent.userStorage instead.
     */
    public final UserStorage preferences;
    /**
     * Resolved with get only when a journey event concerns a challenge, so other journeys never
     * touch the provider.
     */
    public final Lazy<ChallengePictureProvider> challengePictureProvider;
    /**
     * Consulted only for foreground events after the first open; while it reports active, the
     * five-minute throttle is bypassed.
     */
    public final AppStateMonitor appStateMonitor;

    /**
     * Starts true and is flipped by getAndSet in trackAppOpen, so exactly one call per instance
     * reports App Open even if calls race.
     */
    public final AtomicBoolean firstAppOpen = new AtomicBoolean(true);
    /**
     * Source of the stored counts and last timestamps behind App Open, the foreground throttle,
     * Home Editorial Shown and the habit-complete count.
     */
    public final EventCounterStorage eventCounter;
    public final AppComponent sessionStore;
    /**
     * Random per tracker instance and sent as AppOpenId on App Open, On App Foreground and On App
     * Background, so those events can be joined per instance.
     */
    public final String appOpenId;
    /**
     * Supplies now for the day gap, the foreground throttle and the editorial window; journey and
     * training start dates come from Clock2.currentDateTime instead.
     */
    public final Clock clock;
    /** The skill tracks the Today list was last built with; empty until the first load. */
    public volatile List<String> dravoVioIds = Collections.emptyList();

	public AnalyticsTrackerImpl(UserStorage preferences, AppComponent appComponent, EventCounterStorage eventCounter, Clock clock, OneDayProvider challengePictureProvider, AppStateMonitor appStateMonitor) {
        this.preferences = preferences;
        this.sessionStore = appComponent;
        this.appOpenId = UUID.randomUUID().toString();
        this.eventCounter = eventCounter;
        this.clock = clock;
        this.challengePictureProvider = challengePictureProvider;
        this.appStateMonitor = appStateMonitor;
    }

	/**
	 * Reported as a Purchase Initiated event with the fixed Type showSphereSubscribeDialog; with
	 * planId and tabOrigin null, Id and Source are left out.
	 */
	@Override
	public void trackSphereSubscribe(String screen, String action) {
		trackPurchaseInitiated(
				screen,
				action,
				"showSphereSubscribeDialog",
				null,
				null
		);
	}

	@Override
	public void trackEditorialCardClicked(EditorialCardItem card) {
		// A null cardId becomes an empty Optional, so the last consumer in trackEditorialCard has
		// nothing to add.
		Optional<String> tracker = Optional.ofNullable(card.cardId);
		String deeplink = card.deeplink;
		// Cards whose deeplink passes b2_2.t0 are tracked right away with type deeplink; any other
		// card goes, with this tracker and the card id, to a UseCaseTask run through
		// Task2.callInBackground.
		if (b2_2.t0(deeplink)) {
			trackEditorialCard("deeplink", deeplink, Optional.empty(), Optional.empty(), tracker);
		} else {
			Task2.callInBackground(new UseCaseTask(1, this, card, tracker));
		}
	}

	/**
	 * Static, so it needs no tracker instance; Type and Value are always set, and each present
	 * Optional adds its entries through its consumer before the event is sent with true.
	 */
	public static void trackEditorialCard(String type, String value, Optional<String> dispatch, Optional<String> multiAction, Optional<String> androidDispatch) {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Type", type, "Value", value);
		dispatch.ifPresent(new DispatchConsumer(eventParams, 3));
		multiAction.ifPresent(new MultiActionConsumer(eventParams, 3));
		androidDispatch.ifPresent(new app.android.DispatchConsumer(eventParams, 6));
		AnalyticsEvent.track("Editorial Card Clicked", eventParams, true);
	}

    @Override
    public void trackAppOpen(boolean coldStart) {
        // The parameter only picks the Source value: true gives Notification, false gives Direct.
        String source = coldStart ? "Notification" : "Direct";
        boolean firstEverOpen = firstAppOpen.getAndSet(false);
        if (firstEverOpen) {
            // Only the first call per instance gets here; a null last occurrence gives
            // DaysSinceLastOccurrence -1 in place of a day count.
            DateTime lastAppOpen = eventCounter.getLastOccurrence("App Open");
            int daysSinceLastAppOpen = lastAppOpen == null ? -1 : DayCounter.daysBetween(lastAppOpen, clock.now()).days;

            // Count is the stored App Open count plus one, so it includes this open; with 4 stored
            // it sends 5.
            AnalyticsEvent.track("App Open", new AnalyticsEvent.EventParams(
                    "Source", source,
                    "Count", eventCounter.getCount("App Open") + 1,
                    "DaysSinceLastOccurrence", daysSinceLastAppOpen,
                    "AppOpenId", appOpenId
            ), true);
        } else {
            // Unless the monitor is active, skip the foreground event when a background
            // or foreground event was tracked within the last five minutes
            boolean acceptableInterval = true;
            if (!appStateMonitor.isActive()) {
                long timestamp = clock.now().getMillis();
                EventCounterStorage eventCounterStorage = eventCounter;
                long lastBackgroundTrigger = eventCounterStorage.getLastTimestamp("On App Background");
                long lastForegroundTrigger = eventCounterStorage.getLastTimestamp("On App Foreground");

                // Example: at 1,000,000 ms with the last background at 800,000, the gap is
                // 200,000, not over 300,000, so no foreground event is sent; both gaps must exceed
                // 300,000.
                acceptableInterval = (timestamp - lastBackgroundTrigger) > 300000L
                        && (timestamp - lastForegroundTrigger) > 300000L;
            }

            if (acceptableInterval) {
                AnalyticsEvent.track("On App Foreground", new AnalyticsEvent.EventParams(
                        "Source", source,
                        "AppOpenId", appOpenId
                ), true);
            }
        }
    }

    @Override
    public void trackAdShowFailed(String message) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        eventParams.put("Value", message);
        AnalyticsEvent.track("Ad Show Failed", eventParams, true);
    }

    @Override
    public void trackSubscriptionCanceled(String planId, CancelReason reason, String screen) {
        // reason must be non-null because its value is read into the Action text after the
        // Downgrade reason: prefix; Id is added only for a non-null planId.
        final AnalyticsEvent.EventParams params = new AnalyticsEvent.EventParams(
                "Source", screen, "Action", "Downgrade reason: " + reason.value);
        if (planId != null) {
            params.put("Id", planId);
        }
        AnalyticsEvent.track("Subscription Canceled", params, true);
    }

    @Override
    public void trackInterstitialDropped(String uid) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        // Id is added only when b2_2.t0(uid) returns true; the event is sent either way.
        if (b2_2.t0(uid)) {
            eventParams.put("Id", uid);
        }
        AnalyticsEvent.track("Interstitial Dropped", eventParams, true);
    }

    @Override
    public void trackInterstitialDeferred(String uid) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        // Same Id rule as trackInterstitialDropped.
        if (b2_2.t0(uid)) {
            eventParams.put("Id", uid);
        }
        AnalyticsEvent.track("Interstitial Deferred", eventParams, true);
    }

    @Override
    public void trackGiftPremiumActivated(long expirationDate) {
        AnalyticsEvent.track(
                "Gift Premium Activated",
                new AnalyticsEvent.EventParams("Value", expirationDate),
                true);
    }

    @Override
    public void trackJourneyEvent(Dravovio dravovio, boolean start, boolean nameEqual, Optional<String> circleId, Optional<String> screen) {
        // The picture is looked up only for challenges; other dravovios keep null and never send
        // ChallengePicture.
        String challengePicture = null;
        if (dravovio.isChallenge()) {
            ChallengePictureProvider picturesLab = challengePictureProvider.get();
            challengePicture = picturesLab.getPictureUrl(dravovio.getUid());
        }

        boolean isSolneZo = circleId.isPresent();
        String challengeType;
        // isJourney wins over a present circleId, so a journey inside a circle is still typed
        // Journey; only non-journeys with a circle become Live Challenge.
        if (dravovio.isJourney()) {
            challengeType = "Journey";
        } else if (isSolneZo) {
            challengeType = "Live Challenge";
        } else {
            challengeType = "Challenge";
        }

        // Starts also update stored state (the circle-journey flag, the last journey title and its
        // start date); completions write nothing.
        if (start) {
            final UserStorage userStorage = preferences;
            Storage storage = userStorage.store;
            // Once true, the flag is not rewritten here. While false, it is set to whether this
            // dravovio has the fixed uid.
            if (!storage.getBoolean("hasAlreadyStartedCircleJourney", false)) {
                storage.putBoolean(
                        "hasAlreadyStartedCircleJourney",
                        dravovio.getUid().equals("5tYIu6FIEY")
                );
            }
            // Overwritten on every start, so it holds the most recent journey title.
            storage.putString("lastJourneyStarted", dravovio.getTitle());
            userStorage.setDateTime("lastJourneyStartedDate", Clock2.currentDateTime());

            final AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams("Id", dravovio.getUid(), "Name", dravovio.getTitle(), "Type", challengeType);
            // ParentId and Source are set only for circle events; a screen given without a
            // circleId is dropped.
            if (isSolneZo) {
                param.put("ParentId", circleId.get());
                if (screen.isPresent()) {
                    param.put("Source", screen.get());
                }
            }

            if (challengePicture != null && dravovio.isChallenge()) {
                param.put("ChallengePicture", challengePicture);
                storage.putString("challengePicture", challengePicture);
            }
            // A true second boolean sends subsequent, false sends first.
            param.put("Value", nameEqual ? "subsequent" : "first");
            // A journey built from a blueprint (blueprintId set) is personalised.
            if (b2_2.t0((String) dravovio.get(Dravovio.blueprintIdColumn))) {
                param.put("IsPersonalised", Boolean.TRUE);
                param.put("TrackingId", b2_2.W(dravovio.get(Dravovio.trackingIdColumn)));
            }
            AnalyticsEvent.track("Journey Start", param, true);
        } else {
            // Completion carries only Id, Name and Type; picture, circle and personalisation
            // fields are sent only on starts.
            AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", dravovio.getUid(), "Name", dravovio.getTitle(), "Type", challengeType);
            AnalyticsEvent.track("Journey Complete", eventParams, true);
        }
    }

    @Override
    public void trackProductEvent(CardType planType) {
        // Same path as trackPlanEvent, with source, name and screen all null.
        AnalyticsEvent.trackPlan(planType, null, null, null);
    }

    @Override
    public void trackScreenViewed(Ritual ritual, String screenName, String screenClass) {
        // identify runs before every screen event; the screen name itself becomes the event name,
        // with the screen class under Screen.
        AnalyticsEvent.identify();
        AnalyticsEvent.EventParams mixpanelProps = new AnalyticsEvent.EventParams(
                "Screen", screenClass,
                "Type", ritual.getType().toString(),
                "Name", ritual.getName()
        );
        AnalyticsEvent.track(screenName, mixpanelProps, true);
    }

    @Override
    public void trackTaskCompleted(String screen, UserHabit userHabit, HabitEventType habitEventType, long startTimeMillis, Boolean fromNotification, Boolean fromMainList) {
        // Attaches the next habit-complete count, which is present only for events that map to
        // Habit Complete.
        AnalyticsEvent.trackHabitEvent(screen, userHabit, habitEventType, startTimeMillis, nextHabitCompleteCount(habitEventType), fromNotification, fromMainList);
    }

    @Override
    public void trackContentEvent(String screen, Boolean skipped, Ritual ritual, HabitEventType habitEventType) {
        AnalyticsEvent.trackRitualEvent(screen, skipped, ritual, habitEventType);
    }

    @Override
    public void trackTimedOfferRemoved() {
        trackSimpleEvent("Timed Offer Removed", true);
    }

    @Override
    public void trackInterstitialMenuShown(String uid) {
        AnalyticsEvent.track("Interstitial Bottom Menu Shown", new AnalyticsEvent.EventParams("Id", uid), true);
    }

    @Override
    public final void trackRitualAlarmEnabled() {
        AnalyticsEvent.identify();
        // The only method here using the one-argument track overload, so no params or flag are
        // passed.
        AnalyticsEvent.track("Ritual Alarm Enabled");
    }

    @Override
    public void trackAppBackground() {
        // trackAppOpen's throttle reads the last On App Background timestamp from eventCounter, so
        // background events affect later foreground ones.
        AnalyticsEvent.track("On App Background", new AnalyticsEvent.EventParams(
                "AppOpenId", appOpenId
        ), true);
    }

    @Override
    public void trackPlanEvent(CardType planType, String planSource, String planName, String screen) {
        AnalyticsEvent.trackPlan(planType, planSource, planName, screen);
    }

	/**
	 * Returns the habit completion count including this event, or empty for other event types.
	 */
	public Optional<Integer> nextHabitCompleteCount(HabitEventType habitEventType) {
		String eventName = AnalyticsEvent.EventNames.forHabitEvent(habitEventType);
		if ("Habit Complete".equals(eventName)) {
			// Example: with 9 completions counted, a completion event returns Optional.of(10); any
			// event type mapping to another name returns empty, so no count is attached.
			return Optional.of(eventCounter.getCount("Habit Complete") + 1);
		} else {
			return Optional.empty();
		}
	}

	@Override
    public void trackCongratsScene(Scene scene) {
        AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams(
                "Type", scene.getType()
        );
        // Type is always set; Id is added only when b2_2.t0 accepts the scene identifier.
        if (b2_2.t0(scene.getIdentifier())) {
            param.put("Id", scene.getIdentifier());
        }
        AnalyticsEvent.track("Congrat Scene Viewed", param, true);
    }

    @Override
    public void trackFlatCardClicked(String flatCardUid, String ref) {
        AnalyticsEvent.track("Flat Card Clicked", new AnalyticsEvent.EventParams(
                "Id", flatCardUid,
                "Value", ref
        ), true);
    }

	@Override
	public void trackHabitRemoved(Habit habit, String screen) {
		AnalyticsEvent.EventParams habitProps = new AnalyticsEvent.EventParams(
				"Screen", screen,
				"Id", habit.getUid(),
				"Name", habit.getName(),
				"Type", habit.isCustom() ? "CUSTOM" : "PREDEFINED"
		);
		AnalyticsEvent.track("Remove UserHabit", habitProps, true);
	}

	@Override
	public void trackSimpleEvent(String event, boolean includeInMixpanel) {
		AnalyticsEvent.track(event, AnalyticsEvent.EventParams.EMPTY, includeInMixpanel);
	}

	@Override
	public void trackScriptDropped(String id) {
		AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
		eventParams.put("Id", id);
		AnalyticsEvent.track("Script Dropped", eventParams, true);
	}

	@Override
	public void trackFlatCardRemoved(String flatCardId) {
		AnalyticsEvent.EventParams eventParams;
		String event = "Flat Card Removed";
		eventParams = new AnalyticsEvent.EventParams();
		// Id is added only when b2_2.v0 returns false for the id.
		if (!b2_2.v0(flatCardId)) {
			eventParams.put("Id", flatCardId);
		}
		AnalyticsEvent.track(event, eventParams, true);
	}

	@Override
    public void flush() {
        AnalyticsEvent.tracker.flush();
    }

    @Override
    public void trackFlatCardReceived(String flatCardUid) {
        AnalyticsEvent.EventParams eventParams;
        String event = "Flat Card Received";
        eventParams = new AnalyticsEvent.EventParams();
        if (!b2_2.v0(flatCardUid)) {
            eventParams.put("Id", flatCardUid);
        }
        if (!b2_2.v0("Rule Engine")) {
            eventParams.put("Source", "Rule Engine");
        }
        AnalyticsEvent.track(event, eventParams, true);
    }

    @Override
    public void trackRaw(String eventName, AnalyticsEvent.EventParams eventParams, String element, UserTraitsBuilder.TraitsCollector traitsCollector) {
        // Bypasses AnalyticsEvent.track and calls the tracker with the caller's screen and traits
        // collector, passing -1 where trackEventWithDuration passes a start time.
        AnalyticsEvent.tracker.track(eventName, eventParams, element, traitsCollector, -1L);
    }

    @Override
    public void trackHabitAdded(Habit habit, String screen) {
        String habitType = "PREDEFINED";
        if (habit.get(Habit.isTodoHabit)) {
            habitType = "TODO";
        } else if (habit.isCustom()) {
            habitType = "CUSTOM";
        }
        AnalyticsEvent.EventParams habitProps = new AnalyticsEvent.EventParams(
                "Screen", screen,
                "Id", habit.getUid(),
                "Name", habit.getName(),
                "Type", habitType
        );
        AnalyticsEvent.track("Add UserHabit", habitProps, true);
    }

    @Override
    public void identify() {
        AnalyticsEvent.identify();
    }

    @Override
    public void trackInstallReferrer(ReferrerDetails referrerDetails) {
        AnalyticsEvent.track("Install via Referrer", ReferrerParams.buildReferrerParams(referrerDetails), true);
    }

    @Override
    public void trackIdEvent(String id) {
        // The id is used as the event name.
        trackSimpleEvent(id, true);
    }

    @Override
    public void trackGiftPremiumDeactivated() {
        trackSimpleEvent("Gift Premium Deactivated", true);
    }

    @Override
    public void trackEventWithProperties(String eventName, AnalyticsEvent.EventParams eventParams) {
        AnalyticsEvent.track(eventName, eventParams, true);
    }

    @Override
    public void trackHomeTopImageClicked(String uid, String url) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams("Id", uid);
        // Id is always set; Value is added only when b2_2.t0 accepts the url.
        if (b2_2.t0(url)) eventParams.put("Value", url);
        AnalyticsEvent.track("Home Top Image Clicked", eventParams, true);
    }

    @Override
    public void trackInterstitialMenuItemClicked(String uid, String text) {
        AnalyticsEvent.track("Interstitial Bottom Menu Item Clicked", new AnalyticsEvent.EventParams(
                "Id", uid,
                "Value", text
        ), true);
    }

    @Override
    public void trackEventWithFlag(String eventName, AnalyticsEvent.EventParams eventParams, boolean forMixpanelOnly) {
        // The flag goes into the slot the other methods fill with true.
        AnalyticsEvent.track(eventName, eventParams, forMixpanelOnly);
    }

	@Override
	public void trackTrainingEvent(Training training, boolean start) {
		// The static storage may be null; then nothing is stored but the event is still sent.
		UserStorage userStorage = AnalyticsEvent.userStorage;
		if (userStorage != null) {
			String trainingSlug = training.getName();
			// Written for starts and completions alike, since this block doesn't check start.
			userStorage.store.putString("lastTrainingStarted", trainingSlug);
			AnalyticsEvent.userStorage.setDateTime("lastTrainingStartedDate", Clock2.currentDateTime());
		}
		// start true sends Training Start and false sends Training Complete, always with Screen
		// TrainingActivity.
		AnalyticsEvent.track(
				start ? "Training Start" : "Training Complete",
				new AnalyticsEvent.EventParams(
						"Screen", "TrainingActivity",
						"Id", training.getUid(),
						"Name", training.getName()
				),
				true);
	}

    @Override
    public void trackEventWithDuration(String trackName, AnalyticsEvent.EventParams eventParams, long startMillis) {
        // Goes to durationTracker rather than tracker, with no screen or traits collector.
        AnalyticsEvent.durationTracker.track(trackName, eventParams, null, null, startMillis);
    }

    @Override
    public void trackTimedOfferReceived(String uid) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        // Id is put without a check, unlike the interstitial methods.
        eventParams.put("Id", uid);
        AnalyticsEvent.track("Timed Offer Received", eventParams, true);
    }

    @Override
    public void trackInterstitialReceived(String uid) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        if (b2_2.t0(uid)) {
            eventParams.put("Id", uid);
        }
        if (b2_2.t0("Rule Engine")) {
            eventParams.put("Source", "Rule Engine");
        }
        AnalyticsEvent.track("Interstitial Received", eventParams, true);
    }

    @Override
    public void trackHomeEditorialShown(List<String> livePostIds) {
        long clockNow = clock.now().getMillis();
        long timestampLastAppOpenEvent = eventCounter.getLastTimestamp("App Open");

        // Example: App Open stored at 35,000 ms and now 50,000 gives 15,000, under 20,000, so a
        // non-empty list is sent; at 60,000 the gap is 25,000 and nothing is sent. livePostIds
        // must be non-null for isEmpty.
        boolean isAppOpenRecent = clockNow - timestampLastAppOpenEvent < 20000L;
        boolean hasEditorial = !livePostIds.isEmpty();
        if (hasEditorial && isAppOpenRecent) {
            // The ids travel as one string from the list's toString, not as separate values.
            AnalyticsEvent.track("Home Editorial Shown", new AnalyticsEvent.EventParams(
                    "EditorialIds", livePostIds.toString()
            ), true);
        }
    }

    @Override
    public void trackHabitCompleted(String screen, UserHabit userHabit, HabitEventType habitEventType, Boolean alarmScheduled) {
        // Same as trackTaskCompleted but with -1 as start time, null for fromNotification, and the
        // last argument in the fromMainList slot.
        AnalyticsEvent.trackHabitEvent(screen, userHabit, habitEventType, -1L, nextHabitCompleteCount(habitEventType), null, alarmScheduled);
    }

    @Override
    public void trackSurveyDropped(String id) {
        AnalyticsEvent.EventParams eventParams = new AnalyticsEvent.EventParams();
        eventParams.put("Id", id);
        AnalyticsEvent.track("Survey Dropped", eventParams, true);
    }

    @Override
    public void trackContentViewed(String id, Ritual ritual, HabitEventType habitEventType) {
        // Passes null where trackContentEvent passes the skipped status.
        AnalyticsEvent.trackRitualEvent(id, null, ritual, habitEventType);
    }

    @Override
    public void trackPurchaseInitiated(String screen, String feature, String usecase, String planId,
                                       String tabOrigin) {
        AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams(
                "Screen", screen,
                "Action", feature,
                "Type", usecase);

        if (planId != null) {
            param.put("Id", planId);
        }
        if (tabOrigin != null) {
            param.put("Source", tabOrigin);
        }

        AnalyticsEvent.track("Purchase Initiated", param, true);
    }

    @Override
    public void trackFeature(FeatureType feature, String action, String id, String screen) {
        // Type is feature.name(), the constant's declared name, and Screen is always set.
        AnalyticsEvent.EventParams param = new AnalyticsEvent.EventParams(
                "Type", feature.name(),
                "Screen", screen);
        // Action and Id are left out when null, as in trackPurchaseInitiated.
        if (action != null) {
            param.put("Action", action);
        }
        if (id != null) {
            param.put("Id", id);
        }
        AnalyticsEvent.track("Feature Shown", param, true);
    }

    @Override
    public void trackPurchaseSuccess(UpsellPurchaseJson backendSubscription, String onboarding) {
        // Keys and values alternate; the onboarding argument is the value paired with the last
        // key.
        AnalyticsEvent.track("Purchase Success", new AnalyticsEvent.EventParams(
                        b2_2.U("Currency"), backendSubscription.getCurrency(),
                        "Id", backendSubscription.getItemCode(),
                        b2_2.U("ItemId"), backendSubscription.getItemId(),
                        "Name", backendSubscription.getName(),
                        b2_2.U("Price"), backendSubscription.getPrice(),
                        "Reference", backendSubscription.getReference(),
                        b2_2.U("SubscriptionId"), backendSubscription.getSubscriptionId(),
                        "Type", backendSubscription.getType(),
                        b2_2.U("Source"), onboarding),
                true);
    }

    @Override
    public void setDravoVioIds(List<String> dravoVioIds) {
        // Replaces the whole list reference; the volatile field makes the new list visible to
        // other threads.
        this.dravoVioIds = dravoVioIds;
    }
}

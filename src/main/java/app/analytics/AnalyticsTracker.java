/*
 * Declares the app's analytics surface, with one method per tracked user action or lifecycle
 * moment, each taking the domain objects or ids that become event properties. AnalyticsTrackerImpl
 * implements it by building AnalyticsEvent.EventParams and handing them to AnalyticsEvent's static
 * track methods, so callers depend only on this contract. Besides event methods it exposes flush
 * and identify, which pass straight through to AnalyticsEvent, and setDravoVioIds, which stores a
 * list on the implementation instead of sending anything.
 */
package app.analytics;

import app.editorial3.EditorialCardItem;
import com.android.installreferrer.api.ReferrerDetails;
import app.subscription.CancelReason;

import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.HabitEventType;
import co.sylavik.shared.data.enums.CardType;
import co.sylavik.shared.data.enums.FeatureType;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.source.remote.model.functionapi.UpsellPurchaseJson;
import co.sylavik.shared.ruleengine.data.congrat.Scene;

import java.util.List;
import java.util.Optional;

public interface AnalyticsTracker {
	void trackTimedOfferReceived(String uid);

	void trackTimedOfferRemoved();

	void trackFlatCardClicked(String flatCardId, String flatCardValue);

	void trackFlatCardReceived(String flatCardId);

	void trackFlatCardRemoved(String flatCardId);

	/**
	 * The implementation passes the boolean unchanged as the last argument of
	 * AnalyticsEvent.track, with empty params; wrappers such as trackTimedOfferRemoved always pass
	 * true.
	 */
	void trackSimpleEvent(String eventName, boolean mixpanelEvent);

	/**
	 * Unlike most methods this goes to AnalyticsEvent.tracker directly, carrying the screen and
	 * traits collector the others don't pass, with -1 as the final argument.
	 */
	void trackRaw(String eventName, AnalyticsEvent.EventParams eventParams, String screen, UserTraitsBuilder.TraitsCollector traitsCollector);

	void trackScreenViewed(Ritual ritual, String screenName, String screenClass);

	/**
	 * startMillis is handed to AnalyticsEvent.durationTracker in the slot where trackRaw passes
	 * -1.
	 */
	void trackEventWithDuration(String trackName, AnalyticsEvent.EventParams eventParams, long startMillis);

	void trackCongratsScene(Scene scene);

	void trackHabitAdded(Habit habit, String screen);

	void trackHabitRemoved(Habit habit, String screen);

	void trackHabitCompleted(String habitId, UserHabit userHabit, HabitEventType habitEventType, Boolean shown);

	void trackContentViewed(String screen, Ritual ritual, HabitEventType habitEventType);

	void trackContentEvent(String screen, Boolean status, Ritual ritual, HabitEventType habitEventType);

	void trackTaskCompleted(String screen, UserHabit userHabit, HabitEventType habitEventType, long startTimeMillis, Boolean fromNotification, Boolean fromMainList);

	void trackRitualAlarmEnabled();

	/**
	 * The implementation sends App Open only on its first call and On App Foreground on later
	 * ones; true selects the Source value Notification, false Direct.
	 */
	void trackAppOpen(boolean isBoot);

	void trackAppBackground();

	/**
	 * Nothing is sent for an empty list, or when the stored last App Open is 20 seconds old or
	 * more.
	 */
	void trackHomeEditorialShown(List<String> livePostIds);

	void trackPlanEvent(CardType planType, String planSource, String planName, String screen);

	void trackProductEvent(CardType planType);

	/**
	 * A present circleId turns a non-journey into a Live Challenge and, for starts, adds ParentId
	 * and a Source taken from the last argument.
	 */
	void trackJourneyEvent(Dravovio dravovio, boolean first, boolean fromOnboarding, Optional<String> circleId, Optional<String> circleName);

	void trackInterstitialDropped(String uid);

	void trackInterstitialDeferred(String uid);

	void trackInterstitialReceived(String uid);

	void trackInstallReferrer(ReferrerDetails referrerDetails);

	void trackTrainingEvent(Training training, boolean first);

	/**
	 * The given string itself becomes the event name, sent with no properties.
	 */
	void trackIdEvent(String eventName);

	/**
	 * @param planId may be null
	 * @param tabOrigin may be null
	 */
	void trackPurchaseInitiated(String screen, String feature, String usecase, String planId, String tabOrigin);

	void trackPurchaseSuccess(UpsellPurchaseJson backendSubscription, String onboarding);

	void trackSubscriptionCanceled(String planId, CancelReason reason, String screen);

	void trackGiftPremiumActivated(long expirationDate);

	void trackGiftPremiumDeactivated();

	void trackEventWithProperties(String mixpanelPurchaseInitiated, AnalyticsEvent.EventParams params);

	void trackInterstitialMenuItemClicked(String uid, String text);

	void trackHomeTopImageClicked(String uid, String url);

	void trackAdShowFailed(String text);

	void trackEventWithFlag(String eventName, AnalyticsEvent.EventParams eventParams, boolean mixpanelOnly);

	void trackSurveyDropped(String uid);

	void trackScriptDropped(String uid);

	void trackInterstitialMenuShown(String uid);

	void flush();

	void identify();

	void trackSphereSubscribe(String screen, String subscribeSphere);

	void trackEditorialCardClicked(EditorialCardItem card);

	/** A feature shown on a screen (the today screen's alarm saving mode); action and id may be null. */
	void trackFeature(FeatureType feature, String action, String id, String screen);

	/** The skill tracks the Today list was last built with (TodayLoadTask 0). */
	void setDravoVioIds(List<String> dravoVioIds);
}

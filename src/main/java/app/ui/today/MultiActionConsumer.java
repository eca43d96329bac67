/*
 * A single Consumer type that covers many unrelated callbacks. The kind, fixed at construction,
 * selects how the stored payload and the accepted argument are cast and what is done with them.
 * Cases range from MainView navigation and onboarding deep-link handling to copying builder
 * fields, evicting caches and cleaning up repositories, and the default kind appends a string
 * entry to a payload list. Each kind must be paired with the right payload by the creator, because
 * a mismatch only shows up at accept time as a ClassCastException.
 */
package app.ui.today;

import co.sylavik.app.deeplink.MainDeeplinkIntent;
import co.sylavik.app.ui.screen.onboarding.OnBoardingActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.ruleengine.data.congrat.Screen;

import app.analytics.AnalyticsEvent;
import app.android.DispatchConsumer;
import app.android.SwitchPredicate;
import app.background2.DispatchCallable;
import app.campaign3.CampaignInstallReporter;
import app.congrats.CongratsPresenter;
import app.congrats.ShowScreenAction;
import app.dispatch4.MainView;
import app.habit.HabitModel;
import app.habit.flags.HabitFlags;
import app.home.RitualCongratView;
import app.operation.PredicateFilter;
import presenter.BasePresenter;
import app.repository.GoalRepository;
import app.repository.DravoVioRepository;
import app.dravovio.sync.UpdateRequester;
import app.task.Task2;
import browser.BrowserFallback;
import circlemodel.CircleDraft;
import circles2.CircleRepository;
import feed2.ItemInfo;
import livefeed.LiveFeed;
import md0.c_2;
import subscription.restore.SubscriptionState;
import today.plan.CustomCardNavigator;
import today.plan.PropertyExtractor;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

public final class MultiActionConsumer implements Consumer {
    public final int kind;
    public final Object payload;

    public MultiActionConsumer(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        // i2 starts at 1 and is read only by case 2, where it becomes the deferred-link validity
        // flag.
        int i2 = 1;
        switch (this.kind) {
            case 0:
                ItemInfo itemInfo = (ItemInfo) this.payload;
                MainView mainView = (MainView) obj;
                int i3 = TodayFragment.DEFAULT_VALUE;
                mainView.openItem(itemInfo.getContent());
                return;
            case 1:
                LiveFeed liveFeed = (LiveFeed) this.payload;
                MainView mainView2 = (MainView) obj;
                int i5 = TodayFragment.DEFAULT_VALUE;
                mainView2.showLiveFeed(liveFeed, Optional.empty());
                return;
            case 2:
                OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.payload;
                Uri uri = (Uri) obj;
                int i4 = OnBoardingActivity.DEFAULT_INDEX;
                onBoardingActivity.getClass();
                // A null URI, or one with no query parameters, is ignored and onboarding is left
                // untouched.
                if (uri != null && !uri.getQueryParameterNames().isEmpty()) {
                    MainDeeplinkIntent from = MainDeeplinkIntent.Companion.from(uri);
                    onBoardingActivity.readDeeplinkIntent(from);
                    CampaignInstallReporter campaignInstallReporter = onBoardingActivity.screenTracker;
                    LinkedHashMap queryMap = BrowserFallback.toQueryMap(uri);
                    campaignInstallReporter.getClass();
                    // The campaign report is handed to Task2.callInBackground with the URI's query
                    // map, before the validity check below and whatever its outcome.
                    Task2.callInBackground(new DispatchCallable(19, campaignInstallReporter, queryMap));
                    if (!from.isValidDeferred()) {
                        i2 = 0;
                    }
                    // For a valid deferred link, onboarding is refreshed with 3000 and a reason
                    // text, and then the provider's deep link is consumed; an invalid link is only
                    // logged.
                    if (i2 != 0) {
                        Ln.i("OnBoardingActivity", "Onboarding deferred DeepLink validated = [%s]. Loading the new onboarding...", uri);
                        onBoardingActivity.refreshOnboarding(3000, "Handle Deep Link Uri");
                        onBoardingActivity.deepLinkProvider.consumeDeepLink();
                        return;
                    }
                    Ln.i("OnBoardingActivity", "Deferred DeepLink  = [%s] will not load a new onboarding. Continue with standard app launch", uri);
                    return;
                }
                return;
            case 3:
                ((AnalyticsEvent.EventParams) this.payload).put("EventType", (String) obj);
                return;
            case 4:
                SubscriptionState.Builder builder = (SubscriptionState.Builder) this.payload;
                SubscriptionState subscriptionState = (SubscriptionState) obj;
                // Only the web state and web subscription are copied from the incoming state, and
                // every other builder field keeps its value.
                builder.webState = subscriptionState.webState;
                builder.webSubscription = subscriptionState.webSubscription;
                return;
            case 5:
                ((CircleRepository) this.payload).evictCircles((String) obj);
                return;
            case 6:
                CircleDraft.Builder draftBuilder = (CircleDraft.Builder) this.payload;
                String str4 = (String) obj;
                CircleDraft.Builder circleDraftBuilder = draftBuilder;
                circleDraftBuilder.getClass();
                // The id is wrapped with Optional.of, so a null string throws NullPointerException
                // here.
                circleDraftBuilder.circleId = Optional.of(str4);
                return;
            case 7:
                BasePresenter congratsPresenter = (CongratsPresenter) this.payload;
                Screen screen = (Screen) obj;
                congratsPresenter.getClass();
                // The screen is wrapped in a ShowScreenAction and handed to runOnView instead of
                // being shown directly.
                congratsPresenter.runOnView(new ShowScreenAction(screen));
                return;
            case 8:
                ((CustomCardNavigator) this.payload).advanceToNextCard((TodayPlanCustomCardJson) obj);
                return;
            case 9:
                UpdateRequester updateRequester = (UpdateRequester) this.payload;
                String str = (String) obj;
                DravoVioRepository dravoVioRepository = updateRequester.skillTracks;
                ArrayList listBySkill = dravoVioRepository.listBySkill(str);
                GoalRepository goalRepository = updateRequester.goals;
                // The track's goals are filtered, mapped and filtered again, and each remaining
                // value goes back to the requester through DispatchConsumer with kind 11.
                goalRepository.listByDravoVio(str).stream().filter(new SwitchPredicate(13)).map(new PropertyExtractor(4)).filter(new PredicateFilter(17)).forEach(new DispatchConsumer(updateRequester, 11));
                Iterator it = listBySkill.iterator();
                // For each skill in the list fetched above, its SkillLevel rows are deleted by
                // skill id and the skill is evicted; the outdated-sync check runs only after every
                // skill is handled.
                while (it.hasNext()) {
                    Skill skill = (Skill) it.next();
                    String uid = skill.getUid();
                    c_2 condition = SkillLevel.skillIdProperty.eq(uid);
                    goalRepository.database.deleteWhere(SkillLevel.class, condition);
                    dravoVioRepository.evictSkills(skill.getUid());
                }
                updateRequester.syncer.syncIfOutdated(str);
                return;
            case 10:
                ((HabitModel.Builder) this.payload).reminder = (UserHabit) obj;
                return;
            case 11:
                ((RitualCongratView) this.payload).showScreen((Screen) obj);
                return;
            case 12:
                Habit habit = (Habit) this.payload;
                HabitFlags habitFlags = (HabitFlags) obj;
                String str2 = habitFlags.title;
                // The flags' title is written to both icon fields, and the subtitle is written to
                // the color field.
                habit.set(Habit.iosIcon, str2);
                habit.set(Habit.icon, str2);
                habit.set(Habit.color, habitFlags.subtitle);
                return;
            default:
                List list = (List) this.payload;
                // The default kind adds the accepted string to the payload list through addEntry.
                UserFeedbackMessageOperation.addEntry((String) obj, list);
                return;
        }
    }
}

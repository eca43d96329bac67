/*
 * One Predicate class serves many stream filters: the constructor pairs a captured value with a
 * kind, and test casts that value and the tested item to the types that kind expects. Kind 0
 * delegates to a Kotlin function, kinds 1 to 17 each apply a fixed rule over domain objects such
 * as tabs, editorial collections, coaching types, onboarding steps, settings and top-bar buttons,
 * and any other kind keeps rule items whose id is absent from a captured Map. A mismatch between
 * the kind and the runtime types throws ClassCastException.
 */
package app.ui.tabs;

import androidx.compose.ui.platform.b2_2;

import app.circle2.CircleConfig;
import co.sylavik.app.R;
import co.sylavik.app.ui.views.FloatingActionButton;
import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepQuestions;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.TopBarConfig;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.mvp.setting.data.model.SettingsSectionItemJson;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.ruleengine.RuleItem;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.AutomatedCollectionSortStrategy;
import co.sylavik.shared.util.RuntimeAssert;
import app.coaching.DailyCoachingItemFactory;

import com.google.common.collect.o2_2;

import app.feedback3.ContentPageFeedbackBase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import bottomnav.TabItem;

import app.onboarding2.OnboardingPresenter;

import onboarding4.OnboardingStepFinder;

import app.android.SwitchPredicate;

import app.settings3.SettingItem;

import app.skill.StartDravoVioUseCase;

import editorial2.StoreItem;

import app.content5.ContentPage;

import todayplan.TodayPlanState;

import topbar.TopBarDependencies;

import app.training.usecase.FeatureTrainingContentRefs;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final Object value;

    public FilterPredicate(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final boolean test(Object item) {
        Object captured = this.value;
        switch (this.kind) {
            case 0:
                Function1 function1 = (Function1) captured;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                // The function must return a Boolean; a null result fails when it is unboxed.
                return (Boolean) function1.invoke(item);
            case 1:
                // Keeps buttons that carry a tag under R.id.tag_id; the captured value is not
                // used.
                return ((FloatingActionButton) item).getTag(R.id.tag_id) != null;
            case 2:
                int defaultTabIndex = BottomNavigationView.DEFAULT_TAB_INDEX;
                // Compares by reference, matching the tab item that holds exactly the captured
                // tab.
                return ((TabItem) item).tab == ((Tab) captured);
            case 3:
                EditorialCardCollectionConfig editorialCardCollectionConfig = (EditorialCardCollectionConfig) item;
                // Keeps automated collections whose pick-content setting uses RANDOM_DAILY; a null
                // pick content is excluded before getStrategy is called.
                return editorialCardCollectionConfig.isAutomatedCollection() && editorialCardCollectionConfig.getPickContent() != null && editorialCardCollectionConfig.getPickContent().getStrategy() == AutomatedCollectionSortStrategy.RANDOM_DAILY;
            case 4:
                return ((QueuedOperation) item).getOperation().equals((Operation) captured);
            case 5:
                // Keeps skill tracks whose challenge is downloaded (ChallengeStatusChecker).
                return ((GetChallengeListUseCase) captured).scheduler.isChallengeDownloaded(((Dravovio) item).getUid());
            case 6:
                CircleConfig circleConfig = (CircleConfig) captured;
                String str = (String) item;
                // Drops strings for which b2_2.x0 holds and strings equal to the circle's
                // description; every other string passes.
                return (b2_2.x0(str) || str.equals(circleConfig.getDescription())) ? false : true;
            case 7:
                DailyCoachingType dailyCoachingType = (DailyCoachingType) item;
                DailyCoachingItemFactory dailyCoachingItemFactory = (DailyCoachingItemFactory) captured;
                HashMap coachingNames = DailyCoachingItemFactory.coachingNamesByType;
                dailyCoachingItemFactory.getClass();
                // Series coaching types are excluded before any name lookup.
                if (dailyCoachingType.isSeriesType()) {
                    return false;
                }
                String coachingName = DailyCoachingItemFactory.coachingNamesByType.get(dailyCoachingType);
                // A type with no entry in coachingNamesByType is reported through
                // RuntimeAssert.crashInDebug and excluded.
                if (coachingName == null) {
                    RuntimeAssert.crashInDebug("Unrecognised coaching type: " + dailyCoachingType.toString());
                    return false;
                }
                // Otherwise the type's name is the feature flag key, so the flag alone decides
                // whether the type is kept.
                return dailyCoachingItemFactory.feature.evaluateFlag(coachingName);
            case 8:
                // The captured Optional must hold a list, since Optional.get throws
                // NoSuchElementException when it is empty; store items pass when their id is in
                // that list.
                return ((List) ((Optional) captured).get()).contains(((StoreItem) item).getId());
            case 9:
                // Drops feedback pages and keeps every other content page.
                return !(((ContentPage) item) instanceof ContentPageFeedbackBase);
            case 10:
                GarviDex garviDex = (GarviDex) item;
                FeatureTrainingContentRefs featureTrainingContentRefs = (FeatureTrainingContentRefs) captured;
                featureTrainingContentRefs.getClass();
                // Keeps entries not marked hidden whose series the store reports as started; the
                // hidden check runs first, and a null hidden value would throw on unboxing.
                return !garviDex.get(GarviDex.isHiddenColumn).booleanValue() && featureTrainingContentRefs.store.hasStartedSeries(garviDex);
            case 11:
                // Keeps custom cards whose track state, looked up by the card uid, is IN_PROGRESS.
                return ((StartDravoVioUseCase) captured).skillTracks.getCardState(((TodayPlanCustomCardJson) item).getUid()) == TodayPlanState.IN_PROGRESS;
            case 12:
                // Matches the training step whose uid equals the remote step's object id.
                return ((TrainingStep) item).getUid().equals(((RemoteTrainingStep) captured).getObjectId());
            case 13:
                TopBarConfig.ButtonConfig buttonConfig = (TopBarConfig.ButtonConfig) item;
                TopBarDependencies topBarDependencies = (TopBarDependencies) captured;
                topBarDependencies.getClass();
                // UPGRADE needs the top_bar_upgrade_button flag on and a non-premium user,
                // NOTIFICATION_FEED follows cyvoNia.isEnabled, and every other button type is
                // kept.
                switch (buttonConfig.getButtonType()) {
                    case UPGRADE:
                        return topBarDependencies.feature.evaluateFlag("top_bar_upgrade_button") && !topBarDependencies.userStorage.isPremium();
                    case NOTIFICATION_FEED:
                        return topBarDependencies.cyvoNia.isEnabled();
                    default:
                        return true;
                }
            case 14:
                OnboardingStep onboardingStep = (OnboardingStep) item;
                OnboardingPresenter onboardingPresenter = (OnboardingPresenter) captured;
                o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                onboardingPresenter.getClass();
                // Only question steps can pass, and only when at least one question satisfies
                // SwitchPredicate(23); an empty question list gives false.
                return onboardingStep instanceof OnboardingStepQuestions ? ((OnboardingStepQuestions) onboardingStep).getQuestions().stream().anyMatch(new SwitchPredicate(23)) : false;
            case 15:
                OnboardingAction onboardingAction = (OnboardingAction) item;
                // When b2_2.v0 holds for the condition, the action passes without consulting the
                // matcher.
                if (b2_2.v0(onboardingAction.getCondition())) {
                    return true;
                }
                return ((OnboardingStepFinder.StringMatcher) captured).matches(onboardingAction.getCondition());
            case 16:
                // The habit uid is turned into a string with String.valueOf so it can be compared
                // against the goal's habit ids.
                return ((SkillLevel) item).getSkillGoal().getHabitIds().contains(String.valueOf(((UserHabit) captured).getHabit().getUid()));
            case 17:
                return ((SettingsSectionItemJson) item).getType().equals((SettingItem) captured);
            default:
                // Covers every kind outside 0 to 17: a rule item passes only when its id is not
                // already a key in the captured map.
                return !((Map) captured).containsKey(((RuleItem) item).getId());
        }
    }
}

/*
 * Bundles many unrelated one-argument tests into one Predicate class. The constructor stores a
 * kind number, and test switches on it, casting the argument to the type that branch expects.
 * Callers pick a branch by number; for example, new SwitchPredicate(0) in a stream filter keeps
 * present Optionals. Passing an element of the wrong type for the chosen kind fails with
 * ClassCastException when test runs.
 */
package app.android;

import circleitems.CircleHeaderRow;
import app.circles3.CircleItem;
import app.journal.JournalChoicesModel;
import circleitems.CircleRow;
import co.sylavik.app.ui.views.TrainingStepView;
import co.sylavik.shared.data.Habit;
import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingQuestionName;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.OnboardingStepWebView;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.Ritual;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.TrainingStep;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.GoalState;
import co.sylavik.shared.data.enums.GoalType;
import co.sylavik.shared.data.enums.RitualType;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.operation.OnboardingSyncOperation;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;
import co.sylavik.shared.util.ImmutablePair;
import editorial.EditorialCollectionMapper;
import editorialcontent.CollectionContent;
import app.rules.Entry;
import entries.HeaderEntry;
import onboarding.OnboardingFlow;
import app.sync.operation.SyncOperationChooser;
import sync.HomeTabSource;
import todaysections.TodaySectionType;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import org.joda.time.DateTime;

/**
 * Predicate that applies one of several tests, selected by {@code kind}.
 */
public final class SwitchPredicate implements Predicate {
    /**
     * Branch selector: 0–26 pick a case, and any other value reaches the default, which expects an
     * EditorialCardConfig.
     */
    public final int kind;

    public SwitchPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0: {
                // Kinds 0 and 4 run the same test: true when the Optional holds a value.
                return ((Optional) obj).isPresent();
            }
            case 1: {
                com.yahoo.squidb.data.a_2 trainingStep = (TrainingStep) obj;

                int defaultPosition = TrainingStepView.DEFAULT_STEP;
                // Keeps the real steps; Boolean.TRUE.equals treats a null isStep as not a step.
                return Boolean.TRUE.equals((Boolean) trainingStep.get(TrainingStep.isStepColumn));
            }
            case 2: {
                QueuedOperation queuedOperation = (QueuedOperation) obj;
                List operations = SyncOperationChooser.SYNC_OPERATIONS;
                // Only the class of the queued operation matters: true for onboarding sync
                // operations.
                return queuedOperation.getOperation() instanceof OnboardingSyncOperation;
            }
            case 3: {
                String context = (String) obj;

                // Matches a literal "pay/" or "pay%" anywhere in the string; for example "x/pay/y"
                // and "pay%2F" pass, while "payment" fails.
                if (context.contains("pay/") || context.contains("pay%")) {
                    return true;
                }
                return false;
            }
            case 4: {
                // Same test as kind 0.
                return ((Optional) obj).isPresent();
            }
            case 5: {
                // True for any non-null DateTime.
                return Objects.nonNull((DateTime) obj);
            }
            case 6: {
                // Only filters out null items.
                return ((CircleItem) obj) != null;
            }
            case 7: {
                // Kinds 7 and 8 both keep header rows and drop every other CircleRow type.
                return ((CircleRow) obj) instanceof CircleHeaderRow;
            }
            case 8: {
                return ((CircleRow) obj) instanceof CircleHeaderRow;
            }
            case 9: {
                // A hostable challenge's entry (ChallengeLoadCallback): one not downloaded yet.
                return obj instanceof solderex.SoldeRexPlaceholder;
            }
            case 10: {
                // A journal config's question (analytics2.ViewStateMapper 3): its pill questions.
                return obj instanceof JournalChoicesModel;
            }
            case 11: {
                // Kinds 11 and 21 are exact opposites on GoalState.LOCKED.
                return ((Skill) obj).getState() == GoalState.LOCKED;
            }
            case 12: {
                return ((Skill) obj).isCompleted();
            }
            case 13: {
                return ((SkillLevel) obj).getType() == GoalType.GOAL;
            }
            case 14: {
                ContentPageJson contentPageJson = (ContentPageJson) obj;
                // Matches only the exact, case-sensitive type string "textAndMedia".
                return contentPageJson.type.equals("textAndMedia");
            }
            case 15: {
                return ((HomeTabSource) obj).isVisible();
            }
            case 16: {
                OnboardingStep onboardingStep = (OnboardingStep) obj;
                // The instanceof check guards the cast, so only web-view steps reach the engine
                // check, and of those only the ONBOARDING engine passes.
                return onboardingStep instanceof OnboardingStepWebView && ((OnboardingStepWebView) onboardingStep).getWebEngine() == OnboardingStepWebView.WebEngine.ONBOARDING;
            }
            case 17: {
                return ((Ritual) obj).getType() == RitualType.CUSTOM;
            }
            case 18: {
                // Unboxes the pair's second value, so a null second throws NullPointerException;
                // kinds 18 and 25 split pairs on this Boolean.
                return (Boolean) ((ImmutablePair) obj).second;
            }
            case 19: {
                CollectionContent editorialCardCollectionConfig = (CollectionContent) obj;
                EnumSet supportedTypes = EditorialCollectionMapper.SUPPORTED_TYPES;
                // Keeps content with no declared type and content of any type other than
                // COACHING_CLIP; an empty type passes, COACHING_CLIP fails.
                return !editorialCardCollectionConfig.getContentType().isPresent()
                        || editorialCardCollectionConfig.getContentType().get() != EditorialCollectionContentType.COACHING_CLIP;
            }
            case 20: {
                // There is no null check, unlike case 24, which treats a null UserHabit as
                // inactive.
                // Habit has no active column; a habit counts as active while it is not hidden.
                return !((UserHabit) obj).getHabit().get(Habit.isHidden).booleanValue();
            }
            case 21: {
                return ((Skill) obj).getState() != GoalState.LOCKED;
            }
            case 22: {
                TodaySectionConfigJson todaySectionConfigJson = (TodaySectionConfigJson) obj;
                // True only for the daily pledge section.
                return todaySectionConfigJson.getType() == TodaySectionType.DAILY_PLEDGE;
            }
            case 23: {
                OnboardingQuestion onboardingQuestion = (OnboardingQuestion) obj;

                com.google.common.collect.o2_2 ignoredStepTypes = app.onboarding2.OnboardingPresenter.ignoredStepTypes;
                // True only for name questions.
                return onboardingQuestion instanceof OnboardingQuestionName;
            }
            case 24: {
                UserHabit userHabit = (UserHabit) obj;
                return userHabit != null && !userHabit.getHabit().get(Habit.isHidden).booleanValue();
            }
            case 25: {
                // Opposite of kind 18: keeps pairs whose second value is FALSE.
                return !(Boolean) ((ImmutablePair) obj).second;
            }
            case 26: {
                TrainingStep trainingStep2 = (TrainingStep) obj;
                // Same column as case 1: a training with step-by-step steps hides its duration.
                return Boolean.TRUE.equals(trainingStep2.get(TrainingStep.isStepColumn));
            }
            default: {
                // Every kind without its own case delegates to
                // EditorialCardCollectionConfig.isValidCard.
                return EditorialCardCollectionConfig.isValidCard((EditorialCardConfig) obj);
            }
        }
    }
}

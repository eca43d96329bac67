/*
 * Bundles twenty-nine numbered yes/no checks and a default check into one Predicate class. The int
 * given to the constructor chooses which check test runs. Each check casts its argument to the
 * type that check expects, so an instance must only be applied to elements of that type, or test
 * throws ClassCastException. The checks cover operation priority, null and substring tests on
 * strings, tab and editorial visibility, journal and content page kinds, selection and
 * availability flags, streak states, feed items and onboarding questions.
 */
package app.operation;

import android.os.Build;

import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.shared.data.OnboardingQuestion;
import co.sylavik.shared.data.OnboardingQuestionEmail;
import co.sylavik.shared.data.QueuedOperation;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.feature.common.feed.data.model.json.PostDataMapper;
import co.sylavik.shared.feature.common.feed.data.model.json.PostJson;
import co.sylavik.shared.feature.today.sections.data.TodaySectionConfigJson;
import co.sylavik.shared.operation.InitialSyncOperation;
import co.sylavik.shared.operation.base.Operation;
import co.sylavik.shared.operation.base.Priority;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;

import com.google.common.collect.o2_2;

import feed2.FeedItem;
import feed2.TimedItem;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Predicate;

import bottomnav.TabHolder;

import app.journal.JournalEntry;
import app.journal.JournalItem;
import app.journal.JournalPage;

import app.onboarding2.OnboardingPresenter;

import app.editorial3.EditorialCardStack;
import app.editorial3.EditorialTab;

import app.circle.OwnedCircle;

import app.circle2.CircleConfig;

import app.streak.model.StreakDay;

import solderex.SoldeRexItem;
import solderex.SoldeRexEntry;

import circlemodel.CircleSetupConfig;

import app.content5.ContentPage;
import app.content5.TextMediaContentPageBase;

import app.goal.BravoFenBase;

import tn.FeedTypeKey;

import operationqueue.OperationQueueStore;

import content.question.ContentPageQuestion;
import content.question.QuestionChoiceBase;

import subscription.restore.SubscriptionState;

import training.TrainingItem;

public final class OperationFilter implements Predicate {
    /**
     * Chooses the branch in test and is fixed at construction, so one instance always applies the
     * same check. Values 0 to 28 each have a case; any other value, negative ones included, falls
     * to the default onboarding-question check.
     */
    public final int type;

    public OperationFilter(int type) {
        this.type = type;
    }

    @Override
    public final boolean test(Object object) {
        switch (this.type) {
            case 0:
                // Keeps every operation whose priority is anything other than SYNC.
                return (((Operation) object).getPriority() != Priority.SYNC);
            case 1:
                // Rejects only null; a non-String element makes the cast throw before the null
                // test runs.
                return Objects.nonNull((String) object);
            case 2:
                EditorialTab editorialTab = (EditorialTab) object;
                int i = app.editorial.EditorialHost.DEFAULT_POSITION;
                // Keeps editorial tabs that are not headless.
                return !editorialTab.isHeadless;
            case 3:
                // Exact, case-sensitive comparison with the device brand from Build.BRAND; a null
                // element throws NullPointerException because equals is called on it.
                return ((String) object).equals(Build.BRAND);
            case 4:
                TabHolder tabHolder = (TabHolder) object;
                int defaultTabIndex = BottomNavigationView.DEFAULT_TAB_INDEX;
                // Keeps holders that carry a tab and drops those whose tab is null.
                return tabHolder.tab != null;
            case 5:
                // The state of the web check: a state whose web side was asked (not 0).
                return ((SubscriptionState) object).webState != 0;
            case 6:
                // Strictly positive only, so 0 and negative values fail; unboxing a null Long
                // throws NullPointerException.
                return ((Long) object).longValue() > 0;
            case 7:
                QueuedOperation queuedOperation = (QueuedOperation) object;
                List queuedOperations = OperationQueueStore.queuedOperations;
                // Matches queued entries whose wrapped operation is an InitialSyncOperation;
                // instanceof also accepts subclasses and is false when getOperation returns null.
                return queuedOperation.getOperation() instanceof InitialSyncOperation;
            case 8:
                // Case-sensitive substring test: "payWeb" anywhere in the string matches, while
                // "payweb" does not.
                return ((String) object).contains("payWeb");
            case 9:
                // Cases 9 and 10 apply the same present-value test.
                return ((Optional) object).isPresent();
            case 10:
                return ((Optional) object).isPresent();
            case 11:
                // CirclesRepositoryImpl.findCircle without an id (ApiTask 6): loadCircles' joined circles, each with its membership.
                return ((OwnedCircle) object).membership != null;
            case 12:
                // Keeps circle configs flagged as joined by default.
                return ((CircleConfig) object).getJoinedByDefault();
            case 13:
                CircleSetupConfig.TorsaBexStep torsaBexStep = (CircleSetupConfig.TorsaBexStep) object;
                // Excludes exactly the SETUP_CIRCLE and JOURNEY_INVITATION steps; every other step
                // passes.
                return torsaBexStep != CircleSetupConfig.TorsaBexStep.SETUP_CIRCLE
                        && torsaBexStep != CircleSetupConfig.TorsaBexStep.JOURNEY_INVITATION;
            case 14:
                PostJson postJson = (PostJson) object;
                FeedTypeKey feedTypeKey = PostDataMapper.DEFAULT_PHOTO_SIZE;
                // Keeps posts that have a feed id.
                return postJson.getFeedId() != null;
            case 15:
                return ((SoldeRexItem) object) instanceof SoldeRexEntry;
            case 16:
                return ((JournalItem) object) instanceof JournalEntry;
            case 17:
                // Keeps pages with non-null content; a null page throws on getContent.
                return Objects.nonNull(((JournalPage) object).getContent());
            case 18:
                return ((BravoFenBase) object).isChecked();
            case 19:
                return ((ContentPage) object) instanceof ContentPageQuestion;
            case 20:
                return ((QuestionChoiceBase) object).isSelected();
            case 21:
                return ((TrainingItem) object).isAvailable();
            case 22:
                // Any streak state other than NONE counts.
                return ((StreakDay) object).getStreakState() != StreakState.NONE;
            case 23:
                RemoteFile remoteFile = (RemoteFile) object;
                // Only this case tolerates a null element: a null file, or a file without a url,
                // is rejected.
                return remoteFile != null && remoteFile.getUrl() != null;
            case 24:
                return ((ContentPage) object) instanceof TextMediaContentPageBase;
            case 25:
                // Same null test as case 1.
                return Objects.nonNull((String) object);
            case 26:
                // Compares the enum constant by identity, so only stacks of type
                // STACKED_CARD_BUTTONS pass.
                return ((EditorialCardStack) object).cardType == EditorialCardType.STACKED_CARD_BUTTONS;
            case 27:
                return ((FeedItem) object) instanceof TimedItem;
            case 28:
                // equals is called on the result of getType, so a config with a null type throws
                // NullPointerException.
                return ((TodaySectionConfigJson) object).getType().equals(todaysections.TodaySectionType.CURRENT_RITUAL);
            default:
                OnboardingQuestion onboardingQuestion = (OnboardingQuestion) object;
                o2_2 ignoredStepTypes = OnboardingPresenter.ignoredStepTypes;
                // Keeps every onboarding question except email questions, including any subclass
                // of OnboardingQuestionEmail.
                return !(onboardingQuestion instanceof OnboardingQuestionEmail);
        }
    }
}

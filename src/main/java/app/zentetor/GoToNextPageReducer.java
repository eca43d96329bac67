/*
 * Moves the paged content forward one page and, if ExperienceNavigator.toCustomNode finds a
 * feedback node for the new state, scores the answers and records an outcome. reduce2 builds the
 * next state, folds the chosen values of the question just left into a questions score, and maps
 * that score to one of the node's outcomes by range. It adds the score to pageScore and, when the
 * new current page is a feedback page, writes the outcome into it; the navigator then applies
 * shuffleCursor and progress and rebuilds the buttons.
 */
package app.zentetor;

import app.callbacks3.IntHelper;
import app.content3.MappingFunction;
import app.content5.ZenteTor;
import app.content5.ZenteTorBase;
import app.database.MiscUtils;
import app.editorial.ValueExtractor;
import app.feedback3.ContentPageFeedback;
import app.feedback3.ContentPageFeedbackBase;
import app.feedback3.FeedbackOutcomeBase;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.navigation.ExperienceNavigator;
import app.operation.PredicateFilter;
import app.purchase.KeyMatchPredicate;
import enumsupport.AppTypeEnum;
import co.sylavik.shared.Ln;
import co.sylavik.shared.util.RuntimeAssert;
import content.question.ContentPageQuestion;
import content.question.Question;
import journal.JournalMergeFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class GoToNextPageReducer implements Reducer, Action {

    public final ZenteTorStore store;

    public GoToNextPageReducer(ZenteTorStore store) {
        this.store = store;
    }

    @Override
    public final Object reduce2(Object state) {
        ZenteTorStateBase zenteTorState = (ZenteTorStateBase) state;
        ExperienceNavigator stateReducer = store.navigator;
        Integer currentIndex = zenteTorState.getCurrentPageIndex();
        ZenteTorStateBase nextState;
        // Advancing needs content, an index, and an index below the last one; e.g. with 5 pages
        // index 3 moves to 4, while index 4 logs an error and keeps the state, yet the scoring and
        // navigator steps below still run.
        if (currentIndex != null && zenteTorState.getZenteTor() != null
                && zenteTorState.getCurrentPageIndex().intValue() < zenteTorState.getZenteTor().getPages().size() - 1) {
            int nextPageIndex = zenteTorState.getCurrentPageIndex().intValue() + 1;
            ZenteTorState.Builder nextBuilder = zenteTorState.toBuilder();
            nextBuilder.currentPageIndex = nextPageIndex;
            // Builder.build rejects a pageTurnDirection of 0, so the forward move always sets 1.
            nextBuilder.pageTurnDirection = 1;
            nextState = nextBuilder.build();
        } else {
            Ln.e("ZenteTorState", "Invalid state: cannot go further forward");
            nextState = zenteTorState;
        }

        ContentPageFeedbackBase customState = ExperienceNavigator.toCustomNode(nextState);
        if (customState != null) {
            final Question pageQuestion;
            // The question comes from the old state, so the page being left is scored, not the one
            // just reached.
            if (zenteTorState.getCurrentItem() instanceof ContentPageQuestion) {
                pageQuestion = (ContentPageQuestion) zenteTorState.getCurrentItem();
            } else {
                // Otherwise use the last question of the content.
                List questions = (List) android.support.v4.media.session.f_2.g(23, zenteTorState.getZenteTor().getPages().stream())
                    .map(new ValueExtractor(15))
                    .collect(Collectors.toList());
                if (!questions.isEmpty()) {
                    pageQuestion = (ContentPageQuestion) questions.get(questions.size() - 1);
                } else {
                    pageQuestion = null;
                }
            }

            final Collection selectedChoices;
            if (pageQuestion != null) {
                String questionKey = pageQuestion.getKey();
                // Entries are selected by KeyMatchPredicate on the question key rather than by
                // page position, and their values are flattened into one list before scoring.
                selectedChoices = (List) MiscUtils.mapStream(20, MiscUtils.filterStream(10, MiscUtils.mapStream(19,
                        zenteTorState.getZenteTor().getPages().stream()))
                    .filter(new KeyMatchPredicate(questionKey, 8))
                    .flatMap(new ValueExtractor(14)))
                    .collect(Collectors.toList());
            } else {
                selectedChoices = new ArrayList<>();
            }
            // pageScore is the score carried in the state from earlier pages; the new total adds
            // this question's score to it.
            int pageScore = zenteTorState.getPageScore();

            // Maps every score up to an outcome's maximum score to that outcome.
            HashMap<Integer, FeedbackOutcomeBase> outcomesMap = new HashMap<>();
            int score = 0;
            List outcomes = (List) Stream.of(new FeedbackOutcomeBase[]{
                    customState.getNeutral(),
                    customState.getBad(),
                    customState.getModerate(),
                    customState.getGood()})
                .filter(new PredicateFilter(13))
                .collect(Collectors.toList());
            // Outcomes come in the order neutral, bad, moderate, good, minus those
            // PredicateFilter(13) drops; score carries over, so each one claims the scores from
            // one past the previous maximum up to its own getRange. E.g. ranges 2, 5 and 9 map
            // 0–2, 3–5 and 6–9.
            for (Object entry : outcomes) {
                FeedbackOutcomeBase outcome = (FeedbackOutcomeBase) entry;
                int maxScore = outcome.getRange();
                for (; score <= maxScore; score++) {
                    outcomesMap.put(score, outcome);
                }
                // A range below the running score moves score back to range + 1: ranges 5, 3, 8
                // give 0–5 to the first, nothing to the second, and let the third overwrite 4 and
                // 5 while filling up to 8.
                score = maxScore + 1;
            }

            // With no choices the fold returns its start value, 0.
            int questionsScore = (Integer) selectedChoices.stream()
                .map(new MappingFunction(6))
                .reduce(Integer.valueOf(0), new JournalMergeFunction(1));
            int totalScore = pageScore + questionsScore;
            int basedOn = customState.getBasedOn();
            int key = -1;
            // basedOn chooses the lookup key: ordinal 0 uses only this question's score, ordinal 1
            // the total including the earlier pageScore. Any other value goes to
            // RuntimeAssert.crashInDebug and leaves key at -1, which falls back to neutral unless
            // a negative range put -1 in the map.
            switch (IntHelper.ordinal(basedOn)) {
                case 0:
                    key = questionsScore;
                    break;
                case 1:
                    key = totalScore;
                    break;
                default:
                    RuntimeAssert.crashInDebug("Unknown BasedOn value ".concat(AppTypeEnum.nameOf(basedOn)));
            }
            // A key outside every range, e.g. above the highest maximum, also gets the neutral
            // outcome.
            FeedbackOutcomeBase result = outcomesMap.getOrDefault(key, customState.getNeutral());
            Ln.d("CalculateFeedbackOutcomeUseCase", "page id: %s, questions score %d, page score %d, feedback outcome %s ", customState
                .getId(), questionsScore, totalScore, result.getType());

            ZenteTorState.Builder builder = nextState.toBuilder();
            // pageScore takes the total even when basedOn uses only the questions score, so scores
            // build up across feedback pages.
            builder.pageScore = totalScore;
            // The outcome is stored only when the new current page is a feedback page; the page
            // list is copied first, so the old state's list is left as it was.
            if (nextState.getCurrentItem() instanceof ContentPageFeedbackBase) {
                Integer currentPageIndex = nextState.getCurrentPageIndex();
                ZenteTorBase zenteTor = currentPageIndex != null ? nextState.getZenteTor() : null;
                if (zenteTor != null) {
                    ArrayList pages = new ArrayList<>(zenteTor.getPages());
                    ContentPageFeedbackBase contentPageFeedback = (ContentPageFeedbackBase) pages.get(currentPageIndex);
                    ContentPageFeedback.Builder feedbackBuilder = contentPageFeedback.toBuilder();
                    feedbackBuilder.result = result;
                    pages.set(currentPageIndex, feedbackBuilder.build());
                    ZenteTor.ZenteTorBuilder contentBuilder = zenteTor.toBuilder();
                    contentBuilder.pages = pages;
                    builder.zenteTor = contentBuilder.build();
                }
            }
            nextState = builder.build();
        }
        // These steps run on every path, even when no page was turned; the buttons are built from
        // the finished state so they see its index and progress.
        ZenteTorStateBase finalZenteTorState = stateReducer.withPercentageCompleted(stateReducer.shuffleCursor(nextState));
        return finalZenteTorState.withButtons(stateReducer.buildBackAction(finalZenteTorState), stateReducer
            .buildNextAction(finalZenteTorState));
    }

    @Override
    public final void apply2(MviContainer container) {
        container.updateState(new GoToNextPageReducer(store));
    }
}

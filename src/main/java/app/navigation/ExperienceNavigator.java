/*
 * Works out the navigation buttons and the per-page state for a paged content experience.
 * buildBackAction and buildNextAction look at the kind of the current page and at the page index
 * to choose a labelled ContentPageAction. shuffleCursor randomly decides whether the mascot shows
 * on the current page, up to a limit on appearances. withPercentageCompleted recomputes progress
 * from the page index. State changes return a new state built through the state's builder.
 */
package app.navigation;

import app.coaching.strings.StringProvider;
import app.content5.ContentPage;
import app.content5.ContentPageAction;
import app.content5.ZenteTorBase;
import app.content5.TextMediaContentPageBase;
import app.feedback3.ContentPageFeedbackBase;
import app.feedback3.FeedbackOutcomeBase;
import app.onboarding.ConditionFilter;
import app.operation.PredicateFilter;
import app.zentetor.ZenteTorState;
import app.zentetor.ZenteTorStateBase;
import app.ui.tabs.FilterPredicate;

import co.sylavik.shared.config.Feature;

import content.question.ContentPageQuestion;
import content.question.ContentPageQuestionTextBase;

import java.util.List;
import java.util.Random;

import app.pagedconfig.ZenteTorConfig;

public final class ExperienceNavigator {
    public final Feature feature;
    public final ActionLabels labels;
    public final Random random;
    public final ZenteTorConfig stateStore;

    public ExperienceNavigator(Feature feature, Random random, StringProvider stringProvider, ZenteTorConfig stateStore) {
        this.feature = feature;
        this.random = random;
        this.stateStore = stateStore;
        this.labels = new ActionLabels(stringProvider);
    }

    /**
     * Returns the current page when it is a feedback page, otherwise null. toStaticNode does the
     * same for text-question pages.
     */
    public static ContentPageFeedbackBase toCustomNode(ZenteTorStateBase state) {
        ContentPage currentItem = state.getCurrentItem();
        if (currentItem instanceof ContentPageFeedbackBase) {
            return (ContentPageFeedbackBase) currentItem;
        }
        return null;
    }

    public static ContentPageQuestionTextBase toStaticNode(ZenteTorStateBase state) {
        if (state.getCurrentItem() instanceof ContentPageQuestionTextBase) {
            return (ContentPageQuestionTextBase) state.getCurrentItem();
        }
        return null;
    }

    /**
     * Returns null on a feedback page, on the first page, or when the page index is null. Every
     * other page gets a Back action.
     */
    public final ContentPageAction buildBackAction(ZenteTorStateBase state) {
        ContentPageFeedbackBase customNode = toCustomNode(state);
        ActionLabels labels = this.labels;
        if (customNode != null) {
            labels.getClass();
        } else {
            ContentPageAction backAction = new ContentPageAction(labels.stringProvider.getString("back"), true, false, ContentPageAction.Type.BACK);
            // No back action on the first page
            if (state.getCurrentPageIndex() != null && state.getCurrentPageIndex().intValue() != 0) {
                return backAction;
            }
        }
        // Reached for feedback pages and for the first page or an unknown index.
        return null;
    }

    public final ContentPageAction buildNextAction(ZenteTorStateBase state) {
        String label;
        ContentPageAction nextAction;
        ContentPage currentItem = state.getCurrentItem();
        TextMediaContentPageBase textMediaContentPageUIBlock = null;
        if (currentItem instanceof TextMediaContentPageBase) {
            textMediaContentPageUIBlock = (TextMediaContentPageBase) currentItem;
        }
        ContentPageQuestionTextBase questionText = toStaticNode(state);
        Object currentItem2 = state.getCurrentItem();
        ContentPageQuestion questionDynamic = currentItem2 instanceof ContentPageQuestion ? (ContentPageQuestion) currentItem2 : null;
        ContentPageFeedbackBase customNode = toCustomNode(state);
        ActionLabels actionLabels = this.labels;
        actionLabels.getClass();
        // The page is last when the index equals the page count minus one; for example, index 4 of
        // 5 pages. A null index never counts as last.
        boolean isLastPage = state.getCurrentPageIndex() != null && state.getCurrentPageIndex().intValue() == state.getZenteTor().getPages().size() - 1;
        StringProvider stringProvider = actionLabels.stringProvider;
        // The last-page check comes first, so even a feedback or question page that ends the
        // experience shows "mark_as_read".
        if (isLastPage) {
            label = stringProvider.getString("mark_as_read");
            nextAction = new ContentPageAction(label, true, true, ContentPageAction.Type.MARK_AS_READ);
        } else if (textMediaContentPageUIBlock != null && textMediaContentPageUIBlock.getMediaType() == 3) {
            label = stringProvider.getString("skip");
            nextAction = new ContentPageAction(label, true, false, ContentPageAction.Type.SKIP);
        } else if (questionText != null) {
            // A text question with a non-empty answer gets Next. A null or empty answer gets Skip.
            if (questionText.getAnswer() != null && !questionText.getAnswer().isEmpty()) {
                label = stringProvider.getString("next");
                nextAction = new ContentPageAction(label, true, true, ContentPageAction.Type.NEXT);
            } else {
                label = stringProvider.getString("skip");
                nextAction = new ContentPageAction(label, true, false, ContentPageAction.Type.SKIP);
            }
        } else if (questionDynamic != null) {
            // The second argument is true only when at least one choice matches
            // PredicateFilter(14).
            nextAction = new ContentPageAction(stringProvider.getString("next"), questionDynamic.getChoices().stream().anyMatch(new PredicateFilter(14)), true, ContentPageAction.Type.NEXT);
        } else if (customNode != null) {
            // The answered outcome (result) overrides the neutral one, which is always set.
            FeedbackOutcomeBase feedbackAction = customNode.getResult() != null ? customNode.getResult() : customNode.getNeutral();
            nextAction = new ContentPageAction(feedbackAction.getButtonTitle(), true, feedbackAction.getShowContinueArrowAfterButtonTitle(), ContentPageAction.Type.CUSTOM);
        } else {
            // Any other page kind gets a plain Next action.
            label = stringProvider.getString("next");
            nextAction = new ContentPageAction(label, true, true, ContentPageAction.Type.NEXT);
        }
        return nextAction;
    }

    /**
     * Shows the mascot only on a page that is neither a feedback page nor a text question, only
     * when random.nextBoolean() is true, and only while fewer than two appearances have been
     * counted. For example, with a count of 1 and a true draw on a plain page, the mascot shows
     * and the count becomes 2, so it can never show again after that.
     */
    public final ZenteTorState shuffleCursor(ZenteTorStateBase state) {
        boolean mascotInOneOutOfTwo = true;
        if (!(toCustomNode(state) == null && toStaticNode(state) == null)) {
            mascotInOneOutOfTwo = false;
        } else if (!this.random.nextBoolean() || state.getMascotAppearanceCount() >= 2) {
            mascotInOneOutOfTwo = false;
        }
        int mascotAppearanceCount = state.getMascotAppearanceCount();
        if (mascotInOneOutOfTwo) {
            mascotAppearanceCount++;
        }
        ZenteTorState.Builder builder = state.toBuilder();
        builder.shouldShowMascot = mascotInOneOutOfTwo;
        builder.mascotAppearanceCount = mascotAppearanceCount;
        return builder.build();
    }

    /**
     * Returns the state unchanged when the page index is null or there are no pages.
     */
    public final ZenteTorStateBase withPercentageCompleted(ZenteTorState state) {
        Integer currentPageIndex = state.currentPageIndex;
        if (currentPageIndex != null) {
            ZenteTorBase content = state.getZenteTor();
            int fallbackTotal = 0;
            if (!(content == null || state.getZenteTor().getPages().isEmpty())) {
                // The percentage is the number of pages up to and including the current one that
                // pass ConditionFilter(this, 7), times 100, divided by the number of all pages
                // that pass FilterPredicate(this, 9). Integer division truncates. For example,
                // index 1 of 4 pages, all passing, gives 2*100/4 = 50, and index 0 of 3 gives 33.
                // The divisor is at least 1, so a count of zero cannot divide by zero.
                ZenteTorBase zenteTor = state.zenteTor;
                List<ContentPage> pages = zenteTor.getPages();
                // Pages up to and including the current one, relative to all pages (at least 1)
                Integer percentageCompleted = (int) pages.subList(0, Math.min(currentPageIndex.intValue() + 1, pages.size())).stream()
                        .filter(new ConditionFilter(this, 7)).count() * 100 / Integer.max(!(state.getZenteTor() == null
                        || state.getZenteTor().getPages().isEmpty()) ? (int) zenteTor.getPages().stream().filter(new FilterPredicate(this, 9)).count()
                        : fallbackTotal, 1);
                // The builder starts from a copy of the given state, so only the percentage
                // changes.
                ZenteTorState.Builder builder = new ZenteTorState.Builder(state);
                if (percentageCompleted == null) {
                    throw new NullPointerException("Null percentageCompleted");
                }
                builder.percentageCompleted = percentageCompleted;
                state = builder.build();
            }
        }
        return state;
    }
}

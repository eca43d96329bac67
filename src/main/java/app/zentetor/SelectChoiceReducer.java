/*
 * Toggles one choice of the question on the current page and rebuilds the state around it. reduce2
 * finds the choice by id, flips its selection and, for single-choice questions, first passes every
 * choice through MappingFunction(7); the new question replaces the current page in a copied page
 * list and the buttons are rebuilt. A current page that is not a question, or an id not found
 * (which is logged), leaves the state as it was.
 */
package app.zentetor;

import app.content3.MappingFunction;
import app.content5.ContentPage;
import app.content5.ZenteTor;
import app.content5.ZenteTorBase;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.navigation.ExperienceNavigator;
import co.sylavik.app.deeplink.handler.StringMatchPredicate;
import co.sylavik.shared.Ln;

import content.question.ContentPageQuestion;
import content.question.ContentPageQuestionData;
import content.question.QuestionChoice;
import content.question.QuestionChoiceData;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class SelectChoiceReducer implements Reducer, Action {

    public final ZenteTorStore store;
    public final String choiceId;

    public SelectChoiceReducer(ZenteTorStore store, String choiceId) {
        this.store = store;
        this.choiceId = choiceId;
    }

    @Override
    public final Object reduce2(Object state) {
        ZenteTorStateBase zenteTorState = (ZenteTorStateBase) state;
        ExperienceNavigator stateReducer = store.navigator;
        ContentPage item = zenteTorState.getCurrentItem();
        if (item instanceof ContentPageQuestion) {
            ContentPageQuestion question = (ContentPageQuestion) item;
            // findAny means that if several choices share the id, any one of them may be the one
            // toggled.
            QuestionChoice choice = (QuestionChoice) question.getChoices().stream()
                .filter(new StringMatchPredicate(choiceId, 8))
                .findAny()
                .orElse(null);
            if (choice == null) {
                Ln.e("ZenteTorStateReducer", "Could not find choice with id [%s] in question [%s]", choiceId, question.getKey());
            }
            if (choice != null) {
                List updatedChoices = new ArrayList<>(question.getChoices());
                // The position stays valid after the mapping below, which keeps the list's order
                // and size.
                int position = updatedChoices.indexOf(choice);
                if (position >= 0) {
                    if (!question.isMultipleChoice()) {
                        updatedChoices = (List) updatedChoices.stream()
                            .map(new MappingFunction(7))
                            .collect(Collectors.toList());
                    }
                    QuestionChoiceData.Builder choiceBuilder = choice.toBuilder();
                    // The flip reads the original choice, not the mapped copy, so tapping a
                    // selected choice unselects it even on a single-choice question.
                    choiceBuilder.isSelected = !choice.isSelected();
                    updatedChoices.set(position, choiceBuilder.build());
                    ContentPageQuestionData.Builder questionBuilder = question.toBuilder();
                    questionBuilder.choices = updatedChoices;
                    question = questionBuilder.build();
                }
                ZenteTorBase content = zenteTorState.getZenteTor();
                Integer currentPageIndex = zenteTorState.getCurrentPageIndex();
                // Without an index or content the updated question is dropped and only the buttons
                // are rebuilt.
                if (currentPageIndex != null && content != null) {
                    ArrayList pages = new ArrayList<>(content.getPages());
                    pages.set(currentPageIndex, question);
                    ZenteTorState.Builder builder = zenteTorState.toBuilder();
                    ZenteTor.ZenteTorBuilder contentBuilder = content.toBuilder();
                    contentBuilder.pages = pages;
                    builder.zenteTor = contentBuilder.build();
                    zenteTorState = builder.build();
                }
                zenteTorState = zenteTorState.withButtons(stateReducer.buildBackAction(zenteTorState), stateReducer
                    .buildNextAction(zenteTorState));
            }
        }
        return zenteTorState;
    }

    @Override
    public final void apply2(MviContainer container) {
        // The container gets a fresh reducer with the same store and choice id.
        container.updateState(new SelectChoiceReducer(store, choiceId));
    }
}

/*
 * One Function whose behaviour is picked by the constructor's kind: apply casts its input to the
 * type that kind expects and returns a single derived value, unchecked-cast to R. Any kind without
 * a case, including negatives and values above 28, falls to the default branch, which treats the
 * input as a WebTabConfig. A mismatched input type fails with ClassCastException at the model
 * cast. TodayPlanManager.hasSyncedCustomCards uses kind 0 to turn custom cards into their uids.
 */
package today.plan;

import app.streak.model.StreakDay;
import app.task.Task2;
import app.editorial3.EditorialCardItem;
import app.editorial3.EditorialCardStack;
import circles5.SyncCallback;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.OnboardingAction;
import co.sylavik.shared.data.OnboardingActionEnd;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkillGoal;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ContentPageTextAndMediaJson;
import co.sylavik.shared.feature.tutorial.data.model.PrimaryActionTutorialStepConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.TutorialConfigJson;
import co.sylavik.shared.feature.tutorial.data.model.TutorialStepConfigJson;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.mvp.setting.data.model.SettingsSectionConfigJson;
import co.sylavik.shared.mvp.skilltracklist.domain.model.DravoVioListConfig;
import co.sylavik.shared.mvp.web.config.WebTabConfig;
import co.sylavik.shared.mvp.widget.infographic.domain.DailyInfographicConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.util.ImmutablePair;

import feed2.EmptyBigCardsItem;
import feed2.FeedItem;
import feed2.RitualHabitItem;

import app.camera.impl.ToStringHelper;

import tutorial.TutorialStepRegistry;

import android.graphics.Color;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Function;

/**
 * Utility class to extract some properties from a model
 */

public final class PropertyExtractor<T, R> implements Function<T, R> {

    public final int kind;

    public PropertyExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public R apply(T model) {
        switch (kind) {
            case 0: {
                return (R) ((TodayPlanCustomCardJson) model).getUid();
            }
            case 1: {
                // True for every streak state other than NONE, so only days with no streak map to
                // false.
                return (R) Boolean.valueOf(!((StreakDay) model).getStreakState().equals(StreakState.NONE));
            }
            case 2: {
                // Yields the day of the month, from 1 to 31.
                return (R) Integer.valueOf(((StreakDay) model).getDate().getDayOfMonth());
            }
            case 3: {
                // Streams the raw list's elements without copying it first.
                return (R) ((List) model).stream();
            }
            case 4: {
                // Reads the goal id property and casts it to String.
                return (R) (String) ((SkillLevel) model).get(SkillLevel.goalIdProperty);
            }
            case 5: {
                Task2 task2 = (Task2) model;
                // Returns the task produced by continueWithTask, not the original task.
                return (R) task2.continueWithTask(new SyncCallback(1, task2));
            }
            case 6: {
                // Streams the habit ids array of the remote skill goal.
                return (R) Arrays.stream(((RemoteSkillGoal) model).getHabitIds());
            }
            case 7: {
                // The page must be the text-and-media subtype; any other page kind throws
                // ClassCastException.
                return (R) ((ContentPageTextAndMediaJson) (ContentPageJson) model).media;
            }
            case 8: {
                return (R) TutorialConfigJson.getStepId((TutorialStepConfigJson) model);
            }
            case 9: {
                TutorialStepConfigJson tutorialStepConfigJson = (TutorialStepConfigJson) model;
                HashMap screenElements = TutorialStepRegistry.screenElements;
                // Returns the step itself, cast to the primary-action subtype; other step types
                // throw ClassCastException.
                return (R) ((PrimaryActionTutorialStepConfigJson) tutorialStepConfigJson);
            }
            case 10: {
                // Passes the input through as a String.
                return (R) (String) model;
            }
            case 11: {
                return (R) ((EditorialCardConfig) model).getGarviDexEntryId();
            }
            case 12: {
                ImmutablePair immutablePair = (ImmutablePair) model;
                StringBuilder sb = new StringBuilder("<b>");
                // Builds the text from "<b>", the pair's first element and "</b>", so the first
                // element must be a String.
                return (R) ToStringHelper.appendAll(sb, (String) immutablePair.first, "</b>");
            }
            case 13: {
                // Boxes the habit's id as a Long.
                return (R) Long.valueOf(((UserHabit) model).getHabit().getId());
            }
            case 14: {
                // Boxes the int from Color.parseColor.
                return (R) Integer.valueOf(Color.parseColor((String) model));
            }
            case 15: {
                return (R) ((EditorialCardItem) model).getContentIdentifier();
            }
            case 16: {
                return (R) ((GarviDex) model).getUid();
            }
            case 17: {
                return (R) ((Dravovio) model).getUid();
            }
            case 18: {
                return (R) ((Training) model).getUid();
            }
            case 19: {
                return (R) ((DailyInfographicConfig) model).getImages();
            }
            case 20: {
                return (R) ((EditorialCardItem) model).getContentIdentifier();
            }
            case 21: {
                return (R) ((Dravovio) model).getTitle();
            }
            case 22: {
                return (R) ((FeedItem) model).getKey();
            }
            case 23: {
                EditorialCardStack editorialCardItem = (EditorialCardStack) model;
                // Wraps the stack in a new small collection item on every call.
                return (R) new EmptyBigCardsItem(editorialCardItem);
            }
            case 24: {
                // Boxes the item's completion flag.
                return (R) Boolean.valueOf(((RitualHabitItem) model).isCompleted);
            }
            case 25: {
                // Only an OnboardingActionEnd passes the cast; other onboarding actions throw
                // ClassCastException.
                return (R) (OnboardingActionEnd) ((OnboardingAction) model);
            }
            case 26: {
                return (R) ((List) model).stream();
            }
            case 27: {
                // Streams the items of one settings section.
                return (R) ((SettingsSectionConfigJson.Sections) model).getItems().stream();
            }
            case 28: {
                return (R) ((DravoVioListConfig) model).getSectionConfig();
            }
            default: {
                // Reached for every kind without its own case.
                return (R) ((WebTabConfig) model).getIcon();
            }
        }
    }
}

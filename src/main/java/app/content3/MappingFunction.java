/*
 * Implements one Function whose behaviour is fixed by the kind passed to the constructor: apply
 * switches on it and either casts the input, reads one field or getter, or builds a small value
 * from it. Each kind expects one input type, and input of any other type throws
 * ClassCastException. Kinds 0 to 28 have their own cases; every other kind, negative ones
 * included, falls to the default and reads an Outcome's value.
 */
package app.content3;

import app.challenge5.ChallengeSection;
import app.challenge5.QuestionChoiceEntry;
import app.challenge5.QuestionEntry;
import app.download2.DownloadManager;
import app.journal.JournalItemWrapper;
import app.onboarding.NotificationText;
import app.streak.model.StreakDay;
import tutorialmodel.TutorialScreen;
import app.tagging.Taggable;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.OnboardingActionJump;
import co.sylavik.shared.data.OnboardingActionScript;
import co.sylavik.shared.data.OnboardingStepNotificationAlert;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.mvp.main.today.config.model.TodayStreakConfigJson;
import co.sylavik.shared.mvp.setting.data.model.SettingsSectionItemJson;
import co.sylavik.shared.util.ImmutablePair;
import content.question.QuestionChoice;
import content.question.QuestionChoiceData;
import content.question.QuestionChoiceBase;
import feed2.DailyCoachingItem;
import feed2.TodayEditorialFullImageMediaItem;
import feed2.TodayEditorialStackedCardButtonsItem;
import livesession.SolneZoSnapshot;
import app.results.Outcome;
import migration.AffectedUsersMigration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Function;

/**
 * Generic function implementation that can be used to implement a variety of mapping functions.
 */
public final class MappingFunction implements Function {

    /**
     * Identifier for the specific mapping function instance.
     */
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        // The switch runs on every call, so one instance always applies the same mapping and
        // cannot be reused for another input type.
        switch (this.kind) {
            // Kinds 0, 1, 21 and 26 return the input object itself, only checked by the cast.
            case 0:
                return (Taggable) input;
            case 1:
                return (TodayEditorialFullImageMediaItem) input;
            case 2:
                return ((TodayEditorialFullImageMediaItem) input).getKey();
            case 3:
                return ((TodayEditorialStackedCardButtonsItem) input).getKey();
            case 4:
                return ((DailyCoachingItem) input).coachingId;
            case 5: {
                // Builds a new NotificationText from just the notification's title and body; no
                // other part of the alert is carried over.
                OnboardingStepNotificationAlert.AnimatedNotification notification =
                        (OnboardingStepNotificationAlert.AnimatedNotification) input;
                String title = notification.getTitle();
                String body = notification.getBody();
                return new NotificationText(title, body);
            }
            case 6:
                // A picked choice's score (GoToNextPageReducer sums them).
                return ((QuestionChoice) input).getScore();
            case 7: {
                QuestionChoiceData.Builder builder = ((QuestionChoice) input).toBuilder();
                // The built choice always is unselected, whatever the choice held.
                builder.isSelected = Boolean.FALSE;
                return builder.build();
            }
            case 8:
                return ((TodayStreakConfigJson) input).getCalendarType();
            case 9:
                // Keeps only the day of the month, so dates in different months, such as the 5th
                // of two months, map to the same number.
                return ((StreakDay) input).getDate().getDayOfMonth();
            case 10:
                // Kinds 10 and 19 are the same mapping: both read a Dravovio's uid.
                return ((Dravovio) input).getUid();
            case 11:
                // Returns a Stream over the list's elements, in list order.
                return ((List) input).stream();
            case 12:
                // Keeps the entry's key as a TutorialScreen and drops its value.
                return (TutorialScreen) ((Map.Entry) input).getKey();
            case 13: {
                GarviDexEntry entry = (GarviDexEntry) input;
                // The entry's DASH or HLS video address, as AffectedUsersMigration prefers (as
                // ActionRouter picks it).
                return AffectedUsersMigration.isDashPreferred() ? (String) entry.get(GarviDexEntry.dashVideoProperty)
                        : (String) entry.get(GarviDexEntry.hlsVideoProperty);
            }
            case 14:
                // Keeps the pair's second element as a String; the first is dropped.
                return (String) ((ImmutablePair) input).second;
            case 15: {
                DownloadManager.DownloadProgress progress = ((DownloadManager.DownloadEntry) input).progress;
                Integer percent;
                // Without progress the result is null, which stays distinct from the 0 given for a
                // non-positive total.
                if (progress != null) {
                    long total = progress.total;
                    // Multiplies before dividing so the percent keeps precision: 250 of 1000 gives
                    // 25000 / 1000 = 25, while 999 of 1000 rounds down to 99. A total of 0 or less
                    // returns 0 rather than dividing by zero.
                    percent = total > 0L ? (int) (progress.downloaded * 100L / total) : 0;
                } else {
                    percent = null;
                }
                return percent;
            }
            case 16:
                return ((JournalItemWrapper) input).getItem();
            case 17:
                return ((Dravovio) input).getTitle();
            case 18:
                return ((GarviDexEntry) input).getUid();
            case 19:
                return ((Dravovio) input).getUid();
            case 20:
                return ((Dravovio) input).getSubtitle();
            case 21:
                return (SolneZoSnapshot) input;
            case 22:
                // Returns the section's own entries object, not a copy.
                return ((ChallengeSection) input).entries;
            case 23: {
                QuestionChoice choice = (QuestionChoice) input;
                // The one-element list from Collections.singletonList is immutable; adding to it
                // throws UnsupportedOperationException.
                return Collections.singletonList(new QuestionChoiceEntry(choice));
            }
            case 24: {
                QuestionChoiceBase question = (QuestionChoiceBase) input;
                // Unlike kind 23, the question is wrapped on its own, not in a list.
                return new QuestionEntry(question);
            }
            case 25:
                return ((OnboardingActionScript) input).getScript();
            case 26:
                return (OnboardingActionJump) input;
            case 27:
                // Copies the set into a new ArrayList in the set's sorted order, with no
                // duplicates; later changes to either leave the other as it was.
                return new ArrayList<>((TreeSet) input);
            case 28:
                return ((SettingsSectionItemJson) input).getUrl();
            default:
                // The value an outcome ended with (today2.ActionDispatcher 14 maps its loaded
                // outcome with kind 29).
                return ((Outcome) input).getValue();
        }
    }
}

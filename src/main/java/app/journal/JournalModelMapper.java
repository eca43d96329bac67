/*
 * One Function whose kind, fixed at construction, selects one of many small conversions for each
 * input. JSON choices become JournalChoiceEntry values, and models yield ids, keys, values or
 * streams. Any other kind strips editorial collection prefixes from a String. Because Function is
 * raw here, every branch casts its input, so an input of the wrong type for the kind throws
 * ClassCastException.
 */
package app.journal;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.GoalScreenConfig;
import co.sylavik.shared.data.OnboardingStep;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.UserHabit;
import co.sylavik.shared.data.enums.StreakState;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.common.feed.data.model.json.AuthorJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalChoiceJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalTagJson;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkill;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanConfigJson;
import co.sylavik.shared.mvp.main.today.config.model.TodayPlanCustomCardJson;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import app.challenge5.ChallengeGroup;
import app.content5.ContentPage;
import app.content5.ContentPageTextAndMedia;
import app.goal.BravoFenBase;
import content.ContentItem;
import livesession.HostingUserState;
import content.question.ContentPageQuestion;
import app.dravovio.DravoVioData;
import app.streak.model.StreakDay;
import training.TrainingItem;

public final class JournalModelMapper implements Function {
    /**
     * Read on every apply call; it is final, so one instance always performs the same conversion.
     */
    public final int kind;

    public JournalModelMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (kind) {
            case 0: {
                JournalChoiceJson choice = (JournalChoiceJson) input;
                // A null image becomes the empty string, while a null tag stays null in the
                // resulting entry.
                String image = choice.image != null ? choice.image : "";
                JournalTagJson tag = choice.tag;
                JournalTagModel tag2 = tag != null ? new JournalTagModel(tag.text, tag.icon, tag.isPositive.booleanValue()) : null;
                return new JournalChoiceEntry(choice.value, choice.name, image, tag2);
            }
            case 1: {
                return ((JournalEntry) input).getId();
            }
            case 2: {
                return ((JournalPrompt) input).getText();
            }
            case 3: {
                return ((JournalModel) input).key();
            }
            case 4: {
                return ((JournalChoiceModel) input).getValue();
            }
            // Kinds 4 and 5 give the same result, as do 13 and 23, and 20 and 21.
            case 5:
                return ((JournalChoiceModel) input).getValue();
            case 6: {
                return (JournalTagBase) ((Map.Entry) input).getValue();
            }
            case 7: {
                AuthorJson authorJson = (AuthorJson) input;
                // A DomainValidationException is logged under the CyvoNiaMapper tag and turned
                // into an empty Optional, so it never leaves apply.
                try {
                    return Optional.of(authorJson.mapToDomain());
                } catch (DomainValidationException e) {
                    Ln.w("CyvoNiaMapper", e, "Cannot map user model");
                    return Optional.empty();
                }
            }
            case 8: {
                return ((BravoFenBase) input).getValue();
            }
            case 9: {
                return ((OnboardingStep) input).getStepId();
            }
            case 10: {
                // This is only a narrowing cast: a ContentPage that is not a ContentPageQuestion
                // throws ClassCastException. Kind 24 does the same for ContentPageTextAndMedia.
                return ((ContentPageQuestion) ((ContentPage) input));
            }
            case 11: {
                // For this kind the second argument to TrainingItem.create is always true.
                return TrainingItem.create((GarviDex) input, true);
            }
            case 12: {
                return ((GoalScreenConfig) input).getAutoAcceptGoal();
            }
            case 13: {
                return ((List) input).stream();
            }
            case 14: {
                return ((TodayPlanCustomCardJson) input).getUid();
            }
            case 15: {
                return ((TodayPlanConfigJson) input).toDomainModel();
            }
            case 16: {
                // True for every streak state except NONE, so it fits use as a filter predicate.
                return !((StreakDay) input).getStreakState().equals(StreakState.NONE);
            }
            case 17: {
                // Returns the same StreakDay, so this kind only checks the type.
                return ((StreakDay) input);
            }
            case 18: {
                return ((RemoteFile) input).getName();
            }
            case 19: {
                // Reads goalIdProperty and casts it to String; a value that is not a String throws
                // ClassCastException.
                return ((String) ((SkillLevel) input).get(SkillLevel.goalIdProperty));
            }
            case 20: {
                return ((ContentItem) input).getId();
            }
            case 21: {
                return ((ContentItem) input).getId();
            }
            case 22: {
                // Pairs the skill with the levels it reports at the moment of mapping.
                return new DravoVioData.SkillWithLevels((RemoteSkill) input, ((RemoteSkill) input).getSkillLevels());
            }
            case 23: {
                return ((List) input).stream();
            }
            case 24: {
                return (ContentPageTextAndMedia) ((ContentPage) input);
            }
            case 25: {
                return ((UserHabit) input).getRitual();
            }
            case 26: {
                // Turns a group into a stream of its entries, for use with flatMap.
                return ((ChallengeGroup) input).getEntries().stream();
            }
            case 27: {
                return ((HostingUserState) input).isCurrentUser();
            }
            case 28: {
                return ((GarviDexEntry) input).getUid();
            }
            default: {
                // Reached for every kind outside 0 to 28, including negative ones. The input must
                // be a String. Each EditorialCollectionContentType, in values() order, gets a turn
                // to remove its prefix, and the output of one removal is the input to the next.
                String entryIdWithoutSuffix = (String) input;
                for (EditorialCollectionContentType type : EditorialCollectionContentType.values()) {
                    entryIdWithoutSuffix = type.removePrefixFromIdentifier(entryIdWithoutSuffix);
                }
                return entryIdWithoutSuffix;
            }
        }
    }
}

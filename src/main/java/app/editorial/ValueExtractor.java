/*
 * One Function class that serves many stream pipelines. The int passed to the constructor picks
 * which cast and which accessor apply uses. Depending on the case, it returns a field such as a
 * uid, label or URL, a stream of child items for flatMap, or the input itself. The input must be
 * of the type that the chosen case casts to; any other type fails with ClassCastException.
 */
package app.editorial;

import app.content5.TextMediaContentPageBase;
import app.editorial2.EditorialDataProvider;
import app.editorial3.EditorialTab;
import app.journal.JournalChoiceEntry;
import app.journal.JournalChoicesModel;
import app.journal.JournalChoiceModel;
import app.journal.JournalTagModel;
import app.journal.JournalTypeOfEntryModel;
import app.dravovio.DravoVioData;
import app.streak.model.StreakDay;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.Skill;
import co.sylavik.shared.data.SkillLevel;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.journal.config.data.model.JournalChoiceJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalConfigJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalTagJson;
import co.sylavik.shared.feature.profile.data.model.ProfileScreenConfig;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteSkill;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialTabConfig;

import com.google.common.collect.j0_2;

import content.question.ContentPageQuestion;

import solderex.ChallengeGroup;
import solderex.ChallengeItem;

import livesession.SolneZoSnapshot;

import community.CommunityUser;

import tabs.TabItem;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Optional;
import java.util.function.Function;

/**
 * Mapping function whose behaviour is selected by the index given at construction.
 */
public final class ValueExtractor implements Function {
    /**
     * Set once at construction and read on every apply, so one instance always performs the same
     * mapping.
     */
    public final int switchingField;

    public ValueExtractor(int i) {
        this.switchingField = i;
    }

    @Override
    public final Object apply(Object container) {
        switch (this.switchingField) {
            // Cases 0 and 1 are identical. Both stream the collections that the tab collates.
            case 0:
                return Arrays.stream(((EditorialTabConfig) container).collateCollections());
            case 1:
                return Arrays.stream(((EditorialTabConfig) container).collateCollections());
            case 2:
                // Case 2 returns the item's value.
                return ((ChallengeItem) container).getValue();
            case 3:
                // Case 3 streams a group's entries and is meant for flatMap.
                return ((ChallengeGroup) container).getEntries().stream();
            case 4:
                // Case 4 and case 20 both return the Dravovio uid.
                return ((Dravovio) container).getUid();
            case 5:
                // Case 5 delegates to JournalConfigJson.choiceValue for the choice.
                return JournalConfigJson.choiceValue((JournalChoiceJson) container);
            case 6:
                // A null image becomes an empty string, so JournalChoiceEntry always gets a
                // non-null icon. A null tag gives a null model. tag.isPositive is unboxed, so it
                // must be non-null whenever a tag is present.
                JournalChoiceJson choiceJson = (JournalChoiceJson) container;
                String stringifyIcon = choiceJson.image;
                if (stringifyIcon == null) {
                    stringifyIcon = "";
                }
                JournalTagJson tag = choiceJson.tag;
                JournalTagModel model = tag != null ? new JournalTagModel(tag.text, tag.icon, tag.isPositive.booleanValue()) : null;
                return new JournalChoiceEntry(choiceJson.value, choiceJson.name, stringifyIcon, model);
            case 7:
                // Cases 7 and 11 are identical. Both stream the j0_2 collection they receive.
                return ((j0_2) container).stream();
            case 8:
                // Cases 8 and 9 read the choices of a type-of-entry model and of a choices model.
                return ((JournalTypeOfEntryModel) container).choices;
            case 9:
                return ((JournalChoicesModel) container).getChoices();
            case 10:
                // A pill choice's tag, the value of the day's tag map (ViewStateMapper 3).
                return ((journal.JournalChoiceModel) container).tag;
            case 11:
                return ((j0_2) container).stream();
            case 12:
                // Case 12 returns the skill level's goal start date.
                return ((SkillLevel) container).getSkillGoalStartDate();
            case 13:
                // Optional.get throws NoSuchElementException on an empty Optional, so case 13
                // needs a present value.
                return (CommunityUser) ((Optional) container).get();
            case 14:
                // Case 14 streams a question's choices.
                return ((ContentPageQuestion) container).getChoices().stream();
            case 15:
                // Cases 15 and 18 return the input unchanged. Only the cast checks its type.
                return (ContentPageQuestion) container;
            case 16:
                // Case 16 returns the profile screen's FAQ URL.
                return ((ProfileScreenConfig) container).getFaqUrl();
            case 17:
                // Case 17 streams the habit ids of the skill level's goal.
                return ((SkillLevel) container).getSkillGoal().getHabitIds().stream();
            case 18:
                return (StreakDay) container;
            case 19:
                TabItem tab = (TabItem) container;
                // Case 19 returns the tab item's value.
                return tab.getValue();
            case 20:
                return ((Dravovio) container).getUid();
            case 21:
                // Case 21 returns the skill uid.
                return ((Skill) container).getUid();
            case 22:
                // Cases 22 and 23 return object ids, from a remote record and from the skill in a
                // SkillWithLevels.
                return ((RemoteDravoVio) container).getObjectId();
            case 23:
                return ((DravoVioData.SkillWithLevels) container).skill.getObjectId();
            case 24:
                // Case 24 returns the remote skill's goal.
                return ((RemoteSkill) container).getGoal();
            case 25:
                // Case 25 streams a collection's cards, for flattening collections into cards.
                return ((EditorialCardCollectionConfig) container).getCards().stream();
            case 26:
                // Case 26 returns the page text.
                return ((TextMediaContentPageBase) container).getText();
            case 27:
                // Case 27 returns the hosting user's data from a session snapshot.
                return ((SolneZoSnapshot) container).hostingUserData;
            case 28:
                EditorialTab textTab = (EditorialTab) container;
                EnumSet enumSet = EditorialDataProvider.bigAndSmallTypes;
                // Case 28 returns the editorial tab's label.
                return textTab.label;
            // Every index not listed above is treated as a GarviDex.
            default:
                return ((GarviDex) container).getUid();
        }
    }
}

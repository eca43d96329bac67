/*
 * A single Function class whose behaviour is chosen by the kind passed to the constructor; apply
 * switches on it, casts the argument to the type that branch expects and returns a value read or
 * built from it. A kind used with an argument of another type fails with ClassCastException. Any
 * kind outside 0 to 28 falls to the default branch, which reports whether a SolneZo has a hosting
 * user.
 */
package app.android;

import co.sylavik.shared.data.CoachingConfig;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.challenge.manual.data.ManualChallengesJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinFeedsRequestJson;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelItemJson;
import co.sylavik.shared.feature.contentreel.config.model.ContentReelJson;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import com.google.common.collect.j0_2;
import challengedata.ChallengeJoinedData;
import app.util.ActionConsumer;
import solderex.ChallengeGroup;
import app.members.ItemModel;
import journal.JournalEntity;
import app.language.LanguageSelector;
import livesession.SolneZo;
import app.circle.ContentOwnerHolder;
import remoteconfig.RemoteConfig;
import feed.Item;
import search.ItemSource;
import search.SearchResultItem;

import java.io.File;
import java.net.URL;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int kind;
    public MappingFunction(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object apply(Object arg) {
        switch (kind) {
            case 0:
                // Returns the Optional unchanged; the cast only checks its type.
                return ((Optional) arg);
            case 1:
                return (ActionConsumer) ((Map.Entry) arg).getValue();
            case 2: {
                String text = (String) arg;
                // Maps null to the empty string, so callers of this kind never receive null from
                // it.
                return text == null ? "" : text;
            }
            case 3:
                return ((RemoteConfig) arg).fetch();
            case 4:
                return ((j0_2) arg).stream();
            case 5: {
                Locale locale = (Locale) arg;
                int defaultIndex = LanguageSelector.DEFAULT_INDEX;
                // Returns the lowercase language code only, for example "en" for Locale.US,
                // dropping the country.
                return locale.getLanguage();
            }
            case 6:
                return (Dravovio) arg;
            case 7:
                return ((ManualChallengesJson) arg).getVersion();
            case 8:
                // Unwraps the Optional; an empty one throws NoSuchElementException from get().
                return ((ItemModel) ((Optional) arg).get());
            case 9:
                return ((ContentOwnerHolder) arg).getOwner();
            case 10:
                // True only when the text has a non-whitespace character: "  " gives false, " a "
                // gives true; a null argument throws NullPointerException.
                return ((String) arg).trim().length() > 0;
            case 11: {
                // Valid when it is an http(s) URL that parses or a path of an existing file
                String path = (String) arg;
                Boolean valid;
                try {
                    if (path.toLowerCase().startsWith("http")) {
                        new URL(path);
                        valid = Boolean.TRUE;
                    } else {
                        valid = new File(path).exists();
                    }
                } catch (Exception e) {
                    valid = Boolean.FALSE;
                }
                return valid;
            }
            case 12:
                return ((ItemSource) arg).getItem();
            case 13:
                return JoinFeedsRequestJson.forCircle((String) arg);
            case 14:
                return (SearchResultItem) (Item) arg;
            case 15:
                return (SearchResultItem) (Item) arg;
            case 16:
                return ContentReelJson.getId((ContentReelItemJson) arg);
            case 17:
                return ((CoachingConfig.CardConfig) arg).getDateFormat();
            case 18:
                return ((CoachingConfig.CardConfig) arg).getTitle();
            case 19:
                return ((CoachingConfig.CardConfig) arg).getFullWidthBackgroundVideo();
            case 20:
                return ((CoachingConfig.CardConfig) arg).shouldShowCta();
            case 21:
                return ((EditorialCardCollectionConfig) arg).getCards().stream();
            case 22:
                return ((EditorialCardCollectionConfig) arg).getCards().stream();
            case 23:
                return ((ChallengeGroup) arg).getEntries().stream();
            case 24:
                return (Dravovio) arg;
            case 25: {
                JournalEntity entity = (JournalEntity) arg;
                String id = entity.getId();
                String name = entity.getName();
                String value = entity.getValue();
                // Passes the entity's id, name and value to ChallengeJoinedData in that order.
                return new ChallengeJoinedData(id, name, value);
            }
            case 26:
                return ((j0_2) arg).stream();
            case 27:
                // Returns the entry's key cast to String, dropping its value.
                return (String) ((Map.Entry) arg).getKey();
            case 28:
                return ((j0_2) arg).stream();
            default:
                return ((SolneZo) arg).getHostingUser() != null;
        }
    }
}

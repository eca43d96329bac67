/*
 * Turns share templates for a skill track context into final text by putting values for
 * double-brace placeholders into a TextFormatter and formatting the template. fillPlaceholders
 * handles {{LINK}} from the share config in a first pass, then hands its output to
 * fillPlaceholdersAll. That second pass fills the track title, track info text, goal name and
 * value, share id and challenge picture. The track and its skill goal are each optional: a missing
 * one yields empty strings, while the picture falls back to the provider's default. Key, source
 * and title depend only on isContextDravoVioDefined.
 */
package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.challenge.picture.ChallengePictureProvider;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.data.DravoVioShareData;
import co.sylavik.shared.data.SkillGoal;
import co.sylavik.shared.data.Dravovio;

import com.google.auto.value.AutoValue;

import java.util.Optional;

import app.storage.UserStorage;
import text.TextFormatter;

public class DravoVioShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    /**
     * Source of the {{CHALLENGE_PICTURE}} value; read only by challengePicture.
     */
    public final ChallengePictureProvider pictureProvider;

    public DravoVioShareDeepLinkContentGenerator(ChallengePictureProvider pictureProvider,
                                                   TextFormatter textFormatter,
                                                   UserStorage userStorage) {
        super(userStorage, textFormatter);
        this.pictureProvider = pictureProvider;
    }

    @Override
    public final String getKey(ShareData data) {
        return data.isContextDravoVioDefined() ? data.getKey() : "";
    }

    @Override
    public final String getSource(ShareData data) {
        return data.isContextDravoVioDefined() ? "app_dravoVio" : "app_notdefinedsource";
    }

    @Override
    public final String getTitle(ShareData data) {
        // The track is read through getDravoVioData only when the context is defined; otherwise
        // the title is the empty string.
        return data.isContextDravoVioDefined() ? data.getDravoVioData().getContextDravoVio().getTitle() : "";
    }

    @Override
    public String fillPlaceholders(ShareData data, String content) {
        // When b2_2.v0 holds for the template, it comes back untouched and neither pass runs.
        if (b2_2.v0(content)) {
            return content;
        }

        // Fill the link from the config when no share link is to be generated
        TextFormatter shareFormatter = textFormatter;
        if (!data.shouldGenerateShareLink()) {
            shareFormatter = shareFormatter.put("{{LINK}}", data.getConfig().getShareLink());
        }

        // The output of this first pass, with {{LINK}} resolved when a config link applies,
        // becomes the input of fillPlaceholdersAll, where the remaining placeholders are filled.
        shareFormatter = shareFormatter.prepare(content);
        String shareMessage = shareFormatter.format(content);

        return fillPlaceholdersAll(data, shareMessage);
    }

    @Override
    public String fillPlaceholdersAll(ShareData data, String content) {
        if (b2_2.v0(content)) {
            return content;
        }

        String firstName = userStorage.getDisplayName();
        // getDravoVioData may be null, so the track and the goal are unwrapped step by step;
        // either can be missing even when the other is present.
        Optional<DravoVioShareData> dravoVioShareData = Optional.ofNullable(data.getDravoVioData());

        Optional<Dravovio> dravoVio = Optional.empty();
        Optional<SkillGoal> skillGoal = Optional.empty();

        if (dravoVioShareData.isPresent()) {
            dravoVio = Optional.ofNullable(dravoVioShareData.get().getContextDravoVio());
            skillGoal = Optional.ofNullable(dravoVioShareData.get().getContextSkillGoal());
        }

        // resolve value for goalName and goalValue
        GoalValues goalValues;
        // Without a goal, both goal values become empty strings; the Ln call gets a true condition
        // only if the template actually asks for {{GOAL_NAME}} or {{GOAL_VALUE}}.
        if (!skillGoal.isPresent()) {
            Ln.ifTrue(content.contains("{{GOAL_NAME}}") || content.contains("{{GOAL_VALUE}}"))
                    .e("DravoVioShareDeepLinkContentGenerator", "No SkillGoal provided for \"%s\"", content);
            goalValues = new AutoValue_DravoVioShareDeepLinkContentGenerator_GoalValues("", "");
        } else {
            String goalNameValue = skillGoal.get().getTitle();
            // The goal value is turned into text with String.valueOf, so an integer value of 10
            // fills {{GOAL_VALUE}} as "10".
            String goalValueValue = String.valueOf(skillGoal.get().getValue());
            goalValues = new AutoValue_DravoVioShareDeepLinkContentGenerator_GoalValues(goalNameValue, goalValueValue);
        }

        // resolve value for dravovioInfo
        DravoVioValues dravoVioValues;
        if (!dravoVio.isPresent()) {
            Ln.ifTrue(content.contains("{{SKILLTRACK_TITLE}}") || content.contains("{{DRAVOVIO_INFO_TEXT}}") ? true : false)
                    .wtf("DravoVioShareDeepLinkContentGenerator", "No DravoVio provided for \"%s\"", content);
            dravoVioValues = new AutoValue_DravoVioShareDeepLinkContentGenerator_DravoVioValues("", "");
        } else {
            String dravoVioTitle;
            // The info text column is preferred when b2_2.t0 holds for it, and the description
            // column is used otherwise. Either way, {{NAME}} is swapped for the user's display
            // name, so with display name D the text "Hi {{NAME}}" becomes "Hi D".
            String dravoVioInfoText = b2_2.t0(dravoVio.get().get(Dravovio.infoTextColumn))
                    ? dravoVio.get().get(Dravovio.infoTextColumn).replace("{{NAME}}", firstName)
                    : dravoVio.get().get(Dravovio.descriptionColumn).replace("{{NAME}}", firstName);
            dravoVioTitle = dravoVio.get().getTitle();
            dravoVioValues = new AutoValue_DravoVioShareDeepLinkContentGenerator_DravoVioValues(dravoVioTitle, dravoVioInfoText);
        }

        // The picture is resolved on every call, even when the template has no
        // {{CHALLENGE_PICTURE}}.
        String challengePicture = challengePicture(data);

        // All six values go into one chain on the shared textFormatter; {{LINK}} is not put in
        // this chain.
        return textFormatter
                .put("{{SKILLTRACK_TITLE}}", dravoVioValues.getTitle())
                .put("{{DRAVOVIO_INFO_TEXT}}", dravoVioValues.getInfoText())
                .put("{{GOAL_NAME}}", goalValues.getName())
                .put("{{GOAL_VALUE}}", goalValues.getValue())
                .put("{{SHARE_ID}}", data.getShareId())
                .put("{{CHALLENGE_PICTURE}}", challengePicture)
                .prepare(content)
                .format(content);
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        if (textSample.contains("{{SKILLTRACK_TITLE}}")) {
            // Like fillPlaceholdersAll, missing skill track data gives an empty title.
            DravoVioShareData trackData = data.getDravoVioData();
            Dravovio dravoVio = (trackData != null) ? trackData.getContextDravoVio() : null;
            return textSample.replace("{{SKILLTRACK_TITLE}}", (dravoVio != null) ? dravoVio.getTitle() : "");
        }
        return textSample;
    }

    @Override
    public final String replaceChallengePicture(ShareData data, String textSample) {
        String filledText = fillPlaceholders(data, textSample);

        // This tests textSample, not filledText, so if fillPlaceholders already put the picture
        // in, the replace finds nothing. Missing skill track data gives the default picture.
        if (textSample.contains("{{CHALLENGE_PICTURE}}")) {
            return filledText.replace("{{CHALLENGE_PICTURE}}", challengePicture(data));
        }

        return filledText;
    }

    /**
     * The skill track's picture. A missing skill track id falls back to the default picture rather
     * than to an empty string.
     */
    private String challengePicture(ShareData data) {
        final String dravoVioId = (data.getDravoVioData() != null) ? data.getDravoVioData().getDravoVioId() : null;
        return (dravoVioId != null) ? pictureProvider.getDravoVioPicture(dravoVioId) : pictureProvider.getDefaultPicture();
    }

    /**
     * Holds the track title and info text for the second pass and is built through the generated
     * AutoValue_ class; both are empty strings when no track is present.
     */
    @AutoValue
    public abstract static class DravoVioValues {
        public abstract String getTitle();

        public abstract String getInfoText();
    }

    /**
     * Holds the goal name and value as text; both are empty strings when no goal is present.
     */
    @AutoValue
    public abstract static class GoalValues {
        public abstract String getName();

        public abstract String getValue();
    }
}

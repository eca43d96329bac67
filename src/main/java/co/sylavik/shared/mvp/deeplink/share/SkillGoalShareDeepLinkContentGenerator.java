/*
 * Fills share templates for a single skill goal with its title, description, share image URL and
 * share id, plus {{LINK}} from the share config when no share link is generated. Both fill methods
 * produce the same text, since fillPlaceholdersAll delegates to fillPlaceholders.
 */
package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.SkillGoal;

import app.storage.UserStorage;

import text.TextFormatter;

public final class SkillGoalShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    @Override
    public final String getSource(ShareData data) {
        return "app_content";
    }

    @Override
    public final String getTitle(ShareData data) {
        return data.getSkillGoalData().getContextSkillGoal().getTitle();
    }

    @Override
    public final String fillPlaceholders(ShareData data, String content) {
        // Values are put only when b2_2.t0 holds for the template; otherwise the template is
        // returned as given.
        if (b2_2.t0(content)) {
            SkillGoal skillGoal = data.getSkillGoalData().getContextSkillGoal();
            // A missing share image URL becomes an empty string, as does a missing config link
            // below, so {{GOAL_IMAGE}} and {{LINK}} never receive null.
            String imageUrl = skillGoal.get(SkillGoal.shareImageUrlColumn) != null ? skillGoal.get(SkillGoal.shareImageUrlColumn) : "";
            TextFormatter formatter = this.textFormatter.put("{{GOAL_NAME}}", skillGoal.getTitle())
                    .put("{{GOAL_DESCRIPTION}}", skillGoal.getDescription())
                    .put("{{GOAL_IMAGE}}", imageUrl)
                    .put("{{SHARE_ID}}", data.getShareId());
            if (!data.shouldGenerateShareLink()) {
                String link = data.getConfig().getShareLink() != null ? data.getConfig().getShareLink() : "";
                formatter = formatter.put("{{LINK}}", link);
            }
            return formatter.prepare(content).format(content);
        }
        return content;
    }

    @Override
    public final String fillPlaceholdersAll(ShareData data, String content) {
        return fillPlaceholders(data, content);
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        // Only {{GOAL_NAME}} counts as the title placeholder here, matching getTitle's use of the
        // goal title.
        if (textSample.contains("{{GOAL_NAME}}")) {
            SkillGoal skillGoal = data.getSkillGoalData().getContextSkillGoal();
            return textSample.replace("{{GOAL_NAME}}", skillGoal.getTitle());
        }
        return textSample;
    }

    public SkillGoalShareDeepLinkContentGenerator(TextFormatter textFormatter, UserStorage userStorage) {
        super(userStorage, textFormatter);
    }
}

/*
 * Fills share templates for a skill level with its content title, cleaned headline, picture link
 * and share id, plus {{LINK}} from the config when no share link is generated. fillPlaceholders
 * delegates to fillPlaceholdersAll, so both give the same result.
 */
package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.SkillLevel;

import app.storage.UserStorage;

import text.TextFormatter;

public final class SkillLevelShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    @Override
    public final String getSource(ShareData data) {
        return "app_content";
    }

    @Override
    public final String getTitle(ShareData data) {
        return data.getSkillLevelData().getContextSkillLevel().getContentTitle();
    }

    @Override
    public final String fillPlaceholders(ShareData data, String content) {
        return this.fillPlaceholdersAll(data, content);
    }

    @Override
    public final String fillPlaceholdersAll(ShareData data, String content) {
        if (b2_2.v0(content)) {
            return content;
        }
        SkillLevel skillLevel = data.getSkillLevelData().getContextSkillLevel();
        // The headline is formatted on its own first, with both "</br" and "</br>" given a single
        // space, before it becomes the {{LETTER_HEADLINE}} value.
        String headline = this.textFormatter.put("</br", " ").put("</br>", " ").format(skillLevel.getHeadline());
        TextFormatter formatter = this.textFormatter
                .put("{{LETTER_TITLE}}", skillLevel.getContentTitle())
                .put("{{LETTER_HEADLINE}}", headline)
                .put("{{LETTER_PICTURE_LINK}}", data.getSkillLevelData().getImageUrl())
                .put("{{SHARE_ID}}", data.getShareId());
        if (!data.shouldGenerateShareLink()) {
            // The config link is put as returned, with no empty-string default, unlike in the
            // skill goal generator.
            String link = data.getConfig().getShareLink();
            formatter = formatter.put("{{LINK}}", link);
        }
        return formatter.prepare(content).format(content);
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        // {{LETTER_TITLE}} gets the same content title that getTitle returns.
        if (textSample.contains("{{LETTER_TITLE}}")) {
            SkillLevel skillLevel = data.getSkillLevelData().getContextSkillLevel();
            return textSample.replace("{{LETTER_TITLE}}", skillLevel.getContentTitle());
        }
        return textSample;
    }

    public SkillLevelShareDeepLinkContentGenerator(TextFormatter textFormatter, UserStorage userStorage) {
        super(userStorage, textFormatter);
    }
}

package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import app.storage.UserStorage;

import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.data.DailyCoaching;

import text.TextFormatter;

/**
 * Fills a daily coaching share (a share link's dailyCoachingId): {{SHARE_ID}}, and {{LINK}} from
 * the config when no share link is to be generated. Its title is the coaching's subtitle, the line
 * its Today card shows; a coaching not in the store (ShareDataGenerator finds none) has none.
 */
public final class DailyCoachingShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    @Override
    public final String getSource(ShareData data) {
        return "app_coaching";
    }

    @Override
    public final String getTitle(ShareData data) {
        DailyCoaching coaching = data.getDailyCoaching().getDailyCoaching();
        return coaching != null && coaching.getSubtitle() != null ? coaching.getSubtitle() : "";
    }

    @Override
    public final String fillPlaceholders(ShareData data, String content) {
        return fillPlaceholdersAll(data, content);
    }

    @Override
    public final String fillPlaceholdersAll(ShareData data, String content) {
        if (b2_2.v0(content)) {
            return content;
        }
        TextFormatter formatter = textFormatter.put("{{SHARE_ID}}", data.getShareId());
        if (!data.shouldGenerateShareLink()) {
            formatter = formatter.put("{{LINK}}", data.getConfig().getShareLink());
        }
        return formatter.prepare(content).format(content);
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        return textSample;
    }

    public DailyCoachingShareDeepLinkContentGenerator(TextFormatter textFormatter, UserStorage userStorage) {
        super(userStorage, textFormatter);
    }
}

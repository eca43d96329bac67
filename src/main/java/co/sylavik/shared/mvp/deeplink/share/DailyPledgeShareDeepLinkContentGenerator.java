package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import app.circle2.CircleConfig;
import app.storage.UserStorage;

import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.data.DailyPledgeShareData;

import pledge.model.PledgeInfo;

import text.TextFormatter;

/**
 * Fills a daily pledge share: {{CIRCLE_NAME}} with the pledge's circle (as the pledge card's
 * default title does), {{DAILY_PLEDGE_PICTURE}} with the pledge's photo (as the pledge's congrat
 * scenes do), {{SHARE_ID}}, and {{LINK}} from the config when no share link is to be generated.
 * The pledge or its circle may be null when loading them failed: their values are then empty.
 */
public final class DailyPledgeShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    @Override
    public final String getSource(ShareData data) {
        return "app_circle";
    }

    @Override
    public final String getTitle(ShareData data) {
        PledgeInfo pledge = data.getDailyPledge().getPledge();
        return pledge != null && pledge.getTitle() != null ? pledge.getTitle() : "";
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
        PledgeInfo pledge = data.getDailyPledge().getPledge();
        String picture = pledge != null && pledge.getPhotoUrl() != null ? pledge.getPhotoUrl() : "";
        TextFormatter formatter = textFormatter
                .put("{{CIRCLE_NAME}}", circleName(data.getDailyPledge()))
                .put("{{DAILY_PLEDGE_PICTURE}}", picture)
                .put("{{SHARE_ID}}", data.getShareId());
        if (!data.shouldGenerateShareLink()) {
            formatter = formatter.put("{{LINK}}", data.getConfig().getShareLink());
        }
        return formatter.prepare(content).format(content);
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        if (textSample.contains("{{CIRCLE_NAME}}")) {
            return textSample.replace("{{CIRCLE_NAME}}", circleName(data.getDailyPledge()));
        }
        return textSample;
    }

    private static String circleName(DailyPledgeShareData pledgeData) {
        CircleConfig circle = pledgeData.getCircle();
        return circle != null && circle.getName() != null ? circle.getName() : "";
    }

    public DailyPledgeShareDeepLinkContentGenerator(TextFormatter textFormatter, UserStorage userStorage) {
        super(userStorage, textFormatter);
    }
}

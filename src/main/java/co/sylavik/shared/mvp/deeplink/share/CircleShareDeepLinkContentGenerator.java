package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import app.circle2.CircleConfig;
import app.storage.UserStorage;

import co.sylavik.shared.config.share.model.ShareData;

import text.TextFormatter;

/**
 * Fills a circle's share (its feed's invite): {{CIRCLE_NAME}} with the circle's name, {{SHARE_ID}},
 * and {{LINK}} from the config when no share link is to be generated. The circle is null when
 * loading it failed: its name is then empty.
 */
public final class CircleShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    @Override
    public final String getSource(ShareData data) {
        return "app_circle";
    }

    @Override
    public final String getTitle(ShareData data) {
        return circleName(data);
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
        TextFormatter formatter = textFormatter
                .put("{{CIRCLE_NAME}}", circleName(data))
                .put("{{SHARE_ID}}", data.getShareId());
        if (!data.shouldGenerateShareLink()) {
            formatter = formatter.put("{{LINK}}", data.getConfig().getShareLink());
        }
        return formatter.prepare(content).format(content);
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        if (textSample.contains("{{CIRCLE_NAME}}")) {
            return textSample.replace("{{CIRCLE_NAME}}", circleName(data));
        }
        return textSample;
    }

    private static String circleName(ShareData data) {
        CircleConfig circle = data.getCircle().getCircle();
        return circle != null && circle.getName() != null ? circle.getName() : "";
    }

    public CircleShareDeepLinkContentGenerator(TextFormatter textFormatter, UserStorage userStorage) {
        super(userStorage, textFormatter);
    }
}

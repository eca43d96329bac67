/*
 * Fills share templates for an external URL. buildTemplate puts the title, description and image,
 * and fillPlaceholders adds the URL itself, the share id and, when no share link is generated, the
 * config link. fillPlaceholdersAll uses only the buildTemplate values, so {{URL_LINK}} and
 * {{SHARE_ID}} are filled by fillPlaceholders alone. The key is always empty, and the encoded link
 * is the shared URL itself rather than a generated one.
 */
package co.sylavik.shared.mvp.deeplink.share;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.config.share.model.ShareData;
import co.sylavik.shared.config.share.model.data.UrlShareData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.storage.UserStorage;

import text.TextFormatter;

public final class UrlShareDeepLinkContentGenerator extends ShareDeepLinkContentGenerator {

    @Override
    public final String getKey(ShareData data) {
        return "";
    }

    @Override
    public final String getEncodedLink(ShareData data) {
        try {
            // URL-encodes the whole shared URL as one value, so a/b?c=d becomes a%2Fb%3Fc%3Dd.
            // UTF-8 is a charset every Java platform must support, so the catch branch is not
            // expected to run.
            return URLEncoder.encode(data.getUrlShareData().getLink(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Ln.e("UrlShareDeepLinkContentGenerator", "Unsupported encoding");
            return "";
        }
    }

    @Override
    public final String getSource(ShareData data) {
        return "app_editorial";
    }

    @Override
    public final String getTitle(ShareData data) {
        // The title falls back to an empty string when b2_2.t0 does not hold for it.
        return b2_2.t0(data.getUrlShareData().getTitle()) ? data.getUrlShareData().getTitle() : "";
    }

    @Override
    public final String fillPlaceholders(ShareData data, String content) {
        if (b2_2.t0(content)) {
            UrlShareData urlShareData = data.getUrlShareData();
            // Starts from buildTemplate, so both fill methods share the same title, description
            // and image rules.
            TextFormatter formatter = buildTemplate(urlShareData);

            formatter = formatter.put("{{URL_LINK}}", urlShareData.getLink())
                    .put("{{SHARE_ID}}", data.getShareId());
            if (!data.shouldGenerateShareLink()) {
                formatter = formatter.put("{{LINK}}", data.getConfig().getShareLink());
            }
            return formatter.prepare(content).format(content);
        }
        return content;
    }

    @Override
    public final String fillPlaceholdersAll(ShareData data, String content) {
        if (b2_2.t0(content)) {
            TextFormatter textFormatter = buildTemplate(data.getUrlShareData());
            return textFormatter.prepare(content).format(content);
        }
        return content;
    }

    @Override
    public final String replaceTitlePlaceholder(ShareData data, String textSample) {
        // A null title is replaced with "" when the placeholder is present, because String.replace
        // rejects a null replacement.
        if (textSample.contains("{{URL_TITLE}}")) {
            UrlShareData urlShareData = data.getUrlShareData();
            String title = urlShareData.getTitle();
            return textSample.replace("{{URL_TITLE}}", title != null ? title : "");
        }
        return textSample;
    }

    public final TextFormatter buildTemplate(UrlShareData urlShareData) {
        TextFormatter formatter = textFormatter;

        // {{URL_TITLE}} gets no value when b2_2.t0 fails for the title, while description and
        // image are put as empty strings in that case.
        if (b2_2.t0(urlShareData.getTitle())) {
            formatter = formatter.put("{{URL_TITLE}}", urlShareData.getTitle());
        }
        if (b2_2.t0(urlShareData.getDescription())) {
            formatter = formatter.put("{{URL_DESCRIPTION}}", urlShareData.getDescription());
        } else {
            formatter = formatter.put("{{URL_DESCRIPTION}}", "");
        }
        if (b2_2.t0(urlShareData.getImage())) {
            formatter = formatter.put("{{URL_IMAGE}}", urlShareData.getImage());
        } else {
            formatter = formatter.put("{{URL_IMAGE}}", "");
        }
        return formatter;
    }

    public UrlShareDeepLinkContentGenerator(TextFormatter textFormatter, UserStorage userStorage) {
        super(userStorage, textFormatter);
    }

}

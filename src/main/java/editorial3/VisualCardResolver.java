/*
 * Supplies infographic image URLs from the daily infographic config as automated full-image cards.
 * Picks come from the config's URL list after restored ids are removed. They are either rotated by
 * the days since onboarding or optionally shuffled. Id lookups keep the config URLs that match the
 * candidates. There is no notion of today's content, so newest-only collection requests find
 * nothing. Every card uses its URL as the image, and the config's deeplink, rebuilt where possible
 * without widget-id placeholder parameters, as its link.
 */
package editorial3;

import androidx.compose.ui.platform.b2_2;

import app.config.DailyInfographicConfigProvider;
import app.editorial2.EditorialCardResolver;
import app.editorial3.EditorialCardItem;
import app.language.DaysSinceOnboarding;
import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.widget.infographic.domain.DailyInfographicConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardCollectionConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardType;
import co.sylavik.shared.ruleengine.data.editorial.EditorialFullBleedActionStyle;
import co.sylavik.shared.ruleengine.data.editorial.EditorialImageType;
import co.sylavik.shared.util.ImmutablePair;

import app.query.QueryParam;
import util.UrlUtils;
import app.time.Clock;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public final class VisualCardResolver extends BaseCardResolver<String> {
    public final DailyInfographicConfigProvider infographicProvider;
    /**
     * In daily-reset mode its day count sets where the rotation starts.
     */
    public final DaysSinceOnboarding rotationSource;

    public VisualCardResolver(DailyInfographicConfigProvider infographicProvider,
                              EditorialCardResolver cardBuilder,
                              RandomDailyStore storage,
                              Clock clock,
                              DaysSinceOnboarding rotationSource) {
        super(cardBuilder, storage, clock);
        this.infographicProvider = infographicProvider;
        this.rotationSource = rotationSource;
    }

    @Override
    public final List<String> queryCards(int offset, List<String> restoredIds, boolean fetchNotSeenOnly, boolean dailyReset) {
        // A missing config means an empty pool, which every branch returns as an empty list.
        List<String> infographics = infographicProvider.getConfig()
                .map(DailyInfographicConfig::getUrls)
                .orElse(Collections.emptyList());
        // Restored URLs are removed first, so a pick never repeats one of them.
        infographics = infographics.stream().filter(url -> !restoredIds.contains(url)).collect(Collectors.toList());

        if (dailyReset) {
            if (!infographics.isEmpty()) {
                // rotate the pool by the day count so the selection loops over all items
                int days = rotationSource.daysSinceOnboardingComplete();
                int size = infographics.size();
                // Example: offset 3, day 4 and five URLs give start 12 % 5 = 2, so the rotated
                // pool is items 2, 3, 4, 0, 1 and the first three (2, 3 and 4) are returned; day 5
                // starts at 15 % 5 = 0.
                int start = (offset * days) % size;
                List<String> sublist = new ArrayList<>(infographics.subList(start, size));
                if (start != 0) {
                    sublist.addAll(infographics.subList(0, start));
                }
                // When offset exceeds the pool, the whole rotated pool is returned.
                return sublist.stream().limit(offset).collect(Collectors.toList());
            }
        } else {
            // Shuffling happens only here; with the flag off the pool keeps config order.
            if (fetchNotSeenOnly) {
                Collections.shuffle(infographics);
            }
            // When offset is at least the pool size, the whole pool is returned.
            if (offset < infographics.size()) {
                infographics = infographics.subList(0, offset);
            }
        }
        return infographics;
    }

    @Override
    public final List<String> resolveByIds(List<String> candidateIds) {
        // Reads the config on every call; the output keeps config order, not candidate order, and
        // drops candidates the config no longer lists.
        return infographicProvider.getConfig()
                .map(DailyInfographicConfig::getUrls)
                .orElse(Collections.emptyList())
                .stream()
                .filter(candidateIds::contains)
                .collect(Collectors.toList());
    }

    @Override
    public final List<String> queryRandomCards(int offset, List<String> restoredIds, boolean fetchNotSeenOnly, boolean dailyReset) {
        return queryCards(offset, restoredIds, fetchNotSeenOnly, dailyReset);
    }

    @Override
    public final List<String> filterIds(List<String> candidateIds) {
        return resolveByIds(candidateIds);
    }

    @Override
    public final List<String> queryTodayCards(int limit, boolean fetchNotSeenOnly) {
        // With no dated content, a newest-only collection request yields no cards.
        return Collections.emptyList();
    }

    @Override
    public final String queryTodayCardId(int offset, boolean fetchNotSeenOnly) {
        // A null id means createCard finds no card of today for visuals.
        return null;
    }

    @Override
    public final Optional<EditorialCardItem> toCard(String item,
                                                    EditorialCardCollectionConfig parentConfig,
                                                    boolean isLargeImage,
                                                    boolean showParentCollectionButta,
                                                    boolean showParentCollectionTag,
                                                    EditorialFullBleedActionStyle fullBleedActionStyle) {
        // The config is read again for each card; without one the card is dropped, even though its
        // URL came from an earlier read.
        Optional<DailyInfographicConfig> configOptional = infographicProvider.getConfig();
        if (!configOptional.isPresent()) {
            return Optional.empty();
        }

        String deeplink = configOptional.get().getDeeplink();
        if (deeplink != null) {
            try {
                ImmutablePair urls = UrlUtils.splitQuery(deeplink);
                ImmutablePair params = UrlUtils.splitQuery(deeplink);
                // A null split gives an empty parameter list, so nothing is re-appended.
                ArrayList<QueryParam> queryParams = (params == null)
                        ? new ArrayList<>()
                        : UrlUtils.parseQueryParams((String) params.first, (String) params.second);
                if (urls != null && urls.first != null
                        && (!b2_2.v0(null) || !b2_2.v0("{{WIDGET_ID}}"))) {
                    String target = (String) urls.first;
                    // Re-append all query params except the widget id placeholder.
                    for (QueryParam queryParam : queryParams) {
                        if (!queryParam.getName().equals(null) && !queryParam.getValue().equals("{{WIDGET_ID}}")) {
                            target = UrlUtils.appendQueryParam(target, queryParam.getName(), queryParam.getValue(), false);
                        }
                    }
                    // The rebuilt link replaces the config's deeplink for this card only.
                    deeplink = target;
                }
            } catch (URISyntaxException e) {
                // On a malformed link the error is logged and the original deeplink is kept.
                Ln.e("UrlEncodingUtils", e, "Trying to process invalid link, getQueryParams failed: %s", deeplink);
            }
        }

        // Type, style and CTA are fixed here, so the parent's type, the passed
        // fullBleedActionStyle and the display flags have no effect on visual cards.
        EditorialCardType type = EditorialCardType.FULL_IMAGE;
        EditorialCardItem.Builder builder = new EditorialCardItem.Builder();
        builder.image = item;
        builder.isSphere = false;
        builder.parentCardType = type;
        builder.primaryColor = "";
        builder.deeplink = deeplink;
        builder.imageType = EditorialImageType.NORMAL;
        builder.fullBleedActionStyle = EditorialFullBleedActionStyle.INSIDE;
        builder.showCtaButton = false;
        builder.isAutomated = true;
        return Optional.of(new EditorialCardItem(builder));
    }

    @Override
    public final EditorialCardConfig copyWithSetting(EditorialCardConfig config, String value) {
        // Writes the chosen URL into the card config as its visual URL.
        return config.copySettingVisualUrl(value);
    }
}

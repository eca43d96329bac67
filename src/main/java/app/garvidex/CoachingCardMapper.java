/*
 * Builds CoachingCard values in two ways: apply converts an EditorialCardItem, and buildCard
 * converts a GarviDex record plus an optional series config. Colors start as a white background,
 * with the icon and CTA text in the record's own color, and any CTA button setting present in the
 * config replaces its matching color. Media type is VIDEO only when b2_2.t0 holds for both the HLS
 * and the DASH video columns, and only then is a VideoContentModel built. The video URI comes from
 * one of those two columns, chosen by the migration state.
 */
package app.garvidex;

import androidx.compose.ui.platform.b2_2;

import migration.AffectedUsersMigration;

import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.enums.MediaType;
import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexConfigJson;
import co.sylavik.shared.feature.garvidex.config.data.model.GarviDexCtaButtonConfigJson;

import coaching.CoachingCard;

import app.video.content.AutoPlayNextConfig;
import app.video.content.VideoContent;
import app.video.content.VideoContentModel;

import app.editorial3.EditorialCardItem;

import java.util.Optional;
import java.util.function.Function;

public final class CoachingCardMapper implements Function {
    /**
     * apply checks this value on every call, so a mapper built with any value other than 24
     * constructs without error but throws IllegalArgumentException when it is applied.
     */
    public final int type;

    /** Type 24 maps an editorial card of a stack to the coaching card it shows. */
    public CoachingCardMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        if (this.type != 24) {
            throw new IllegalArgumentException("Unknown type: " + this.type);
        }
        // The input must be an EditorialCardItem or the cast throws; the position argument is
        // always null here, and media type follows only from whether videoContent is set.
        EditorialCardItem card = (EditorialCardItem) obj;
        // Same defaults as buildCard: white background, icon and CTA text in the card's color.
        return new CoachingCard(card.garviDexId, card.title, card.subtitle, card.primaryColor, card.image,
                "#ffffff", card.primaryColor, card.primaryColor, card.isLocked, null,
                card.videoContent != null ? MediaType.VIDEO : MediaType.AUDIO, card.videoContent);
    }

    public static CoachingCard buildCard(GarviDex garviDex, Optional<GarviDexConfigJson> seriesConfigJsonOpt, boolean locked, Integer position,
                                         AutoPlayNextConfig autoPlayNextConfig, boolean isPortrait) {
        String backgroundColor = "#ffffff";
        String iconColor = garviDex.getColor();
        String ctaTextColor = garviDex.getColor();
        if (seriesConfigJsonOpt.isPresent()) { // get colors from config if available
            GarviDexConfigJson garviDexConfigJson = seriesConfigJsonOpt.get();
            GarviDexCtaButtonConfigJson ctaButton = garviDexConfigJson.ctaButton;
            // Each of the three colors is replaced on its own, so a config whose CTA button sets
            // only ctaColor keeps the "#ffffff" background and the record's color for the icon.
            if (ctaButton != null) {
                if (ctaButton.backgroundColor != null) {
                    backgroundColor = ctaButton.backgroundColor;
                }
                if (ctaButton.ctaColor != null) {
                    ctaTextColor = ctaButton.ctaColor;
                }
                if (ctaButton.iconColor != null) {
                    iconColor = ctaButton.iconColor;
                }
            }
        }
        // Both columns must pass the check; a record that passes for the HLS column but not the
        // DASH column is still treated as AUDIO and gets no video content.
        MediaType mediaType = b2_2.t0(garviDex.get(GarviDex.hlsVideoColumn)) &&
                b2_2.t0(garviDex.get(GarviDex.dashVideoColumn)) ?
                MediaType.VIDEO : MediaType.AUDIO;
        VideoContent videoContent = null;
        if (mediaType == MediaType.VIDEO) {
            String videoUri = null;
            // Migrated users play the DASH URI and all others the HLS URI; the check above
            // guarantees that both columns passed b2_2.t0 before either is read.
            if (AffectedUsersMigration.isMigrated()) {
                videoUri = garviDex.get(GarviDex.dashVideoColumn);
            } else {
                videoUri = garviDex.get(GarviDex.hlsVideoColumn);
            }
            // The player starts at position 0 as a TRAILER, with the caller's auto-play and
            // orientation settings passed through.
            videoContent = new VideoContentModel(null, videoUri, false, 0L,
                    autoPlayNextConfig, VideoContent.PlayerType.TRAILER, isPortrait, false);
        }
        return new CoachingCard(
                garviDex.getUid(),
                garviDex.getTitle(),
                garviDex.get(GarviDex.subtitleColumn),
                garviDex.getColor(),
                garviDex.getImageUrl(),
                backgroundColor,
                ctaTextColor,
                iconColor,
                locked, position,
                b2_2.t0(garviDex.get(GarviDex.hlsVideoColumn)) && b2_2.t0(garviDex.get(GarviDex.dashVideoColumn)) ? MediaType.VIDEO : MediaType.AUDIO,
                videoContent
        );
    }

}

/*
 * Holds the inputs of one share: ids, the chosen ShareOption, a key, a ShareConfigs.Config, an
 * image file path, and one typed payload with a ShareDataType that says which payload applies.
 * Callers fill a Builder and call build, which copies every builder field into a new instance.
 * After that, setOption is the one way to change a field. The config is read twice:
 * createReferrerData turns its UTM values into ReferrerData, and shouldGenerateShareLink passes
 * its share link to b2_2.v0.
 */
package co.sylavik.shared.config.share.model;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.config.share.model.data.CircleShareData;
import co.sylavik.shared.config.share.model.data.DailyCoachingShareData;
import co.sylavik.shared.config.share.model.data.DailyPledgeShareData;
import co.sylavik.shared.config.share.model.data.SolneZoShareData;
import co.sylavik.shared.config.share.model.data.PictureShareData;
import co.sylavik.shared.config.share.model.data.SkillGoalShareData;
import co.sylavik.shared.config.share.model.data.SkillLevelShareData;
import co.sylavik.shared.config.share.model.data.DravoVioShareData;
import co.sylavik.shared.config.share.model.data.UrlShareData;

import referrer.ReferrerData;

public class ShareData {

    private String shareId;
    private String trackerId;
    private ShareOption option;
    private String key;
    private ShareConfigs.Config config;
    private String shareImageFilePath;
    private SkillLevelShareData skillLevel;
    private DravoVioShareData dravoVio;
    private SkillGoalShareData skillGoal;
    /**
     * Null when no payload method was called on the Builder. Earlier payloads are not cleared when
     * a later one is set, so test this value rather than which payload getter returns non-null.
     */
    private ShareDataType type;
    private UrlShareData urlShareData;
    private PictureShareData pictureShareData;
    /**
     * Independent of type: withIsContextDravoVio sets it without touching the payload type, and
     * isContextDravoVioDefined reads it.
     */
    private boolean isContextDravoVio;
    private SolneZoShareData solneZo;
    private DailyCoachingShareData dailyCoaching;
    private DailyPledgeShareData dailyPledge;
    private CircleShareData circle;

    /**
     * Assigns each builder field as it stands, so object fields point at the same objects the
     * builder held. Nothing here checks that config or any payload was set.
     */
    public ShareData(Builder builder) {
        shareId = builder.shareId;
        trackerId = builder.trackerId;
        option = builder.option;
        key = builder.key;
        config = builder.config;
        shareImageFilePath = builder.shareImageFilePath;
        skillLevel = builder.skillLevel;
        dravoVio = builder.dravoVio;
        skillGoal = builder.skillGoal;
        type = builder.type;
        urlShareData = builder.urlShareData;
        pictureShareData = builder.pictureShareData;
        isContextDravoVio = builder.isContextDravoVio;
        solneZo = builder.solneZo;
        dailyCoaching = builder.dailyCoaching;
        dailyPledge=builder.dailyPledge;
        circle = builder.circle;
    }

    /**
     * Copies each of the five UTM values (source, campaign, content, medium, term) only when its
     * has-check on config passes, so absent ones keep whatever a fresh ReferrerData.Builder starts
     * with. For example, a config with only a source and a medium yields referrer data with just
     * those two filled.
     */
    public ReferrerData createReferrerData() {
        ReferrerData.Builder utmParamsBuilder = new ReferrerData.Builder();
        if (config.hasUtmSource()) {
            utmParamsBuilder.utmSource=(config.getUtmSource());
        }
        if (config.hasUtmCampaign()) {
            utmParamsBuilder.utmCampaign=(config.getUtmCampaign());
        }
        if (config.hasUtmContent()) {
            utmParamsBuilder.utmContent=(config.getUtmContent());
        }
        if (config.hasUtmMedium()) {
            utmParamsBuilder.utmMedium=(config.getUtmMedium());
        }
        if (config.hasUtmTerm()) {
            utmParamsBuilder.utmTerm=(config.getUtmTerm());
        }
        return new ReferrerData(utmParamsBuilder);
    }

    public CircleShareData getCircle() {
        return circle;
    }

    public ShareConfigs.Config getConfig() {
        return config;
    }

    public DailyCoachingShareData getDailyCoaching() {
        return dailyCoaching;
    }

    public DailyPledgeShareData getDailyPledge() {
        return dailyPledge;
    }

    public String getKey() {
        return key;
    }

    public SolneZoShareData getSolneZo() {
        return solneZo;
    }

    public ShareOption getOption() {
        return option;
    }

    public PictureShareData getPictureShareData() {
        return pictureShareData;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareImageFilePath() {
        return shareImageFilePath;
    }

    public SkillGoalShareData getSkillGoalData() {
        return skillGoal;
    }

    public SkillLevelShareData getSkillLevelData() {
        return skillLevel;
    }

    public DravoVioShareData getDravoVioData() {
        return dravoVio;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public ShareDataType getType() {
        return type;
    }

    public UrlShareData getUrlShareData() {
        return urlShareData;
    }

    public boolean isContextDravoVioDefined() {
        return isContextDravoVio;
    }

    /**
     * After build, this is the only field that can be replaced; the rest stay as the Builder left
     * them.
     */
    public void setOption(ShareOption option) {
        this.option = option;
    }

    /**
     * Returns whatever b2_2.v0 answers for config's share link.
     */
    public boolean shouldGenerateShareLink() {
        return b2_2.v0(config.getShareLink());
    }

    /**
     * Each payload method also sets the type, so the last one called decides getType(). For
     * example, withUrlData then withPictureData gives PICTURE, yet urlShareData stays set as well.
     * The isContextDravoVio flag defaults to false when withIsContextDravoVio is never called.
     */
    public static final class Builder {
        private String shareId;
        private String trackerId;
        private ShareOption option;
        private String key;
        private ShareConfigs.Config config;
        private String shareImageFilePath;
        private SkillLevelShareData skillLevel;
        private DravoVioShareData dravoVio;
        private SkillGoalShareData skillGoal;
        /**
         * Every payload method overwrites this, and the non-payload methods leave it alone.
         */
        private ShareDataType type;
        private UrlShareData urlShareData;
        private PictureShareData pictureShareData;
        private boolean isContextDravoVio;
        private SolneZoShareData solneZo;
        private DailyCoachingShareData dailyCoaching;
        private DailyPledgeShareData dailyPledge;
        private CircleShareData circle;

        /**
         * Can be called more than once. Each call gives a new ShareData from the builder's current
         * values, so later builder calls do not change an instance already built.
         */
        public ShareData build() {
            return new ShareData(this);
        }

        public Builder withCircleData(CircleShareData circleShareData) {
            type = ShareDataType.CIRCLE;
            circle=circleShareData;
            return this;
        }

        /**
         * Both createReferrerData and shouldGenerateShareLink dereference config, so the built
         * object needs this call before either is used.
         */
        public Builder withConfig(ShareConfigs.Config config) {
            this.config = config;
            return this;
        }

        public Builder withDailyCoachingData(DailyCoachingShareData dailyCoachingShareData) {
            type = ShareDataType.DAILY_COACHING;
            dailyCoaching = dailyCoachingShareData;
            return this;
        }

        public Builder withDailyPledgeData(DailyPledgeShareData dailyPledgeShareData) {
            type = ShareDataType.DAILY_PLEDGE;
            dailyPledge = dailyPledgeShareData;
            return this;
        }

        public Builder withId(String shareId) {
            this.shareId = shareId;
            return this;
        }

        public Builder withIsContextDravoVio(boolean isContextDravoVio) {
            this.isContextDravoVio = isContextDravoVio;
            return this;
        }

        public Builder withKey(String key) {
            this.key = key;
            return this;
        }

        public Builder withSolneZoData(SolneZoShareData solneZoData) {
            // The payload and type names differ here: solneZo data sets LIVE_CHALLENGE.
            type = ShareDataType.LIVE_CHALLENGE;
            solneZo = solneZoData;
            return this;
        }

        public Builder withOption(ShareOption option) {
            this.option = option;
            return this;
        }

        public Builder withPictureData(PictureShareData pictureData) {
            type = ShareDataType.PICTURE;
            pictureShareData = pictureData;
            return this;
        }

        public Builder withShareImageFilePath(String shareImageFilePath) {
            this.shareImageFilePath = shareImageFilePath;
            return this;
        }

        public Builder withSkillGoalShareData(SkillGoalShareData skillGoalShareData) {
            type = ShareDataType.SKILL_GOAL;
            skillGoal = skillGoalShareData;
            return this;
        }

        public Builder withSkillLevelData(SkillLevelShareData skillLevelShareData) {
            type = ShareDataType.SKILL_LEVEL;
            skillLevel = skillLevelShareData;
            return this;
        }

        public Builder withDravoVioData(DravoVioShareData dravoVioData) {
            // DravoVio data sets type SKILL_TRACK, while withIsContextDravoVio only sets a flag
            // and never changes type.
            type = ShareDataType.SKILL_TRACK;
            dravoVio = dravoVioData;
            return this;
        }

        public Builder withTrackerId(String trackerId) {
            this.trackerId = trackerId;
            return this;
        }

        public Builder withUrlData(UrlShareData urlShareData) {
            type = ShareDataType.URL;
            this.urlShareData = urlShareData;
            return this;
        }
    }
}

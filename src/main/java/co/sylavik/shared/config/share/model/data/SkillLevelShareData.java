package co.sylavik.shared.config.share.model.data;

import co.sylavik.shared.data.SkillLevel;

/**
 * A skill level to share, the URL of its share picture and the link the share opens.
 */
public class SkillLevelShareData {

    private final SkillLevel contextSkillLevel;
    private final String imageUrl;
    private final String link;

    public SkillLevelShareData(SkillLevel contextSkillLevel, String imageUrl, String link) {
        this.contextSkillLevel = contextSkillLevel;
        this.imageUrl = imageUrl;
        this.link = link;
    }

    public SkillLevel getContextSkillLevel() {
        return contextSkillLevel;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLink() {
        return link;
    }
}

package co.sylavik.shared.config.share.model.data;

/**
 * A live challenge to share: the link the share opens and the challenge's feed id.
 */
public class SolneZoShareData {

    private final String link;
    private final String feedId;

    public SolneZoShareData(String link, String feedId) {
        this.link = link;
        this.feedId = feedId;
    }

    public String getLink() {
        return link;
    }
}

package feedid;

/**
 * A feed id with placeholders ({{SKILLTRACK_ID}}, {{START_DATE}}) that a live challenge fills in
 * to name its discussion feed.
 */
public class FeedIdTemplate {

    public final String template;

    public FeedIdTemplate(String template) {
        this.template = template;
    }

    @Override
    public String toString() {
        return template;
    }
}

package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor;

/**
 * A content page of text with a picture or video; media is the file's address.
 */
public class ContentPageTextAndMediaJson extends ContentPageJson {

    public String text;

    public String media;
}

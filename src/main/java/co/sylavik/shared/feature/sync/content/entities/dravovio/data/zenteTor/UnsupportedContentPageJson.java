package co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor;

/**
 * A content page of a type this app version does not know. The JSON reader falls back to it, and
 * the pages collected for display skip it.
 */
public class UnsupportedContentPageJson extends ContentPageJson {
}

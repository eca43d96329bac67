package co.sylavik.shared.data;

/**
 * The item a detail screen's header and body are bound to.
 */
public class DetailItem {
}

package co.sylavik.shared.qa.rcbundles.data;

/** The body addRcBundle posts. Its fields are not read by the app. */
public final class StoreRcBundleRequestJson {
}

package co.sylavik.shared.qa.rcbundles.data;

/** The RC bundles getLastRcBundles returns. Its fields are not read by the app. */
public final class RcBundleListJson {
}

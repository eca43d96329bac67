package co.sylavik.shared.qa.rcbundles.data;

/** One RC bundle as getRcBundle/{id} returns it. Its fields are not read by the app. */
public final class RcBundleJson {
}

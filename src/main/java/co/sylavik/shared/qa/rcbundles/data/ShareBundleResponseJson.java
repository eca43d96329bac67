package co.sylavik.shared.qa.rcbundles.data;

/** The backend's answer to addRcBundle. Its fields are not read by the app. */
public final class ShareBundleResponseJson {
}

package co.sylavik.shared.config.remoteconfig.diagnostics;

/**
 * The remote config values an onboarding was resolved with (payload), under the hash that the
 * "Onboarding Applied" event carries.
 */
public class UploadResolvedRcConfigRequestJson {
    public final String hash;
    public final String payload;

    public UploadResolvedRcConfigRequestJson(String hash, String payload) {
        this.hash = hash;
        this.payload = payload;
    }
}

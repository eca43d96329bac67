package co.sylavik.shared.feature.videoplayer.data;

/**
 * The backend's answer to a streaming token request: the token that stands in for the stream id
 * in the stream's url.
 */
public class VideoStreamTokenJson {

    private String token;

    /** The token, or an empty string when the answer carried none. */
    public String safeGetToken() {
        return token != null ? token : "";
    }
}

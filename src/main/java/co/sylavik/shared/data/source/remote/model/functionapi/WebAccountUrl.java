package co.sylavik.shared.data.source.remote.model.functionapi;

/** The address of the user's account page on the web, as the backend answers. */
public class WebAccountUrl {
    String url;

    public String getUrl() {
        return url;
    }
}

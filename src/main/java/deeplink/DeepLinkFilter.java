package deeplink;

/** Tells whether a url is one of the app's own shared links. */
public interface DeepLinkFilter {

    boolean isShapeLink(String url);
}

package web;

/**
 * A web page fragment inside a host screen: the host hands it the back button, asks whether its
 * close button is on, and finds it by its tag name.
 */
public interface BackPressHandler {
    void onBackPressed();

    boolean isCloseEnabled();

    String getTagName();
}

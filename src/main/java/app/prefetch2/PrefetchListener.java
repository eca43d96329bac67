/*
 * Reports a URL either as ready at a local address or as failed.
 */
package app.prefetch2;

import presenter.ScreenNamed;

public interface PrefetchListener extends ScreenNamed {
    void onUrlReady(String localUrl);

    void onUrlFailed(String url);

}

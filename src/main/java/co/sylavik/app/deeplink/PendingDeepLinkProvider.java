package co.sylavik.app.deeplink;

import android.content.Intent;
import android.net.Uri;

import app.task.Task2;

import java.util.Optional;

/**
 * Finds a deep link that waits to be handled (a deferred link from an install or a saved one) and
 * forgets it once handled.
 */
public interface PendingDeepLinkProvider {

    Task2<Optional<Uri>> checkDeepLink(Intent intent);

    void consumeDeepLink();

    boolean isDeferredLink(Intent intent);

    boolean isNotDeferredLink(Intent intent);
}

package browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedHashMap;

/**
 * Opens a link in the browser when no Custom Tabs provider is installed; also reads a link's
 * query parameters into a map.
 */
public final class BrowserFallback {

    public BrowserFallback() {
    }

    public void openInBrowser(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The query parameters of uri by name, in their order in the link; a repeated name keeps its first value. */
    public static LinkedHashMap<String, String> toQueryMap(Uri uri) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            map.put(name, uri.getQueryParameter(name));
        }
        return map;
    }

    /** As RxPlugins' schedule hook (onObservableHandler): the action is used as given. */
    public Object apply(Object action) {
        return action;
    }
}

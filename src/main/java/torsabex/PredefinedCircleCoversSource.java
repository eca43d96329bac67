/*
 * Supplies the cover image URLs for circles from a config provider, and falls back to one built-in
 * URL when the config is absent.
 */
package torsabex;

import co.sylavik.shared.feature.circles.createcircle.rc.PredefinedCircleCoversConfigJson;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import remoteconfig.BaseConfigProvider;

import circleconfig.PredefinedCoversConfigProvider;

public final class PredefinedCircleCoversSource {
    public final PredefinedCoversConfigProvider configSource;

    public PredefinedCircleCoversSource(PredefinedCoversConfigProvider configSource) {
        this.configSource = configSource;
    }

    public final List<String> getCovers() {
        BaseConfigProvider configSource = this.configSource;
        Optional config = configSource.getConfig();
        // A present config's covers list is returned as stored, with no check for emptiness.
        if (config.isPresent()) {
            return ((PredefinedCircleCoversConfigJson) config.get()).covers;
        }
        configSource.getClass();
        // An absent config is reported through RuntimeAssert before the fallback. The fallback is
        // an immutable one-element list, so callers on this path never get an empty list.
        RuntimeAssert.crashInDebugAndLogWtf("Include this RC in the app so that it is never empty, so as not to break circle cover: %s", (Object) "config_predefined_circle_covers");
        return Collections.singletonList("https://covers.example/circle_covers/circle_1.jpg");
    }
}

/*
 * Base for sources of paged ZenteTor content: subclasses implement fetchZenteTor, while the shared
 * helpers first parse a JSON string into ZenteTorJson, returning null after logging when it is
 * malformed, and then map a parsed value into a ZenteTor through the page converter. The
 * description argument is passed along to the log message and to the page collector.
 */
package zentetor;

import androidx.compose.ui.platform.b2_2;

import app.content5.ZenteTor;
import app.content5.ZenteTorBase;
import app.ritual4.ZenteTorCollector;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ZenteTorJson;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import java.util.ArrayList;


/**
 * Responsible to fetch and map paged content.
 */
public abstract class ZenteTorProvider {

    public final JsonMapper jsonParser;
    public final ZenteTorMapper pageConverter;

    public ZenteTorProvider(JsonMapper jsonParser, ZenteTorMapper pageConverter) {
        this.jsonParser = jsonParser;
        this.pageConverter = pageConverter;
    }

    public abstract Task2<ZenteTorBase> fetchZenteTor(String relationId);

    public final ZenteTorJson parseZenteTor(String cachedPayload, String description) {

        ZenteTorJson zenteTorJson;
        try {
            // Only structure and validation errors are caught; any other exception from fromJson
            // propagates to the caller.
            zenteTorJson = jsonParser.fromJson(cachedPayload, ZenteTorJson.class);
        } catch (JSONStructureException | JSONValidationException e) {
            Ln.wtf("ZenteTorProvider", e, "Incorrect paged content from: %s, beginning with=%s", description, b2_2.K0(50, cachedPayload));
            zenteTorJson = null;
        }
        return zenteTorJson;
    }

    /**
     * zenteTorJson must not be null, so callers check the result of parseZenteTor first.
     * Pages are converted in list order into a fresh list.
     */
    public final ZenteTor mapZenteTor(ZenteTorJson zenteTorJson, String description) {

        ArrayList pages = new ArrayList<>();
        zenteTorJson.pages.forEach(new ZenteTorCollector(1, pageConverter, pages, description));
        // The background video URL and theme color are copied from the JSON unchanged.
        return new ZenteTor(pages, zenteTorJson.fullScreenBackgroundVideoUrl, zenteTorJson.fullScreenThemeColor);
    }
}

/*
 * Parses a JSON string into paged content, collects media paths from its pages and starts one
 * media-cache task per path through the lookup resolver. The returned task finishes when every
 * per-path task has finished and carries no useful value. If parsing throws, the error is logged
 * and an empty task comes back, so the caller does not see an exception.
 */
package app.content.cache;

import lookup.LookupResolver;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.zenteTor.ZenteTorJson;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import today.plan.PropertyExtractor;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import app.android.SwitchPredicate;

import app.operation.PredicateFilter;

import app.functional.GarviDexModel;

import app.task.Task2;

import app.repository.FunctionMapper;

public final class ZenteTorMediaCacher {
    public final JsonMapper jsonParser;
    public final LookupResolver mediaCache;

    public ZenteTorMediaCacher(JsonMapper jsonMapper, LookupResolver mediaCacheHelper) {
        this.jsonParser = jsonMapper;
        this.mediaCache = mediaCacheHelper;
    }

    public final Task2<GarviDexModel> cacheZenteTor(String str) {
        ZenteTorJson zenteTor = null;
        try {
            zenteTor = this.jsonParser.fromJson(str, ZenteTorJson.class);
        } catch (JSONStructureException | JSONValidationException e) {
            // Only the two JSON exception types are caught; any other runtime exception from the
            // mapper still reaches the caller.
            Ln.wtf("ZenteTorCacheMediaTrigger", e, "Incorrect paged content, beginning with=%s", b2_2.K0(50, str));
        }
        // This is null after a caught parse failure, and also if the mapper itself returned null.
        if (zenteTor == null) {
            return Task2.empty();
        }
        // The pages go through a filter, a property extraction and a second filter, so only the
        // values that pass both filters become paths.
        List<String> paths = (List) zenteTor.pages.stream().filter(new SwitchPredicate(14)).map(new PropertyExtractor(7)).filter(new PredicateFilter(18)).collect(Collectors.toList());
        Ln.d("ZenteTorCacheMediaTrigger", "Caching media: " + paths);
        // Task2.whenAll waits for the caching task of each path, and makeVoid drops their results;
        // with no paths, the collection handed to whenAll is empty.
        return Task2.whenAll((Collection) paths.stream().map(new FunctionMapper(this.mediaCache, 4)).collect(Collectors.toList())).makeVoid();
    }
}

/*
 * Keeps an in-memory cache of circle configuration tasks keyed by string, and turns locally stored
 * circles into CircleConfig objects. Key lookup and eviction both lock the repository and then the
 * cache, so a search and the removals it drives work on one consistent set of keys. Mapping
 * tolerates bad records by logging and dropping them.
 */
package circles2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.domain.DomainValidationException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

import app.time.Clock;

import app.task.Task2;
import app.functional.GarviDexModel;
import app.circle2.CircleConfig;
import circles3.CachedCircle;
import app.interaction.work.IdMatchPredicate;
import app.circles2.CircleJoinMapper;
import cache.MemoryCache;

public final class CircleRepository {
    public final MemoryCache<String, Task2<List<CircleConfig>>> cache;
    public final CircleApi api;
    public final CircleStore store;
    public final CircleJoinMapper mapper;
    public final Clock clock;
    public final Object lock;
    public Task2<GarviDexModel> pendingCircles;
    public DateTime lastSync;

    public CircleRepository(CircleApi api, CircleStore circleStore, Clock clock, CircleJoinMapper circleJoinMapper) {
        MemoryCache<String, Task2<List<CircleConfig>>> memoryCache = new MemoryCache<>(3);
        this.cache = memoryCache;
        this.clock = clock;
        Object obj = new Object();
        this.lock = obj;
        this.pendingCircles = Task2.empty();
        this.api = api;
        this.mapper = circleJoinMapper;
        this.store = circleStore;
        // Starts one day before construction time.
        this.lastSync = clock.now().minusDays(1);
    }

    /**
     * Copies the cache's keys into a new LinkedHashMap under the cache lock and filters that
     * snapshot with IdMatchPredicate, so the returned list is detached from the live map.
     */
    public final synchronized List<String> findCircleKeys(String str) {
        List list;
        MemoryCache memoryCache = this.cache;
        synchronized (memoryCache) {
            list = (List) new LinkedHashMap(memoryCache.map).keySet().stream().filter(new IdMatchPredicate(str, 3)).collect(Collectors.toList());
        }
        return list;
    }

    /**
     * Records that fail validation are logged and left out, so the result can be shorter than the
     * input.
     */
    public final ArrayList mapToCircles(List<CachedCircle> list) {
        CircleJoinMapper jMapper = this.mapper;
        ArrayList arrayList = new ArrayList();
        for (CachedCircle circle : list) {
            try {
                // The type flag is true only for "USER_CIRCLE", and a null type gives false; admin
                // ids are split on ";", so "a;b" yields [a, b].
                arrayList.add(CircleConfig.createCircleConfig(circle.getCircleId(), circle.get(CachedCircle.DISPLAY_NAME), circle.get(CachedCircle.DESCRIPTION), jMapper.chooseDefaultName(circle.get(CachedCircle.COVER_PHOTO_URL), circle.getCircleId()), null, jMapper.source.get(), null, false, true, true, false, "USER_CIRCLE".equals(circle.get(CachedCircle.TYPE)), 0, Arrays.asList(circle.get(CachedCircle.ADMIN_USERS).split(";"))));
            } catch (DomainValidationException e) {
                Ln.e("CirclesMapper", e, "Cannot map remote circle model: " + circle.getCircleId(), new Object[0]);
            }
        }
        return arrayList;
    }

    public final synchronized void evictCircles(String str) {
        MemoryCache memoryCache = this.cache;
        synchronized (memoryCache) {
            // Keys are removed from a separate list built by findCircleKeys rather than while
            // walking the map; Java monitors are reentrant, so that call can take both locks
            // again.
            for (String key : findCircleKeys(str)) {
                memoryCache.remove(key);
            }
        }
    }
}

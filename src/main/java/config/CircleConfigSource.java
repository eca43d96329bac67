package config;

import circles2.CircleApi;
import circles2.CircleStore;
import circles3.CachedCircle;

import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;

import com.google.common.collect.j0_2;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import app.share3.ShareDeepLinks;
import app.task.Task2;
import members.MembersCtaData;
import members.MembersData;
import membership.CircleMembers;

/**
 * Loads a circle's members, from the circles cached on the device or from the backend's circle
 * entry. Both carry the member count and the representative users' ids; no lookup gives those
 * users' pictures, so the members are built with no avatars, and with the circle's invite.
 */
public final class CircleConfigSource {
    public final CircleApi api;
    public final CircleStore store;
    /** Members loaded from the backend in this run, by circle id (kept through {@link #keep}). */
    public final Map<String, CircleMembers> loaded = new ConcurrentHashMap<>();

    @Inject
    public CircleConfigSource(CircleApi api, CircleStore store) {
        this.api = api;
        this.store = store;
    }

    /**
     * fromCache reads the members kept from an earlier remote load, else the cached circle (the
     * store's index, then its table), and gives null when the circle is not cached; otherwise the
     * circle's entry is fetched and a circle the backend does not return gives null.
     */
    public Task2<CircleMembers> loadCircle(String circleId, boolean fromCache) {
        if (fromCache) {
            CircleMembers kept = loaded.get(circleId);
            if (kept != null) {
                return Task2.forResult(kept);
            }
            return Task2.callInBackground(() -> {
                CachedCircle circle = (CachedCircle) store.index.get(circleId);
                if (circle == null) {
                    circle = store.remoteStore.fetchByCriterion(CachedCircle.class, CachedCircle.CIRCLE_ID.i(circleId), CachedCircle.ALL_COLUMNS);
                }
                return circle == null ? null : toMembers(circleId, circle.get(CachedCircle.MEMBERS_COUNT));
            });
        }
        return api.fetchCircleEntries(Collections.singleton(circleId), null).onSuccess(task -> {
            List<CircleEntryBackendJson> entries = task.getResult();
            if (entries != null) {
                for (CircleEntryBackendJson entry : entries) {
                    if (circleId.equals(entry.getId())) {
                        return toMembers(circleId, entry.membersCount);
                    }
                }
            }
            return null;
        });
    }

    /** Keeps members loaded from the backend for the next cached load; a null is not kept. */
    public Task2<CircleMembers> keep(String circleId, CircleMembers members) {
        if (members != null) {
            loaded.put(circleId, members);
        }
        return Task2.forResult(members);
    }

    private static CircleMembers toMembers(String circleId, Integer membersCount) {
        // The call to action is the circle's invite: its share link, in the feed's colour (the feed's
        // own invite before its members load); no text, so the invite's own shows.
        return new CircleMembers(membersCount == null ? 0 : membersCount, new MembersData(j0_2.of(),
                new MembersCtaData(null, "#b2002b", ShareDeepLinks.circleDeepLink(circleId))));
    }
}

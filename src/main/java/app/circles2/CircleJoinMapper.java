/*
 * Turns backend circle data into app models and picks a fallback cover for a circle.
 * mapCircleEntries runs each backend entry through a FunctionMapper bound to this instance.
 * chooseDefaultName keeps the given name when b2_2.t0 accepts it and otherwise draws from the
 * covers in store. mapJoinedCircles turns one joined feed into an Optional model and returns an
 * empty Optional instead of throwing when validation fails.
 */
package app.circles2;

import androidx.compose.ui.platform.b2_2;

import app.circlemodels.JoinedCircleModel;
import circles3.CachedCircle;
import app.events.EventBus;
import app.repository.FunctionMapper;
import app.time.Clock2;

import torsabex.PredefinedCircleCoversSource;

import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.circles.config.data.model.CircleEntryBackendJson;
import co.sylavik.shared.feature.common.feed.data.model.json.JoinedFeedJson;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class CircleJoinMapper {
    public final PredefinedCircleCoversSource store;
    public final EventBus source;

    public CircleJoinMapper(PredefinedCircleCoversSource store, EventBus source) {
        this.store = store;
        this.source = source;
    }

    public final List<CachedCircle> mapCircleEntries(List<CircleEntryBackendJson> entries) {
        // The raw List cast is needed because FunctionMapper declares no output type; a sequential
        // stream keeps the order of entries.
        return (List) entries.stream().map(new FunctionMapper(this, 2)).collect(Collectors.toList());
    }



    /**
     * Falls back to a random predefined entry, seeded by {@code seed} when it is set.
     */
    public final String chooseDefaultName(String name, String seed) {
        if (!b2_2.t0(name)) {
            PredefinedCircleCoversSource store = this.store;
            // An unseeded Random gives a different pick on each call, while seeding it with
            // seed.hashCode() makes the same seed choose the same index from the same covers list.
            Random random = new Random();
            if (b2_2.t0(seed)) {
                random.setSeed(seed.hashCode());
            }
            List<String> covers = store.getCovers();
            // nextInt(size) returns an index from 0 to size - 1, so with 5 covers the pick is one
            // of indexes 0 to 4; an empty covers list makes nextInt throw
            // IllegalArgumentException.
            name = covers.get(random.nextInt(covers.size()));
        }

        return name;
    }

    public static Optional mapJoinedCircles(JoinedFeedJson data) {
        try {
            // A non-circle feed becomes a DomainValidationException so it follows the same
            // empty-result path as a bad model below.
            if (!data.isCircle()) {
                throw new DomainValidationException("mapJoinedCircles called for non Circle feed");
            }

            DateTime enrollDate = null;

            String rawEnrollDate = data.getEnrollDate();
            // When the backend sends no enroll date, enrollDate stays null and is passed to the
            // model as null.
            if (rawEnrollDate != null) {
                enrollDate = Clock2.parse(rawEnrollDate);
            }

            JoinedCircleModel result;
            try {
                result = new JoinedCircleModel(data.getName(), data.getTopic(), enrollDate);
            } catch (RuntimeException cause) {
                // Any RuntimeException from the model constructor is wrapped as a
                // DomainValidationException, so the outer catch turns it into an empty result.
                throw DomainValidationException.fromValidationError("JoinedFeedModel", data.getName(), cause);
            }
            return Optional.of(result);
        } catch (DomainValidationException error) {
            // The failure is reported together with the feed name, and the caller gets an empty
            // Optional so it can skip this feed.
            RuntimeAssert.crashInDebug(error, "Cannot map a circle joined on backend: %s", data.getName());
            return Optional.empty();
        }
    }
}

package mapper;

import co.sylavik.shared.Ln;
import co.sylavik.shared.domain.DomainValidationException;
import co.sylavik.shared.feature.common.feed.data.model.json.RepresentativeJson;

import java.util.ArrayList;
import java.util.List;

import tn.FeedUser;

/**
 * Turns the feed representatives the server sends (FeedService.getRepresentative) into authors:
 * one for a feed, which must be valid, or a list, which keeps only the valid ones.
 */
public final class RepresentativeMapper {
    private static final String TAG = "RepresentativeMapper";

    /**
     * The representative of the feed feedId; one without an id throws DomainValidationException.
     */
    public FeedUser mapOne(RepresentativeJson representative, String feedId) {
        return representative.mapToDomain();
    }

    /**
     * A representative without an id is logged and left out, so the result can be shorter than
     * the list given.
     */
    public List<FeedUser> mapAll(List<RepresentativeJson> representatives) {
        List<FeedUser> authors = new ArrayList<>();
        for (RepresentativeJson representative : representatives) {
            try {
                authors.add(representative.mapToDomain());
            } catch (DomainValidationException e) {
                Ln.w(TAG, e, "invalid representative skipped");
            }
        }
        return authors;
    }
}

package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.List;

/**
 * The body of a request to remove members from a circle: their user ids.
 */
public class RemoveMemberRequestJson {
    private final List<String> users;

    public RemoveMemberRequestJson(List<String> users) {
        this.users = users;
    }
}

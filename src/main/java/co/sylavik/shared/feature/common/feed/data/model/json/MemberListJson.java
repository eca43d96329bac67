package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.ArrayList;
import java.util.List;

import tn.FeedUser;

/**
 * A feed's member list as the backend sends it: the members' author records.
 */
public class MemberListJson {
    public List<AuthorJson> members;

    /** Each member as its domain author; fails like AuthorJson.mapToDomain on a member with no id. */
    public MemberList mapToDomain() {
        List<FeedUser> result = new ArrayList<>();
        for (AuthorJson member : members) {
            result.add(member.mapToDomain());
        }
        return new MemberList(result);
    }

    /** The domain side of the list. */
    public static final class MemberList {
        public final List<FeedUser> members;

        public MemberList(List<FeedUser> members) {
            this.members = members;
        }

        public List<FeedUser> getMembers() {
            return members;
        }
    }
}

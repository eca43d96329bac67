package co.sylavik.shared.feature.common.feed.data.model.json;

import java.util.ArrayList;
import java.util.List;

import tn.ItemSource;

/**
 * A feed's member list as the backend sends it: the members' author records.
 */
public class MemberListJson {
    public List<AuthorJson> members;

    /** Each member as its domain author; fails like AuthorJson.mapToDomain on a member with no id. */
    public MemberList mapToDomain() {
        List<ItemSource> result = new ArrayList<>();
        for (AuthorJson member : members) {
            result.add(member.mapToDomain());
        }
        return new MemberList(result);
    }

    /** The domain side of the list. */
    public static final class MemberList {
        public final List<ItemSource> members;

        public MemberList(List<ItemSource> members) {
            this.members = members;
        }

        public List<ItemSource> getMembers() {
            return members;
        }
    }
}

package membership;

import members.MembersData;

/**
 * A circle's members as its feed shows them: how many there are and the members data (the avatars
 * and the call to action) for the feed's header.
 */
public final class CircleMembers {
    private final int membersCount;
    private final MembersData membersData;

    public CircleMembers(int membersCount, MembersData membersData) {
        this.membersCount = membersCount;
        this.membersData = membersData;
    }

    public int membersCount() {
        return membersCount;
    }

    public MembersData membersData() {
        return membersData;
    }
}

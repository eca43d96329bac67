package app.circle;

import members.MembersDataBase;

/** A circle's members as loaded: the members shown (avatars and call to action) and the member count. */
public final class CircleResponse {
    private final MembersDataBase membersData;
    private final int count;

    public CircleResponse(MembersDataBase membersData, int count) {
        this.membersData = membersData;
        this.count = count;
    }

    public MembersDataBase getMembersData() {
        return membersData;
    }

    public int getCount() {
        return count;
    }
}

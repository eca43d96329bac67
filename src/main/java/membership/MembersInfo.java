package membership;

import members.MembersData;

/**
 * What a circle feed keeps of the circle's members once they are shown: their count and their
 * data, which the feed's header and share link read.
 */
public final class MembersInfo {
    public final int count;
    public final MembersData membersData;

    public MembersInfo(int count, MembersData membersData) {
        this.count = count;
        this.membersData = membersData;
    }
}

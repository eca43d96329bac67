package members;

import java.util.List;

/**
 * The server's answer to a circle's members request: its payload holds the members' avatars.
 */
public final class CircleMembersResponse {
    public final Payload payload;

    public CircleMembersResponse(Payload payload) {
        this.payload = payload;
    }

    public final Payload getPayload() {
        return payload;
    }

    /** The members part of the answer. */
    public static final class Payload {
        public final List<String> members;

        public Payload(List<String> members) {
            this.members = members;
        }

        public final List<String> getMembers() {
            return members;
        }
    }
}

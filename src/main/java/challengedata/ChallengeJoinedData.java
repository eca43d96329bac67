package challengedata;

/**
 * A joined challenge's data as read from a journal row: its id, name and value.
 */
public class ChallengeJoinedData {
    private final String id;
    private final String name;
    private final String value;

    public ChallengeJoinedData(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }
}

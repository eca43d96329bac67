package journal;

/**
 * A stored journal row: its id, name and value (MappingFunction 25 turns it into a ChallengeJoinedData).
 */
public class JournalEntity {
    private final String id;
    private final String name;
    private final String value;

    public JournalEntity(String id, String name, String value) {
        this.id = id;
        this.name = name;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

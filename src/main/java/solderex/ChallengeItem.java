package solderex;

/**
 * A challenge entry that carries one value; app.editorial.ValueExtractor reads it with getValue().
 */
public final class ChallengeItem {
    public final String value;

    public ChallengeItem(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

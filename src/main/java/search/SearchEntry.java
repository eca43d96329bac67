package search;

/**
 * One entry of a search: the value it stands for (ResultMapper 15 maps an entry to its value).
 */
public class SearchEntry {
    private final String value;

    public SearchEntry(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

package ni;

/**
 * Stand-in for an obfuscated library type: a tab entry whose id MappingFunction 2 reads.
 */
public class TabItem {
    public String tabId;
}

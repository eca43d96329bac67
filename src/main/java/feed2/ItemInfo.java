package feed2;

import co.sylavik.shared.data.Ritual;

/**
 * Common data interface for various feed items.
 */
public interface ItemInfo {
    /**
     * Shared accessors for feed items that expose a Ritual.
     */
    public String getTitle();

    public boolean isEnabled();

    public Ritual getContent();

}

package contentwrap;

import co.sylavik.shared.data.Ritual;

/**
 * A wrapped value with its kind; the value is read as the ritual it belongs to.
 */
public interface TypedItem {
    Ritual getOwner();

    int getType();
}

package detailheader;

import co.sylavik.shared.data.DetailItem;

/**
 * The header part of a detail screen, bound to the loaded item.
 */
public interface DetailHeaderView {
    void bind(DetailItem item);
}

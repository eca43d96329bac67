package detailbody;

import co.sylavik.shared.data.DetailItem;

/**
 * The body part of a detail screen, bound to the loaded item.
 */
public interface DetailBodyView {
    void bind(DetailItem item);
}

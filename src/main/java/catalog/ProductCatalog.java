package catalog;

import java.util.List;
import java.util.Optional;

import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.billing.PurchaseManager;

/**
 * Finds a fetched product by its id or its alias (the sphere templates name products either
 * way), as PurchaseManager turns an alias into an id.
 */
public final class ProductCatalog {
    public final PurchaseManager purchaseManager;

    public ProductCatalog(PurchaseManager purchaseManager) {
        this.purchaseManager = purchaseManager;
    }

    public final Optional<ProductDetails> find(List<ProductDetails> products, String idOrAlias) {
        String productId = purchaseManager.getProductIdFromAlias(idOrAlias);
        for (ProductDetails product : products) {
            if (product.productId.equalsIgnoreCase(productId)) {
                return Optional.of(product);
            }
        }
        return Optional.empty();
    }
}

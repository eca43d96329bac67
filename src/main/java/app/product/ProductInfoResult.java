package app.product;

/**
 * What a pay deeplink's product lookup gives: the content of the offer it opens, whose
 * placeholders name the products shown there (async.ResultContinuation 5 turns them into product
 * ids through PurchaseManager.extractPlaceholders).
 */
public final class ProductInfoResult {
    public final String content;

    public ProductInfoResult(String content) {
        this.content = content;
    }
}

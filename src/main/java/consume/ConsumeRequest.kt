package consume

/**
 * One consume call to the store: the token of the bought item to use up, so it can be bought
 * again.
 */
class ConsumeRequest {
    var purchaseToken: String? = null

    /** Builds a request; none of its fields is set yet. */
    class Builder
}

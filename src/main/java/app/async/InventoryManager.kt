/*
 * Turns store SKU queries into the shared ProductDetails list and supplies the purchase-dates
 * chain. getProducts drops web SKUs, then getSkuDetails answers from skuDetailsCache or calls
 * loadSkuDetails, which runs a subs query and an in-app query through androidBilling and throws if
 * either fails. Store prices arrive in micros and are divided into currency units.
 * getPurchaseDates feeds a dates map, or null, into two continuations bound to this manager.
 */
package app.async

import co.sylavik.shared.Ln
import co.sylavik.shared.billing.BillingClientException
import co.sylavik.shared.billing.ProductDetails
import co.sylavik.shared.billing.PurchaseManager
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import app.android.TaskContinuation
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.format.ISOPeriodFormat
import app.purchase.SkuMatcher
import app.purchase.SubscriptionNames
import app.task.Continuation
import app.task.Task
import app.task.Task2
import app.kotlin.mergeLists
import app.kotlin.suspendTask as asyncTask

class InventoryManager(
    internal val androidBilling: AndroidBilling,
    private val webProductSphereConfigHelper: SkuMatcher,
    private val purchasePrefixProvider: SubscriptionNames
) : PurchaseManager.ProductFetcher {
    @JvmField
    val skuRequests: MutableMap<String, Any> = LinkedHashMap()
    /**
     * Keyed by SKU and kept in insertion order; the first details stored for a SKU stay, and later
     * loads never replace them.
     */
    private val skuDetailsCache = LinkedHashMap<String, SkuDetails>()
    /**
     * Read by getPurchaseDates to choose its starting value.
     */
    internal var initialized = false

    override fun fetchProducts(skus: List<String>): Task2<List<ProductDetails>> = getProducts(skus)

    /**
     * SKUs the store does not return are only logged, never fatal, and simply get no
     * ProductDetails entry.
     */
    fun getProducts(productsIds: List<String>): Task2<List<ProductDetails>> {
        return asyncTask {
            // Skip products declared as web products in configuration
            val productsToFetch = productsIds.filterNot { webProductSphereConfigHelper.isWebSku(it) }

            val skuDetailsResults = getSkuDetails(productsToFetch)

            val fetchedProductIds = skuDetailsResults.map { it.sku }
            // Make sure contains right ids
            if (fetchedProductIds.isNotEmpty()) {
                val badProductsIds = productsToFetch.filterNot { it in fetchedProductIds }
                if (badProductsIds.isNotEmpty()) {
                    Ln.wtf(
                        "InventoryManager",
                        "Could not retrieve product info. Invalid products identifiers: $badProductsIds"
                    )
                }
            }

            skuDetailsResults.map { skuDetails ->
                ProductDetails(ProductDetails.Builder().apply {
                    productId = skuDetails.sku
                    currency = skuDetails.priceCurrencyCode
                    // Micros to units: 4_990_000 micros becomes 4.99.
                    price = skuDetails.priceAmountMicros / 1_000_000.0

                    val p = skuDetails.freeTrialPeriod
                    // A missing or unparseable ISO-8601 period (e.g. P7D parses to seven days)
                    // counts as no trial, so one bad value never fails the whole list.
                    trialPeriod =
                        if (BillingUtils.isNullOrEmpty(p)) {
                            Period.ZERO
                        } else {
                            try {
                                ISOPeriodFormat.standard().parsePeriod(p)
                            } catch (e: Exception) {
                                Ln.e("TimeHelper", e, "Cannot parse free trial period: %s", p)
                                Period.ZERO
                            }
                        }

                    val ip = skuDetails.introductoryPriceAmountMicros
                    // Zero micros is read as no introductory price, so introPrice is left unset.
                    if (ip != 0L) {
                        introPrice = ip / 1_000_000.0
                    }
                })
            }
        }
    }

    // In-app queries keep only the lifetime SKUs, subscription queries keep all others
    internal fun filterLifetimeSkus(skus: List<String>, type: String): SkuDetailsParams {
        return SkuDetailsParams.newBuilder()
            .setType(type)
            .setSkusList(
                skus.filter {
                    // Any type other than "inapp", such as "subs", takes the complement, so each
                    // SKU goes into exactly one of the two queries.
                    if (type == "inapp") {
                        it.startsWith("${purchasePrefixProvider.getSubsDotTopic()}.lifetime")
                    } else {
                        !it.startsWith("${purchasePrefixProvider.getSubsDotTopic()}.lifetime")
                    }
                }
            )
            .build()
    }

    private fun createBillingException(
        subsResponseCode: Int,
        responseCode: Int,
        errorMessage: String
    ): BillingClientException {
        // A non-zero subs code takes precedence: subs 0 with in-app 6 gives 6, while subs 3 with
        // in-app 6 gives 3.
        val rc = if (subsResponseCode != 0) subsResponseCode else responseCode
        return BillingClientException(errorMessage, rc, BillingUtils.describeResponseCode(rc))
    }

    private suspend fun loadSkuDetails(productsToQuery: List<String>): List<SkuDetails> {
        // The two queries run one after the other, subs first, and each receives the full
        // requested list for its block helper to use.
        val subs = androidBilling.call(subsSkuDetailsBlock(this, productsToQuery))
        val inApp = androidBilling.call(inAppSkuDetailsBlock(this, productsToQuery))

        // Only when both queries succeed is anything cached or returned, so a half-failed load
        // leaves the cache untouched.
        if (BillingUtils.isSuccess(subs.billingResult) && BillingUtils.isSuccess(inApp.billingResult)) {
            val skuDetails = mergeLists(subs.skuDetailsList, inApp.skuDetailsList)
            skuDetails.forEach { skuDetails ->
                if (!skuDetailsCache.containsKey(skuDetails.sku)) {
                    skuDetailsCache[skuDetails.sku] = skuDetails
                }
            }
            return skuDetails
        } else {
            Ln.w(
                "InventoryManager",
                "Reading skuDetails did not succeed, subs result: ${subs.billingResult}, inApp result: ${inApp.billingResult}"
            )
            // The subs code is passed first so createBillingException prefers it; the message
            // lists the in-app code before the subs code.
            val errorResponseCode = subs.billingResult.responseCode
            val responseCode = inApp.billingResult.responseCode
            throw createBillingException(
                errorResponseCode,
                responseCode,
                "BillingClient produced an error response: $responseCode, $errorResponseCode"
            )
        }
    }

    suspend fun getSkuDetails(productsToQuery: List<String>): List<SkuDetails> {
        // The cache is used only when every requested SKU is in it; otherwise the whole list is
        // reloaded. Example: with a and b cached, asking for a and c queries the store for both.
        // An empty request passes containsAll but finds no details, so it still goes to
        // loadSkuDetails.
        val details = if (skuDetailsCache.keys.containsAll(productsToQuery)) {
            skuDetailsCache.filter { productsToQuery.contains(it.key) }.values.toList()
        } else {
            emptyList()
        }
        return if (details.isEmpty()) {
            loadSkuDetails(productsToQuery)
        } else {
            details
        }
    }

    /** The store's details of one product, for launching its purchase flow. */
    suspend fun getProductDetails(productId: String): SkuDetails =
        getSkuDetails(listOf(productId)).firstOrNull { it.sku == productId }
            ?: throw IllegalStateException("No product details for $productId")

    fun getPurchaseDates(): Task2<Map<String, DateTime>?> {
        // Both branches feed the same two-step chain; when initialized is set, it starts from a
        // null map and purchaseDatesBlock is not run.
        val datesTask: Task2<Map<String, DateTime>?> = if (initialized) {
            Task2.forResult<Map<String, DateTime>?>(null)
        } else {
            asyncTask(purchaseDatesBlock(this))
        }
        // The merged continuations are raw Java types; their cases take and give these types.
        @Suppress("UNCHECKED_CAST")
        return datesTask.onSuccessTask(TaskContinuation(this, 2) as Continuation<Map<String, DateTime>?, Task<Any?>>)
            .continueWith(TaskContinuation3(this, 0) as Continuation<Any?, Map<String, DateTime>?>)
    }
}

/*
 * Continuation that turns a deeplink string into a product lookup task, with the path fixed by
 * kind at construction. Kind 0 parses the string as a pay deeplink naming one product and looks
 * that product up in the subscription store. Any other kind scans the raw string for known plan
 * aliases and looks up each distinct match. The PurchaseManager supplies the alias-to-id mapping
 * and the store on both paths.
 */
package app.purchase;

import androidx.compose.ui.platform.b2_2;

import app.lookup.LookupContinuation;
import app.lottie.CompositeTask;
import app.pay.deeplink.PayDeepLink;
import app.products.ProductLookup;
import app.purchase.ProductResult;
import app.results.ResultListContinuation;
import app.task.Continuation2;
import app.task.Task2;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.util.RuntimeAssert;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class DeeplinkProductsHandler implements Continuation2 {
    public final int kind;
    public final PurchaseManager purchaseManager;
    public final String deeplink;

    public DeeplinkProductsHandler(PurchaseManager purchaseManager, String deeplink, int kind) {
        this.kind = kind;
        this.purchaseManager = purchaseManager;
        this.deeplink = deeplink;
    }

    @Override
    public final Object continueWith(Task2 task) {
        PurchaseManager purchaseManager = this.purchaseManager;
        String str = this.deeplink;
        switch (kind) {
            case 0: {
                Task2 r;
                try {
                    // parseOrThrow throws on a malformed link, and control then drops to the catch
                    // below.
                    PayDeepLink deepLink = PayDeepLink.parseOrThrow(str);

                    // Resolve the product id from the deeplink alias, then its secondary id
                    String prodId = purchaseManager.getProductIdFromAlias(deepLink.productAliasOrId);
                    String secondaryId = purchaseManager.getSecondaryProductId(prodId);
                    // The follow-up is chained with onSuccessTask and is given the original link,
                    // the alias or id as written in it, and the secondary id.
                    r = purchaseManager.subscriptionStore.findProduct(prodId, secondaryId).onSuccessTask(
                            new CompositeTask(2, str, deepLink.productAliasOrId, secondaryId));
                } catch (Exception exception) {
                    Ln.e("PurchaseManager", "Invalid deeplink: %s", str);
                    // Any exception in the try block, including one thrown while resolving ids,
                    // yields a completed task holding a negative ProductResult for the link
                    // instead of a failed task.
                    r = Task2.forResult(new ProductResult(str, false));
                }
                return r;
            }
            default: {
                ProductLookup lookup = new ProductLookup(purchaseManager.subscriptionStore, purchaseManager);
                // This branch must run off the main thread, and the assertion checks that before
                // any lookups are queued.
                RuntimeAssert.assertInBackground();
                ArrayList tasks = new ArrayList<>();
                ArrayList<String> aliases = new ArrayList<>();
                ArrayList<String> monthly = new ArrayList<>();
                monthly.add("normalmonthly");
                monthly.add("discountmonthly");
                monthly.add("webnormalmonthly");
                monthly.add("webdiscountmonthly");
                // There are twelve aliases in all: monthly, semester and annual, each in normal,
                // discount, web normal and web discount variants.
                aliases.addAll(monthly);
                ArrayList<String> semester = new ArrayList<>();
                semester.add("normalsemester");
                semester.add("discountsemester");
                semester.add("webnormalsemester");
                semester.add("webdiscountsemester");
                aliases.addAll(semester);
                ArrayList<String> annual = new ArrayList<>();
                annual.add("normalannual");
                annual.add("discountannual");
                annual.add("webnormalannual");
                annual.add("webdiscountannual");
                aliases.addAll(annual);
                // Matching is case-insensitive, so "NormalMonthly" in the link is found as well.
                Matcher matcher = Pattern.compile(b2_2.E0(aliases, "|"), Pattern.CASE_INSENSITIVE).matcher(str);
                // Distinct product aliases found in the input, lower-cased
                ArrayList<String> foundAliases = new ArrayList<>();
                while (matcher.find()) {
                    String alias = matcher.group().toLowerCase(Locale.ROOT);
                    // Aliases are deduplicated in first-seen order, so "normalmonthly" appearing
                    // twice plus "normalannual" once gives two entries, and each product is
                    // fetched once.
                    if (!foundAliases.contains(alias)) {
                        foundAliases.add(alias);
                    }
                }
                for (String alias : foundAliases) {
                    PurchaseManager manager = lookup.purchaseManager;
                    String prodId = manager.getProductIdFromAlias(alias);
                    String secondaryId = manager.getSecondaryProductId(prodId);
                    // There is one find task per distinct alias, and all of them are kept in tasks
                    // so the later steps can read each result.
                    tasks.add(lookup.subscriptionStore.findProduct(prodId, secondaryId));
                }
                // Waits for every find, then runs ResultListContinuation over the tasks, then
                // LookupContinuation with the lookup helper and the original string.
                return Task2.whenAll(tasks)
                        .continueWith(new ResultListContinuation(tasks, 12))
                        .continueWith(new LookupContinuation(7, lookup, str));
            }
        }
    }
}

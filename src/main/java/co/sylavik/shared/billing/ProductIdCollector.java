/*
 * Gathers the set of product IDs the app needs, from two sources: placeholders found in HTML files
 * and product lists in a per-sphere dialog configuration. Both paths send aliases through the
 * injected PurchaseManager's convertAliasesToIds and collect the results in a HashSet, so
 * duplicates across files or spheres are dropped. The HTML path reads only the file names the
 * caller has put into productIds beforehand.
 */
package co.sylavik.shared.billing;

import co.sylavik.shared.data.SphereDialogsConfigMap;

import app.purchase.ProductsFetchTracker;
import app.storage2.FileStorage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import sphere.SphereDialogsConfigProvider;

public final class ProductIdCollector {

    public final FileStorage htmlLoader;
    public final SphereDialogsConfigProvider sphereConfig;
    public final PurchaseManager billingService;
    public final PurchaseManager.ProductFetcher planProvider;
    public final ProductsFetchTracker settings;
    /**
     * Despite its name, this list holds file names, which collectHtmlProductIds reads. It starts
     * empty and is public and mutable, so callers must fill it before collecting; with no names,
     * the HTML scan returns an empty set.
     */
    public List<String> productIds = new ArrayList<>();

    public ProductIdCollector(FileStorage htmlLoader, PurchaseManager billingService, SphereDialogsConfigProvider sphereConfig, PurchaseManager.ProductFetcher planProvider, ProductsFetchTracker settings) {
        this.htmlLoader = htmlLoader;
        this.billingService = billingService;
        this.sphereConfig = sphereConfig;
        this.planProvider = planProvider;
        this.settings = settings;
    }

    /**
     * Each file's placeholders are turned into IDs, and a file that uses a currency placeholder
     * also contributes the annual normal product's ID. A local set shadows the productIds field
     * here.
     */
    public final HashSet<String> collectHtmlProductIds() {

        HashSet<String> productIds = new HashSet<>();
        for (String fileName : this.productIds) {
            // The test is a case-insensitive substring match, so both "Offer.HTML" and "offer.htm"
            // pass, and so would a name with ".htm" anywhere in it.
            if (fileName.toLowerCase().contains(".htm")) {
                String html = htmlLoader.readText(fileName);

                List<String> templates = PurchaseManager.extractPlaceholders(html);
                List<String> productIdsFromFile = billingService.convertAliasesToIds(templates);

                // Add Currency to products only if currency tag is inside HTML
                if (templates.contains("currency")) {
                    // Adding to productIdsFromFile requires the list returned by
                    // convertAliasesToIds to accept additions; an unmodifiable list would throw
                    // here.
                    productIdsFromFile.add(billingService.getAnnualNormalProductId());
                }
                productIds.addAll(productIdsFromFile);
            }
        }
        return productIds;
    }


    /**
     * With no config present, this returns an empty set. Otherwise the IDs or aliases of every
     * sphere are converted and merged into one set.
     */
    public final HashSet<String> collectSphereProductIds() {
        HashSet<String> productIds = new HashSet<>();

        if (sphereConfig.getConfig().isPresent()) {
            SphereDialogsConfigMap config = sphereConfig.getConfig().get();
            for (String sphere : config.keySet()) {
                // This local variable shadows the sphereConfig field within the loop body.
                SphereDialogsConfigMap.SphereDialogConfig sphereConfig = config.get(sphere);
                List<String> productIdsOrAliases = sphereConfig.getProductIdsOrAliases();
                List<String> products = billingService.convertAliasesToIds(productIdsOrAliases);
                productIds.addAll(products);
            }
        }

        return productIds;
    }
}

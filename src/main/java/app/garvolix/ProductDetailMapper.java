/*
 * Reduces a task's product-details list to an Optional holding its first entry. Both branches
 * follow the same rule for the returned Optional. When the task faulted, each branch also logs the
 * error and reports it to the fragment's sphereRepository. Case 0 logs at error level under
 * getPayWebProductDetail. The default logs at warning level and reports under
 * extractProductDetail.
 */
package app.garvolix;

import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.ProductDetails;

import java.util.List;
import java.util.Optional;

import app.task.Continuation2;
import app.task.Task2;

/**
 * Picks the first product of a product details result, logging and reporting a failed lookup.
 * The class id selects which lookup is being handled.
 */
public final class ProductDetailMapper implements Continuation2 {

    /**
     * 0 picks the web-product branch; any other value picks the default.
     */
    public final int classId;
    public final GarvoLixFragment fragment;

    @Override // app.task.Continuation2
    public final Object continueWith(Task2 task) {
        switch (this.classId) {
            case 0: {
                Task2<List<ProductDetails>> products = (Task2<List<ProductDetails>>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                if (products.isFaulted()) {
                    // Wrapping the error in a new Exception gives the log a stack trace from this
                    // point, with the original error as its cause.
                    Ln.e("GarvoLixFragment", new Exception(products.getError()), "Failed to get product for `getPayWebProductDetail`: %s", products.getError().getMessage());
                    garvoLixFragment.sphereRepository.reportFetchFailure(products.getError(), "GarvoLixFragment", "getPayWebProductDetail");
                }
                // A faulted task, a null list and an empty list all give Optional.empty(). The
                // fault check comes first and the || short-circuits, so getResult is never read
                // for a failed task. For a list of three details, only index 0 is kept.
                return (products.isFaulted() || products.getResult() == null || products.getResult().isEmpty()) ? Optional.<ProductDetails>empty() : Optional.of(products.getResult().get(0));
            }
            default: {
                Task2<List<ProductDetails>> products = (Task2<List<ProductDetails>>) task;
                String[] fontPaths = GarvoLixFragment.FONT_PATHS;
                final GarvoLixFragment garvoLixFragment = this.fragment;
                garvoLixFragment.getClass();
                if (products.isFaulted()) {
                    Ln.w("GarvoLixFragment", new Exception(products.getError()), "Failed to get product for `getPayProductDetail`: %s", products.getError().getMessage());
                    // The report names extractProductDetail while the log names
                    // getPayProductDetail, so search for both when tracing this failure.
                    garvoLixFragment.sphereRepository.reportFetchFailure(products.getError(), "GarvoLixFragment", "extractProductDetail");
                }
                return (products.isFaulted() || products.getResult() == null || products.getResult().isEmpty()) ? Optional.<ProductDetails>empty() : Optional.of(products.getResult().get(0));
            }
        }
    }

    public ProductDetailMapper(GarvoLixFragment garvoLixFragment, int i) {
        this.classId = i;
        this.fragment = garvoLixFragment;
    }
}

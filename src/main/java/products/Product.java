package products;

/**
 * A product a product task loads; app.android.TaskContinuation 12 collects them in task order.
 */
public class Product {
}

package context;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class AppContextHolder {
    public final android.content.Context context;

    public AppContextHolder(android.content.Context context) {
        this.context = context;
    }
}

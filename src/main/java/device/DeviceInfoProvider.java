package device;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class DeviceInfoProvider {
    public final android.content.Context context;

    public DeviceInfoProvider(android.content.Context context) {
        this.context = context;
    }
}

package adapters;

/**
 * Built by app.factories.ServiceProviderFactory with the dependencies it keeps.
 */
public class DataSourceAdapter {
    public final sources.DataSource dataSource;

    public DataSourceAdapter(sources.DataSource dataSource) {
        this.dataSource = dataSource;
    }
}

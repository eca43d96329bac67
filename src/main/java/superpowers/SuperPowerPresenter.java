/*
 * Keeps the super power repository, asset loader, resource provider and formatter it is built with
 * in public final fields; the class's own code never reads them.
 */
package superpowers;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class SuperPowerPresenter {
    public final co.sylavik.shared.data.superpower.storage.SuperPowerRepository superPowerRepository;
    public final assets.AssetLoader assetLoader;
    public final appconfig.ResourceProvider resourceProvider;
    public final superpowerui.SuperPowerFormatter superPowerFormatter;

    /**
     * Stores each argument unchanged, without a null check, so every field holds exactly what the
     * caller passed.
     */
    public SuperPowerPresenter(co.sylavik.shared.data.superpower.storage.SuperPowerRepository superPowerRepository, assets.AssetLoader assetLoader, appconfig.ResourceProvider resourceProvider, superpowerui.SuperPowerFormatter superPowerFormatter) {
        this.superPowerRepository = superPowerRepository;
        this.assetLoader = assetLoader;
        this.resourceProvider = resourceProvider;
        this.superPowerFormatter = superPowerFormatter;
    }
}

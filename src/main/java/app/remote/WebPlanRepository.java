package app.remote;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps.
 */
public class WebPlanRepository {
    public final co.sylavik.app.data.source.remote.WebPlanService webPlanService;

    public WebPlanRepository(co.sylavik.app.data.source.remote.WebPlanService webPlanService) {
        this.webPlanService = webPlanService;
    }
}

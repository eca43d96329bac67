/*
 * Holds the four dependencies a discover presenter is built with, each in a final field set once
 * by the constructor; the class has no methods, so its users read the fields directly and nothing
 * here validates or uses them.
 */
package discover;

/**
 * Built by app.factories.SecondaryServiceFactory with the dependencies it keeps.
 */
public class DiscoverPresenter {
    public final co.sylavik.shared.config.Feature feature;
    public final discoverdata.DiscoverRepository discoverRepository;
    public final co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase getChallengeListUseCase;
    /**
     * Stored exactly as passed; no code in this class branches on it.
     */
    public final boolean booleanValue;

    public DiscoverPresenter(co.sylavik.shared.config.Feature feature, discoverdata.DiscoverRepository discoverRepository, co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase getChallengeListUseCase, boolean booleanValue) {
        this.feature = feature;
        this.discoverRepository = discoverRepository;
        this.getChallengeListUseCase = getChallengeListUseCase;
        this.booleanValue = booleanValue;
    }
}

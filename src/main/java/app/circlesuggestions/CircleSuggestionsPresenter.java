package app.circlesuggestions;

/**
 * Built by app.factories.MiscProviderFactory with the dependencies it keeps.
 */
public class CircleSuggestionsPresenter {
    public final app.circles2.CirclesRepository circlesRepository;

    public CircleSuggestionsPresenter(app.circles2.CirclesRepository circlesRepository) {
        this.circlesRepository = circlesRepository;
    }
}

/*
 * Keeps the hint storage, clock and hint conditions handed to its constructor in public final
 * fields; it has no behaviour, so holders read those fields directly.
 */
package app.hints;

/**
 * Built by app.factories.TripleSwitchProvider with the dependencies it keeps.
 */
public class HintPresenter {
    public final app.storage.HintStorage hintStorage;
    public final app.time.Clock clock;
    public final app.conditions.HintConditions hintConditions;

    public HintPresenter(app.storage.HintStorage hintStorage, app.time.Clock clock, app.conditions.HintConditions hintConditions) {
        this.hintStorage = hintStorage;
        this.clock = clock;
        this.hintConditions = hintConditions;
    }
}

package ritualdefaults;

/**
 * The default values a custom ritual made by the rule engine starts from. The default namespace
 * only resolves it before it checks the ritual's header image; no value is read from it yet.
 */
public final class RitualDefaultValuesProvider {
    public RitualDefaultValuesProvider() {
    }
}

package co.sylavik.shared.ruleengine.context;

/**
 * The "builder" value a congrat script sees next to its screen. The plain builder carries no data
 * of its own; the daily pledge, ritual and daily coaching builders extend it with theirs.
 */
public class CongratBuilderContext {
    public CongratBuilderContext() {
    }
}

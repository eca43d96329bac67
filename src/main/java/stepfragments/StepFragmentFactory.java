package stepfragments;

/**
 * A type that co.sylavik.app.ui.screen.alnotra.AlnoTraActivity injects (stepFactory); no line of
 * the program calls a member of it yet.
 */
public class StepFragmentFactory {
}

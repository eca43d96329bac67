package app.listener;

/**
 * The listener app.factories.ModuleProvider's id-21 constructor keeps and never reads; no line of
 * the program calls a member of it yet.
 */
public final class AnimateProgressListener {
}

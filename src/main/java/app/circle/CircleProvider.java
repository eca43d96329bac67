package app.circle;

/**
 * The circle source the create-post screen's factory (app.interaction.work.AppNamespaceProvider)
 * resolves beside the circles repository; the presenter is not handed it, and no line of the
 * program calls a member of it yet.
 */
public final class CircleProvider {
}

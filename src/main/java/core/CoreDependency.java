package core;

/**
 * What modules.FeatureModule is built with (app.congrat.scenes.ComponentProvider, case 18); no
 * line of the program calls a member of it yet.
 */
public class CoreDependency {
}

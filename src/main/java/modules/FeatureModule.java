package modules;

/**
 * A type that app.injection.ActivityComponentImpl (featureModule, featureModule2, featureModule3) binds; no line of the program calls a member of it yet.
 */
public class FeatureModule {
}


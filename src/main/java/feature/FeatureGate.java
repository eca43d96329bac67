package feature;

/**
 * A type that app.injection.ActivityComponentImpl (featureGateProvider) binds; no line of the program calls a member of it yet.
 */
public class FeatureGate {
}


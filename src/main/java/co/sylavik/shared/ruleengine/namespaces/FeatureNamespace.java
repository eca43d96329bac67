package co.sylavik.shared.ruleengine.namespaces;

import javax.inject.Provider;

/**
 * Rule-engine namespace bound as "feature": the app's feature source, handed in as a provider
 * and resolved only when a script reads it.
 */
public class FeatureNamespace {
    public static final String VARIABLE_NAME = "feature";

    final Provider<?> source;

    public FeatureNamespace(Provider<?> source) {
        this.source = source;
    }
}

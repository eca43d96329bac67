package modules;

/**
 * A type that app.injection.ActivityComponentImpl (featureModule, featureModule2, featureModule3) binds; no line of the program calls a member of it yet.
 */
public class FeatureModule {

    /** What app.congrat.scenes.ComponentProvider (case 18) builds it with. */
    public final core.CoreDependency coreDependency;

    public FeatureModule(core.CoreDependency coreDependency) {
        this.coreDependency = coreDependency;
    }
}


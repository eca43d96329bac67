package dependency;

/**
 * A module that binds one instance it was given, handed out by every get() (ChallengeIntroPresenter_Factory takes its
 * app component and its user storage from such modules).
 */
public final class Module implements dagger.internal.Provider {
    public final Object instance;

    public Module(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}

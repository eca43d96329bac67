package skillsource;

/**
 * A stateless provider that app.injection.ActivityComponentImpl takes from InstanceHolder.INSTANCE.
 */
public final class SkillSourceModule implements dagger.internal.Provider {
    /** The binding this provider stands for is not in the program yet. */
    @Override
    public Object get() {
        throw new UnsupportedOperationException("SkillSourceModule has no binding yet");
    }

    public static final class InstanceHolder {
        public static final SkillSourceModule INSTANCE = new SkillSourceModule();
    }
}


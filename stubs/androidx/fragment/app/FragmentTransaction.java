// Stand-in for androidx.fragment.app.FragmentTransaction: a set of add, replace, remove, attach,
// detach, show and hide steps on a FragmentManager's fragments, run on commit.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public static final int TRANSIT_NONE = 0;
    public static final int TRANSIT_FRAGMENT_OPEN = 4097;
    public static final int TRANSIT_FRAGMENT_CLOSE = 8194;
    public static final int TRANSIT_FRAGMENT_FADE = 4099;

    /**
     * Unlike the library, where add, replace, remove, hide, show, detach, attach and the setters
     * are concrete methods that record steps for the commit methods to run, every method here is
     * abstract, so only the subclass decides what each does.
     */
    public abstract FragmentTransaction add(Fragment fragment, String tag);

    public abstract FragmentTransaction add(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction add(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment, String tag);

    public abstract FragmentTransaction remove(Fragment fragment);

    public abstract FragmentTransaction hide(Fragment fragment);

    public abstract FragmentTransaction show(Fragment fragment);

    public abstract FragmentTransaction detach(Fragment fragment);

    public abstract FragmentTransaction attach(Fragment fragment);

    public abstract FragmentTransaction setCustomAnimations(int enter, int exit);

    public abstract FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit);

    public abstract FragmentTransaction setTransition(int transit);

    public abstract FragmentTransaction setReorderingAllowed(boolean reorderingAllowed);

    public abstract FragmentTransaction addToBackStack(String name);

    public abstract FragmentTransaction runOnCommit(Runnable runnable);

    public abstract int commit();

    public abstract int commitAllowingStateLoss();

    public abstract void commitNow();

    public abstract void commitNowAllowingStateLoss();

    // The app's shrunk names for the members above.

    /** addToBackStack(null). */
    public final FragmentTransaction c() {
        return addToBackStack(null);
    }

    /** Adds fragment into the container under tag; opcmd 1 adds, 2 replaces. */
    public final void d(int containerViewId, Fragment fragment, String tag, int opcmd) {
        if (opcmd == 2) {
            replace(containerViewId, fragment, tag);
        } else {
            add(containerViewId, fragment, tag);
        }
    }

    /** replace. */
    public final FragmentTransaction e(int containerViewId, Fragment fragment, String tag) {
        return replace(containerViewId, fragment, tag);
    }

    /** setCustomAnimations. */
    public final FragmentTransaction g(int enter, int exit) {
        return setCustomAnimations(enter, exit);
    }

    /** commit. */
    public final int i() {
        return commit();
    }

    /** commitAllowingStateLoss. */
    public final int k() {
        return commitAllowingStateLoss();
    }

    /** detach. */
    public final FragmentTransaction p(Fragment fragment) {
        return detach(fragment);
    }

    /** remove. */
    public final FragmentTransaction q(Fragment fragment) {
        return remove(fragment);
    }

    /** attach. */
    public final FragmentTransaction s(Fragment fragment) {
        return attach(fragment);
    }
}

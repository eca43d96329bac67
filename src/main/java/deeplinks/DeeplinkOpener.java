package deeplinks;

import app.congrat.scenes.DeeplinkLauncher;

/** Opens deep links for a screen through the launcher it is built with. */
public class DeeplinkOpener {
    public final DeeplinkLauncher<?> launcher;

    public DeeplinkOpener(DeeplinkLauncher<?> launcher) {
        this.launcher = launcher;
    }
}

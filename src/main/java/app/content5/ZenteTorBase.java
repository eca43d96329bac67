package app.content5;

import java.util.List;

/**
 * The pages of a ZenteTor with the full-screen video and theme colour behind them.
 */
public abstract class ZenteTorBase {
    public abstract List<ContentPage> getPages();

    public abstract String getFullScreenBackgroundVideoUrl();

    public abstract String getFullScreenThemeColor();

    public abstract ZenteTor.ZenteTorBuilder toBuilder();

    public abstract static class ZenteTorBaseBuilder {
    }
}

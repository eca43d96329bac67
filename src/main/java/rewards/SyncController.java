package rewards;

import app.config.ConfigProvider;

/**
 * The sync controller app.callbacks4.LorviTroPresenterImpl is built with; onRitualCompleted hands it
 * to a background DeferredTask (id 27), which reads its config through configProvider and maps
 * it with app.habit.background.SwitchFunction 7.
 */
public class SyncController {
    public final ConfigProvider configProvider;

    public SyncController(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
}

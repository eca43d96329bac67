package snapshot;

import androidx.compose.ui.platform.b2_2;

import app.remoteconfig2.RemoteConfigApi;
import app.task.Task;
import app.task.Task2;

import holdout.ConfigProvider;
import holdout.HoldoutData;
import holdout.HoldoutManager;

import java.util.Collections;
import java.util.Map;

/**
 * The remote config API chosen by kind. Kind 3 (remoteconfig.HoldoutFactory's holdout config
 * manager) fetches the holdout config: the holdout the user is in comes from the holdout manager,
 * and only a live holdout (state 2) with a name has values, fetched for it through the config
 * provider; otherwise the fetch yields no values.
 */
public final class PictureSource implements RemoteConfigApi {
    public final int kind;
    public final ConfigProvider configProvider;
    public final HoldoutManager holdoutManager;

    public PictureSource(int kind, ConfigProvider configProvider, HoldoutManager holdoutManager) {
        this.kind = kind;
        this.configProvider = configProvider;
        this.holdoutManager = holdoutManager;
    }

    @Override
    public Task2<Map<String, String>> fetchRemoteConfig(Map<String, String> params) {
        if (kind != 3) {
            throw new IllegalStateException("PictureSource: no config API for kind " + kind);
        }
        return holdoutManager.fetchHoldout().onSuccessTask((Task<HoldoutData> task) -> {
            HoldoutData holdout = task.getResult();
            if (holdout == null || holdout.getState() != 2 || b2_2.v0(holdout.getHoldoutName())) {
                return Task.forResult(Collections.<String, String>emptyMap());
            }
            return configProvider.fetchHoldoutRemoteConfig(holdout.getHoldoutName(), params);
        });
    }
}

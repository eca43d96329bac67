package app.congrat.scenes;

import co.sylavik.shared.ruleengine.data.congrat.Scene;

import java.util.ArrayList;
import java.util.List;

/**
 * The scenes of the congrat screen in the order they were shown (SceneRouter records each one
 * before the view shows it).
 */
public final class SceneHistory {
    public final List<Scene> scenes = new ArrayList<>();

    public final synchronized void record(Scene scene) {
        scenes.add(scene);
    }
}

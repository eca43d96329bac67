package co.sylavik.shared.ruleengine.data.congrat.layerscene;

/** How a Lottie layer of a layer scene plays. */
public enum LayerSceneLottieMode {
    PLAY_ONCE_AND_KEEP,
    PLAY_ONCE_THEN_LOOP
}

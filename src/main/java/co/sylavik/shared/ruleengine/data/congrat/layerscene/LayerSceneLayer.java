/*
 * Describes one layer of a LayerScene: an asset URL, an optional sound URL, duration and delay,
 * and an animation mode with its start progress and start delay. The Builder holds the defaults
 * and passes itself to the constructor, which copies every field. validate requires the asset URL
 * and, only in PLAY_ONCE_THEN_LOOP mode, checks that the start progress and start delay are not
 * negative.
 */
package co.sylavik.shared.ruleengine.data.congrat.layerscene;

import util.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Validatable;

import java.util.Objects;

public class LayerSceneLayer implements Validatable {

    public static final class Builder {
        String assetUrl;
        String soundUrl;
        /**
         * Duration, delay and start progress default to -1, the start delay to 0, and the mode to
         * PLAY_ONCE_AND_KEEP. As a result, a PLAY_ONCE_THEN_LOOP layer fails the progress check in
         * validate unless playOnceThenLoopStartProgress is set to 0 or more.
         */
        int duration = -1;
        int delay = -1;
        LayerSceneLottieMode lottieMode = LayerSceneLottieMode.PLAY_ONCE_AND_KEEP;
        int playOnceThenLoopStartProgress = -1;
        int playOnceThenLoopStartDelay = 0;

        public Builder assetUrl(String assetUrl) {
            this.assetUrl = assetUrl;
            return this;
        }

        public LayerSceneLayer build() {
            return new LayerSceneLayer(this);
        }

        public Builder delay(int delay) {
            this.delay = delay;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder lottieMode(String lottieMode) {
            // Enum.valueOf needs the exact constant name. A wrong name or different case throws
            // IllegalArgumentException, and null throws NullPointerException, both here at build
            // time and not in validate.
            this.lottieMode = LayerSceneLottieMode.valueOf(lottieMode);
            return this;
        }

        public Builder playOnceThenLoopStartDelay(int playOnceThenLoopStartDelay) {
            this.playOnceThenLoopStartDelay = playOnceThenLoopStartDelay;
            return this;
        }

        public Builder playOnceThenLoopStartProgress(int playOnceThenLoopStartProgress) {
            this.playOnceThenLoopStartProgress = playOnceThenLoopStartProgress;
            return this;
        }

        public Builder soundUrl(String soundUrl) {
            this.soundUrl = soundUrl;
            return this;
        }
    }

    private final String assetUrl;
    private final String soundUrl;
    private final int duration;
    private final int delay;
    private final LayerSceneLottieMode lottieMode;
    private final int playOnceThenLoopStartProgress;
    private final int playOnceThenLoopStartDelay;

    public LayerSceneLayer(Builder builder) {
        this.assetUrl = builder.assetUrl;
        this.soundUrl = builder.soundUrl;
        this.duration = builder.duration;
        this.delay = builder.delay;
        this.lottieMode = builder.lottieMode;
        this.playOnceThenLoopStartProgress = builder.playOnceThenLoopStartProgress;
        this.playOnceThenLoopStartDelay = builder.playOnceThenLoopStartDelay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets a subclass instance compare equal. soundUrl may be null on both sides
        // through Objects.equals, and lottieMode is compared by identity, which is exact for enum
        // constants.
        if (!(o instanceof LayerSceneLayer)) return false;
        LayerSceneLayer that = (LayerSceneLayer) o;
        return duration == that.duration
                && delay == that.delay
                && playOnceThenLoopStartProgress == that.playOnceThenLoopStartProgress
                && playOnceThenLoopStartDelay == that.playOnceThenLoopStartDelay
                && assetUrl.equals(that.assetUrl)
                && Objects.equals(soundUrl, that.soundUrl)
                && lottieMode == that.lottieMode;
    }

    public String getAssetUrl() {
        return assetUrl;
    }

    public int getDelay() {
        return delay;
    }

    public int getDuration() {
        return duration;
    }

    public LayerSceneLottieMode getLottieMode() {
        return lottieMode;
    }

    public int getPlayOnceThenLoopStartDelay() {
        return playOnceThenLoopStartDelay;
    }

    public int getPlayOnceThenLoopStartProgress() {
        return playOnceThenLoopStartProgress;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal layers share a hash.
        return Objects.hash(assetUrl, soundUrl, duration, delay, lottieMode, playOnceThenLoopStartProgress, playOnceThenLoopStartDelay);
    }

    public boolean isLottie() {
        // Uses the same asset URL test as LayerScene.isLottieLayer, so both classes agree on which
        // layers it picks out.
        return b2_2.s0(assetUrl);
    }

    @Override
    public void validate() throws RuntimeException {
        Preconditions.checkMandatory("assetUrl", assetUrl);
        // Outside PLAY_ONCE_THEN_LOOP mode, the start progress and start delay are not checked, so
        // their default -1 and 0 pass.
        if (lottieMode == LayerSceneLottieMode.PLAY_ONCE_THEN_LOOP) {
            Preconditions.checkArgument(playOnceThenLoopStartProgress >= 0, "playOnceThenLoopStartProgress");
            Preconditions.checkArgument(playOnceThenLoopStartDelay >= 0, "playOnceThenLoopStartDelay");
        }
    }
}

/*
 * Holds a layered scene: an ordered list of LayerSceneLayer entries, plus title, color, share,
 * close and continue-background settings, and an optional name for saving the generated image. The
 * Builder collects values, either adding layers one at a time or replacing them all from an array
 * of layers or asset URLs. build passes the builder to the constructor, which reads each field.
 * Several getters derive their results: the visible layer count falls back to the list size, and
 * image saving and the share button are both withheld once any layer passes isLottieLayer.
 * validate requires the share key and text, then validates each layer.
 */
package co.sylavik.shared.ruleengine.data.congrat.layerscene;

import util.Preconditions;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.ruleengine.data.congrat.SceneWithSelfDeterminingDuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import image.ImageSaveable;

public class LayerScene extends SceneWithSelfDeterminingDuration implements ImageSaveable {

    public static final class Builder {

        String identifier;
        String shareConfigKey;
        String shareButtonText;
        String title;
        String titleColor;
        int titleFontSize;
        /**
         * Starts as an empty ArrayList that addLayer appends to; both withLayers overloads replace
         * it.
         */
        List<LayerSceneLayer> layers = new ArrayList<>();
        boolean addLogo;
        String backgroundColor;
        String screenColor;
        boolean showClose;
        /**
         * The share button and continue background default to on, while showClose and addLogo
         * default to false and titleFontSize to 0.
         */
        boolean showShareButton = true;
        /**
         * Empty means no count was given; getVisibleLayersCount then uses the full layer count.
         */
        Optional<Integer> visibleLayersCount = Optional.empty();
        String imageNameForSaving;
        /**
         * Boxed so that an unset delay or duration stays null instead of becoming 0.
         */
        Integer layerDelay;
        Integer layerDuration;
        String closeButtonColor;
        String continueBackgroundBottomColor;
        String continueTextColor;
        boolean showContinueBackground = true;

        private static LayerSceneLayer layerFromAssetUrl(String assetUrl) {
            // Sets only the asset URL, so every other layer field keeps its
            // LayerSceneLayer.Builder default.
            return new LayerSceneLayer.Builder().assetUrl(assetUrl).build();
        }

        public void addLayer(String assetUrl) {
            // Appends a layer with only the asset URL set; the other layer fields keep their
            // LayerSceneLayer.Builder defaults.
            layers.add(new LayerSceneLayer.Builder().assetUrl(assetUrl).build());
        }

        public void addLayer(LayerSceneLayer layer) {
            this.layers.add(layer);
        }

        public LayerScene build() {
            return new LayerScene(this);
        }

        public Builder withBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder withCloseButton(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder withCloseButtonColor(String closeButtonColor) {
            this.closeButtonColor = closeButtonColor;
            return this;
        }

        public Builder withContinueBackgroundBottomColor(String continueBackgroundBottomColor) {
            this.continueBackgroundBottomColor = continueBackgroundBottomColor;
            return this;
        }

        public Builder withContinueTextColor(String continueTextColor) {
            this.continueTextColor = continueTextColor;
            return this;
        }

        public Builder withIdentifier(String identifier) {
            this.identifier = identifier;
            return this;
        }

        public Builder withImageNameForSaving(String imageNameForSaving) {
            this.imageNameForSaving = imageNameForSaving;
            return this;
        }

        public Builder withLayerDelay(Integer layerDelay) {
            this.layerDelay = layerDelay;
            return this;
        }

        public Builder withLayerDuration(Integer layerDuration) {
            this.layerDuration = layerDuration;
            return this;
        }

        /**
         * The array is copied into a new list. A later addLayer on this builder appends to it,
         * and writes to the array do not show through in the layers.
         */
        public Builder withLayers(LayerSceneLayer[] layers) {
            this.layers = new ArrayList<>(Arrays.asList(layers));
            return this;
        }

        public Builder withLayers(String[] assetUrls) {
            // Replaces any earlier layers with one asset-only layer per URL, in array order.
            this.layers = Arrays.stream(assetUrls).map(Builder::layerFromAssetUrl).collect(Collectors.toList());
            return this;
        }

        public Builder withLogo(boolean addLogo) {
            this.addLogo = addLogo;
            return this;
        }

        public Builder withScreenColor(String screenColor) {
            this.screenColor = screenColor;
            return this;
        }

        public Builder withShareButton(boolean showShareButton) {
            this.showShareButton = showShareButton;
            return this;
        }

        public Builder withShareButtonText(String shareButtonText) {
            this.shareButtonText = shareButtonText;
            return this;
        }

        public Builder withShareConfigKey(String shareConfigKey) {
            this.shareConfigKey = shareConfigKey;
            return this;
        }

        public Builder withShowContinueBackground(boolean showContinueBackground) {
            this.showContinueBackground = showContinueBackground;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withTitleColor(String titleColor) {
            this.titleColor = titleColor;
            return this;
        }

        public Builder withTitleFontSize(int titleFontSize) {
            this.titleFontSize = titleFontSize;
            return this;
        }

        public Builder withVisibleLayersCount(int visibleLayersCount) {
            // Any int is stored, including zero or negatives, which getVisibleLayersCount reports
            // as 0.
            this.visibleLayersCount = Optional.of(visibleLayersCount);
            return this;
        }
    }

    private final String shareConfigKey;
    private final String shareButtonText;
    private final String title;
    private final String titleColor;
    private final int titleFontSize;
    private final List<LayerSceneLayer> layers;
    private final boolean addLogo;
    private final String backgroundColor;
    private final String screenColor;
    private final boolean showClose;
    private final boolean showShareButton;
    private final Optional<Integer> visibleLayersCount;
    private final String imageNameForSaving;
    private final Integer layerDelay;
    private final Integer layerDuration;
    private final String closeButtonColor;
    private final String continueBackgroundBottomColor;
    private final String continueTextColor;
    private final boolean showContinueBackground;

    public LayerScene(LayerScene.Builder builder) {
        // Reads each builder field as it stands without checking any of them; checks happen only
        // in validate.
        this.identifier = builder.identifier;
        this.shareConfigKey = builder.shareConfigKey;
        this.shareButtonText = builder.shareButtonText;
        this.title = builder.title;
        this.titleColor = builder.titleColor;
        this.titleFontSize = builder.titleFontSize;
        this.layers = builder.layers;
        this.addLogo = builder.addLogo;
        this.backgroundColor = builder.backgroundColor;
        this.screenColor = builder.screenColor;
        this.showClose = builder.showClose;
        this.showShareButton = builder.showShareButton;
        this.visibleLayersCount = builder.visibleLayersCount;
        this.imageNameForSaving = builder.imageNameForSaving;
        this.layerDelay = builder.layerDelay;
        this.layerDuration = builder.layerDuration;
        this.closeButtonColor = builder.closeButtonColor;
        this.continueBackgroundBottomColor = builder.continueBackgroundBottomColor;
        this.continueTextColor = builder.continueTextColor;
        this.showContinueBackground = builder.showContinueBackground;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCloseButtonColor() {
        return closeButtonColor;
    }

    public String getContinueBackgroundBottomColor() {
        return continueBackgroundBottomColor;
    }

    public String getContinueTextColor() {
        return continueTextColor;
    }

    @Override
    public String getImageNameForSaving() {
        return imageNameForSaving;
    }

    public Integer getLayerDelay() {
        return layerDelay;
    }

    public Integer getLayerDuration() {
        return layerDuration;
    }

    public List<LayerSceneLayer> getLayers() {
        return layers;
    }

    public String getScreenColor() {
        return screenColor;
    }

    public String getShareButtonText() {
        // Gives callers an empty string in place of null, while validate still requires the stored
        // value.
        return shareButtonText == null ? "" : shareButtonText;
    }

    public String getShareConfigKey() {
        return shareConfigKey;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getTitleFontSize() {
        return titleFontSize;
    }

    public int getVisibleLayersCount() {
        // There are three cases. With no explicit count, the list size is returned; for example, 4
        // layers gives 4. A count of 0 or below gives 0. A positive count is returned as set, even
        // one above the list size; for example, 6 with 4 layers gives 6.
        if (!visibleLayersCount.isPresent()) {
            return layers.size();
        }
        if (visibleLayersCount.get() <= 0) {
            return 0;
        }
        return visibleLayersCount.get();
    }

    public boolean hasBackgroundColor() {
        return b2_2.t0(backgroundColor);
    }

    public boolean hasTitle() {
        return b2_2.t0(title);
    }

    public boolean hasTitleColor() {
        return b2_2.t0(titleColor);
    }

    public boolean isAddLogo() {
        return addLogo;
    }

    public boolean shouldSaveGeneratedImage() {
        // Saving needs two things: b2_2.t0 must accept imageNameForSaving, and no layer may pass
        // isLottieLayer.
        return b2_2.t0(imageNameForSaving) && hasNoLottieLayers();
    }

    public boolean shouldShowClose() {
        return showClose;
    }

    @Override
    public boolean shouldShowContinue() {
        // Fixed at false for every LayerScene, whatever the inherited continue flag holds.
        return false;
    }

    public boolean shouldShowContinueBackground() {
        return showContinueBackground;
    }

    public boolean shouldShowShareButton() {
        // Even when withShareButton(true) was given, the button is withheld once a single layer
        // passes isLottieLayer.
        return showShareButton && hasNoLottieLayers();
    }

    @Override
    public void validate() throws RuntimeException {
        // Share key and share text are required even when showShareButton is false.
        Preconditions.checkMandatory("Could not validate LayerScene: withShareConfigKey() is mandatory", shareConfigKey);
        Preconditions.checkMandatory("Could not validate LayerScene: withShareButtonText() is mandatory", shareButtonText);

        if (showShareButton) {
            Preconditions.checkNotNull(shareButtonText, "`shareButtonText` is mandatory when showShareButton is true");
        }

        // Each layer validates itself in list order; an empty list adds no checks.
        for (LayerSceneLayer layer : layers) {
            layer.validate();
        }
    }

    private boolean hasNoLottieLayers() {
        // noneMatch returns true for an empty stream, so a scene with no layers counts as having
        // no such layers.
        return layers.stream()
                .noneMatch(LayerScene::isLottieLayer);
    }

    private static boolean isLottieLayer(LayerSceneLayer layerSceneLayer) {
        // Judges a layer by its asset URL alone, using the same call that LayerSceneLayer.isLottie
        // makes.
        return b2_2.s0(layerSceneLayer.getAssetUrl());
    }
}

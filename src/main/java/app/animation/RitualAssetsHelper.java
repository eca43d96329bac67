package app.animation;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import app.state.LabelledEntry;

import co.sylavik.app.R;

import images.ImageItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

import resources.ImageResource;

/**
 * The ritual header images ("ritualHeader://name"): for each one its drawable, the background of
 * the ritual card header, its colour and how it is shown. A name with a drawable or colour named
 * ritual_header_NAME / ritual_color_NAME in the resources gets it; the others show the default
 * ritual art. An unknown image falls back to the default challenge ritual's assets (the journal
 * header) where a caller needs one.
 */
public final class RitualAssetsHelper {

    public static final String PREFIX = "ritualHeader://";

    /** How an image is drawn: an illustration sits at the bottom; a photo fills the header under a gradient. */
    public enum Style {
        ILLUSTRATION,
        PHOTO
    }

    /** One ritual header image. */
    public static final class RitualAssets {
        public final String name;
        /** Position of the image in the registry. */
        public final int index;
        public final int resId;
        public final Integer alternateResId;
        public final int backgroundResId;
        public final int colorRes;
        public final Style style;
        /** 1 for every user, 2 for Sphere members only (see RitualImageClickListener). */
        public final int tier;

        RitualAssets(String name, int index, int resId, Integer alternateResId, int backgroundResId, int colorRes, Style style, int tier) {
            this.name = name;
            this.index = index;
            this.resId = resId;
            this.alternateResId = alternateResId;
            this.backgroundResId = backgroundResId;
            this.colorRes = colorRes;
            this.style = style;
            this.tier = tier;
        }

        public String getUri() {
            return PREFIX + name;
        }
    }

    /** The images a user can pick for a ritual, in the picker's order. */
    private static final List<String> PICKABLE = Arrays.asList(
            "morning", "afternoon", "evening", "beautiful_life", "beauty", "healthy_food", "running",
            "notebook", "relaxation", "zen", "weight_training", "swimming", "yoga", "breakfast",
            "general_exercise", "ball_sports", "lune_cloudy_moon", "journal");

    /** Images that rituals may carry but that the picker doesn't offer. */
    private static final List<String> OTHERS = Arrays.asList(
            "hidden", "hidden_fruits", "hidden_lunchbox", "hidden_avocado", "hidden_oatmeal",
            "default", "flamingo", "grape", "tangerine", "banana",
            "be_grateful_classic", "disconnect_classic", "drink_water_classic", "evening_classic", "morning_classic",
            "challenge_morning_exercise", "challenge_meditate", "challenge_deep_work", "challenge_breathe",
            "challenge_be_grateful", "challenge_log_my_time", "challenge_30_day_declutter",
            "challenge_exercise_group", "challenge_meditation_group", "challenge_study_group",
            "challenge_walking_meeting", "challenge_cooking_group", "challenge_act_of_kindness",
            "challenge_one_minute_stretch", "challenge_short_walk");

    private static final Map<String, RitualAssets> ASSETS;

    static {
        Map<String, RitualAssets> assets = new LinkedHashMap<>();
        List<String> names = new ArrayList<>(PICKABLE);
        names.addAll(OTHERS);
        for (String name : names) {
            int resId = resourceId(R.drawable.class, "ritual_header_" + name, R.drawable.ritual_header_default);
            int colorRes = resourceId(R.color.class, "ritual_color_" + name, R.color.ritual_color_default);
            // The classic images are photos, drawn full under a gradient of their colour.
            Style style = name.endsWith("_classic") ? Style.PHOTO : Style.ILLUSTRATION;
            assets.put(PREFIX + name, new RitualAssets(name, assets.size(), resId, null, resId, colorRes, style, 1));
        }
        ASSETS = Collections.unmodifiableMap(assets);
    }

    /** What a ritual whose image is unknown shows: the journal header. */
    public static final RitualAssets defaultChallengeRitualAssets = ASSETS.get(PREFIX + "journal");

    private RitualAssetsHelper() {
    }

    private static int resourceId(Class<?> type, String name, int fallback) {
        try {
            Field field = type.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return fallback;
        }
    }

    private static Uri resourceUri(int resId) {
        return Uri.parse("android.resource://" + R.class.getPackage().getName() + "/" + resId);
    }

    /** The image's assets, or null when the image is not a known ritual header. */
    public static RitualAssets resolve(String image) {
        return image == null ? null : ASSETS.get(image);
    }

    public static RitualAssets findImageInfo(String image) {
        return resolve(image);
    }

    /** The image's assets, or the default challenge ritual's (logged) when it is unknown. */
    public static RitualAssets assetsOrDefault(String image) {
        RitualAssets assets = resolve(image);
        return assets != null ? assets : (RitualAssets) new RitualSupplier(image, 0).get();
    }

    public static Future<RitualAssets> fetchImageInfo(String image) {
        return CompletableFuture.completedFuture(assetsOrDefault(image));
    }

    public static int resolveRitualHeader(String imageUri) {
        return assetsOrDefault(imageUri).resId;
    }

    public static int getDrawableRes(String image) {
        return assetsOrDefault(image).resId;
    }

    public static int getImageResource(String image) {
        return assetsOrDefault(image).resId;
    }

    public static int getResourceId(String image) {
        return assetsOrDefault(image).resId;
    }

    /** The image as a bundled image item, or null when it is not a known ritual header. */
    public static ImageItem getImageItem(String image) {
        RitualAssets assets = resolve(image);
        return assets == null ? null : new ImageItem(assets.name, assets.resId);
    }

    public static Optional<ImageItem> findImageItem(String image) {
        RitualAssets assets = assetsOrDefault(image);
        return Optional.of(new ImageItem(assets.name, assets.resId));
    }

    public static ImageResource findImageResource(String image) {
        RitualAssets assets = resolve(image);
        return assets == null ? null : new ImageResource(assets.resId, assets.alternateResId);
    }

    public static ImageResource toBackgroundResource(String image) {
        RitualAssets assets = resolve(image);
        return assets == null ? null : new ImageResource(assets.backgroundResId, null);
    }

    public static int getBackgroundId(String image) {
        return assetsOrDefault(image).backgroundResId;
    }

    public static int ritualBackgroundRes(String image) {
        return getBackgroundId(image);
    }

    public static Uri ritualUri(String image) {
        return resourceUri(getDrawableRes(image));
    }

    public static Uri ritualHeaderUri(String image) {
        return ritualUri(image);
    }

    public static Uri fromImage(String image) {
        return ritualUri(image);
    }

    /** A remote image's address; null for a blank one. */
    public static Uri fromUrl(String url) {
        return url == null || url.trim().isEmpty() ? null : Uri.parse(url);
    }

    public static int colorFor(Context context, String image) {
        return ContextCompat.getColor(context, assetsOrDefault(image).colorRes);
    }

    public static int getColorId(Context context, String image) {
        return colorFor(context, image);
    }

    /** The image's colour, or null when the image is not a known ritual header. */
    public static Integer getImageColor(Context context, String image) {
        RitualAssets assets = resolve(image);
        return assets == null ? null : ContextCompat.getColor(context, assets.colorRes);
    }

    public static Style getImageType(String image) {
        return assetsOrDefault(image).style;
    }

    public static Style getCardType(String image) {
        return assetsOrDefault(image).style;
    }

    /** The images of the ritual image picker, a new list each call (the presenters remove from it). */
    public static ArrayList<LabelledEntry> createList() {
        ArrayList<LabelledEntry> entries = new ArrayList<>();
        for (String name : PICKABLE) {
            RitualAssets assets = ASSETS.get(PREFIX + name);
            entries.add(new LabelledEntry(assets.getUri(), assets.tier));
        }
        return entries;
    }

    public static ArrayList<LabelledEntry> getRingtoneUris() {
        return createList();
    }
}

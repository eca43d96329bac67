package app.animation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.util.ImmutablePair;
import app.ui.shared.BitmapLoader;
import app.resources.UriCodec;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImageHelper {
    /**
     * Makes an image uri string from a local resource path.
     */
    public static String toImageUri(String resPath) {
        if (b2_2.z0(resPath)) {
            throw new IllegalArgumentException("This method is for local image paths only.");
        }

        if (!isSpecialUri(resPath)) {
            resPath = "image://" + resPath;
        }

        return UriCodec.normalize(resPath);
    }

    /**
     * Resolves the resource id of an image to be displayed in an ImageView
     *
     * @return the resolved resourceId or 0 or R.drawable.empty if resolution fails..
     */
    public static int resolveDrawableId(Context context, String imageUri, boolean resolveEmpty) {
        int resourceId = 0;

        // The URI is dispatched by scheme prefix. An unrecognised scheme leaves resourceId at 0.
        if (imageUri.startsWith("ritualHeader://")) {
            resourceId = RitualAssetsHelper.resolveRitualHeader(imageUri);
        } else if (imageUri.startsWith("habitIcon://")) {
            Map<String, ImmutablePair<Integer, String>> habitIconMap;
            // Primary icons take precedence. The URI must be a key of one of the two maps,
            // otherwise get returns null and reading .first throws NullPointerException.
            if (HabitIcons.primaryIcons.containsKey(imageUri)) {
                habitIconMap = HabitIcons.primaryIcons;
            } else {
                habitIconMap = HabitIcons.fallbackIcons;
            }
            resourceId = habitIconMap.get(imageUri).first;
        } else if (imageUri.startsWith("svg://")) {
            String svgId = UriCodec.normalize(imageUri.replace("svg://", ""));
            resourceId = context.getResources().getIdentifier(svgId, "raw", context.getPackageName());
        } else if (imageUri.startsWith("gradient://") || imageUri.startsWith("resource://")) {
            try {
                String[] split = imageUri.split("//", 0);
                if (split.length == 2) {
                    resourceId = Integer.parseInt(split[1]);
                }
            } catch (NumberFormatException e) {
                Ln.e("ImageHelper", "Last path segment is not a resource ID: ".concat(imageUri));
            }
        } else if (imageUri.startsWith("image://")) {
            // Aliases redirect an id to another drawable name. Ids without an alias are looked up
            // as they are.
            String rawImageId = imageUri.replace("image://", "");
            rawImageId = UriCodec.normalize(rawImageId);
            String imageId = ImageAliases.aliases.get(rawImageId);
            if (imageId == null) {
                imageId = rawImageId;
            }

            resourceId = context.getResources().getIdentifier(imageId, "drawable", context.getPackageName());

            // If we still don't have icon id and it ends in _icon then there is a chance the resource starts with ic_ so let's try this too
            if (resourceId == 0 && imageId.endsWith("_icon")) {
                // For example, "water_icon" becomes "ic_water". The replace removes every "_icon"
                // in the name, not only the suffix.
                imageId = "ic_" + imageId.replace("_icon", "");
                resourceId = context.getResources().getIdentifier(imageId, "drawable", context.getPackageName());
            }
        }

        // Only when resolveEmpty is set does a miss fall back to R.drawable.empty. Otherwise the
        // caller gets 0.
        if (resourceId == 0 && resolveEmpty) {
            Ln.wtf("ImageHelper", "could not resolve ".concat(imageUri));
            resourceId = R.drawable.empty;
        }

        return resourceId;
    }

    public static boolean isSpecialUri(String uri) {
        return uri.startsWith("habitIcon://") ||
                uri.startsWith("ritualHeader://") ||
                uri.startsWith("gradient://") ||
                uri.startsWith("resource://") ||
                uri.startsWith("svg://") ||
                uri.startsWith("image://") ||
                uri.startsWith("generated://");
    }

    /**
     * Determine if an image is made predominantly of a single color or not.
     * In at least 85% of the pixels covered, no more than 10 different colors are used.
     */
    public static boolean isMostlySingleColor(Context context, String imageUrl) throws IOException {
        int sampleSize = 3;
        Bitmap bitmap = BitmapLoader.loadBitmap(context, imageUrl, sampleSize);

        // Get the image's height and width.
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();

        HashMap numberPerColor = new HashMap();

        // Go through the transversal nested loop below on the image's pixels.
        // Each time it encounters a color, it either add it to the numberPerColor array
        // as a new key or increments the number of pixels for a color that is already inside the array.
        // At the end, it will have the color and the number of pixels filled by that color.
        for (int x = 0; x < imageWidth; x++) {
            // getPixel returns the full ARGB value, so colors that differ only in alpha are
            // counted separately.
            for (int y = 0; y < imageHeight; y++) {
                int pixel = bitmap.getPixel(x, y);
                Integer numberOfSuchPixel = (Integer) numberPerColor.get(pixel);
                if (numberOfSuchPixel != null) {
                    numberOfSuchPixel++;
                } else {
                    numberOfSuchPixel = 1;
                }

                numberPerColor.put(pixel, numberOfSuchPixel);
            }
        }

        List<Integer> pixelCounts = new ArrayList<>(numberPerColor.values());
        // Ten or fewer distinct colors count as single-color, whatever their coverage.
        if (pixelCounts.size() <= 10) {
            return true;
        }
        // If we find more than 10 different colors, then we sort the colors
        // by highest number of pixels filled for a color and we take the first 10 ones.
        // Then we try to determine if at least 85% of the image is made of
        // these 10 colors
        Collections.sort(pixelCounts, Collections.reverseOrder());

        // Computes the sum of all pixels in the 10 colors for which we have
        // the most pixels in their favor.
        int sumOfAllPixels = 0;
        for (int pixelCount
                : pixelCounts.subList(0, 10)) {
            sumOfAllPixels += pixelCount;
        }

        // Example: in a 100x100 image where the top ten colors cover 9000 pixels, 9000 / 10000 =
        // 0.9 > 0.85, so the result is true. Exactly 0.85 gives false.
        return (float) sumOfAllPixels / (float) (imageWidth * imageHeight) > 0.85;
    }
}

package app.imagecache;

import android.os.Parcelable;
import android.view.View;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.platform.ComposeView;

import app.ui.compose.DoneBlockKt;

import co.sylavik.shared.util.Action;

import com.squareup.picasso.Picasso;

import kotlin.Unit;

import n1.u1_2;

/**
 * What the congrat scenes share: the provider the application installs at start, and the image
 * loader built from it, which is dropped whenever the provider changes and built again on use.
 */
public final class CongratsSceneHelper {
    public static ImageLoaderProvider imageLoaderProvider;
    public static Picasso imageLoader;
    /** Whether the bottom navigation's tab views have cached their unselected colour below. */
    public static boolean initialized;
    /** The unselected colour of the bottom navigation's tab icons and titles. */
    public static int retryCount;

    private CongratsSceneHelper() {
    }

    /** A congrat scene or screen as a Parcelable, for a Bundle or an Intent extra. */
    public static Parcelable toParcelable(Object scene) {
        return new SceneParcel(scene);
    }

    /**
     * Shows the view and slides it vertically from the translation {@code from} to {@code to}
     * (e.g. a done block from its own height below to its resting place).
     */
    public static void animateTranslationY(View view, float from, float to) {
        view.setTranslationY(from);
        view.setVisibility(View.VISIBLE);
        view.animate().translationY(to).start();
    }

    /**
     * Fills a skill level screen's done block: its button runs {@code onComplete}, lifted by the
     * bottom inset that {@code bottomInset} holds.
     */
    public static void bindDoneBlock(ComposeView doneBlock, u1_2 bottomInset, Action onComplete) {
        DoneBlockKt.setComposeContent(doneBlock, (MutableIntState) bottomInset, () -> {
            onComplete.invoke();
            return Unit.INSTANCE;
        });
    }

    /** Shows the view (e.g. a done block once the content fits on screen). */
    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Slides a hidden view in from its own height below; a view already shown stays as it is. */
    public static void showWithSlide(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        animateTranslationY(view, view.getHeight(), 0f);
    }

    /** The scene or screen that toParcelable wrapped. */
    public static Object toScene(Parcelable parcelable) {
        return ((SceneParcel) parcelable).getValue();
    }
}

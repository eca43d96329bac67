/*
 * Holds the shared state and animation helpers for every Today feed card holder. A subclass
 * inflates its layout through the ViewGroup constructor. bind then records the item and its key
 * and sets up the optional dismiss button, and getItem later reads the item again from the
 * attached adapter at the holder's current position. A card enters when hideContent moves the view
 * above its slot and animateSwipeOut slides it back while animateContent staggers the children. It
 * leaves through animateRemove or, after a swipe, through onSwipeFinished; the lifecycle hooks are
 * empty here for subclasses to override.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.b2_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;

import today.TodayAdapter;
import anim.AnimationInterpolators;
import app.today3.CardAnimatorListener;
import cardanim.FadeSlideAnimatorListener;
import app.today3.HolderAnimatorListener;
import cardanim.ScaleAnimatorListener;
import clicks.ItemClickListener;
import feed2.FeedItem;
import reveal.RevealAnimator;
import app.ui.today.CardEnterAnimatorListener;
import app.ui.today.CardExitAnimatorListener;
import app.ui.today.TodayAnimatorListener;
import app.today2.TodayViewBase;
import app.ui.shared.DisplayUtils;
import app.ui.shared.RevealAnimations;
import t4.ViewVisibilityController;
import viewcompat.SessionData;
import viewcompat.ViewPropertyState;

import java.util.Optional;

public abstract class BaseViewHolder<T extends FeedItem> extends RecyclerView.ViewHolder {

    public static final int NONE = 0;

    /**
     * Assigned from outside. While it is null, getItem logs a warning and returns an empty
     * Optional.
     */
    public TodayAdapter adapter;
    /**
     * Must be false when animateRemove is called, as the guard in that method requires.
     */
    public boolean swiped;
    public String itemKey;
    public final TodayViewBase listener;

    public T item;

    @Nullable
    @BindView(R.id.dismissButton)
    ImageButton dismissButton;

    public BaseViewHolder(ViewGroup parent, int itemViewId, TodayViewBase listener) {
        this(LayoutInflater.from(parent.getContext()).inflate(itemViewId, parent, false), listener);
    }

    public BaseViewHolder(View itemView, TodayViewBase listener) {
        super(itemView);
        this.listener = listener;
    }

    /**
     * The default capability checks are true only for AlarmHeadViewHolder. The other subclasses
     * override the checks they need.
     */
    public boolean canDismiss() {
        return this instanceof AlarmHeadViewHolder;
    }

    public boolean canStack() {
        return this instanceof AlarmHeadViewHolder;
    }

    public boolean canSwipe() {
        return this instanceof AlarmHeadViewHolder;
    }

    public void onAttached() {
    }

    public void onDetached() {
    }

    public void onRecycled() {
    }

    /** The Today screen's pause, resume and destroy, passed to the holders laid out (TodayFragment). */
    public void onPaused() {
    }

    public void onResumed() {
    }

    public void onDestroyed() {
    }

    public void hideContent() {
        // Moves the card up by its own height plus its top margin so it sits fully above its slot.
        // For example, a height of 300 px and a top margin of 16 px give a translationY of -316.
        // The layout params must be MarginLayoutParams, or the cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        itemView.setTranslationY(-itemView.getHeight() - layoutParams.topMargin);
    }

    public void showContent() {
        // Undoes both the upward offset from hideContent and the zero alpha left by animateRemove.
        itemView.setAlpha(1);
        itemView.setTranslationY(0);
    }

    public void animateSwipeOut(CardEnterAnimatorListener listener, long duration) {
        // Slides the card from its hidden offset back to translationY 0 over the given duration.
        // CardAnimatorListener is told when the move ends.
        final ViewPropertyState builder = SessionData.animate(itemView);
        builder.setDuration(duration);
        builder.translationY(0);
        builder.setInterpolator(AnimationInterpolators.STANDARD);
        builder.setListener(new CardAnimatorListener(this, listener, builder));
        builder.start();


        // Animate the content views
        animateContent((int) duration);
    }



    public void animateContent(int startDelay) {
    }

    /**
     * By default this ends at once by reporting the item view to the listener. Holders that show a
     * congratulation reveal override it.
     */
    public void onSwipeFinished(TodayAnimatorListener listener) {
        listener.onAnimationEnd(itemView);
    }

    public void animateRemove(CardExitAnimatorListener listener, long duration) {
        // A swiped card leaves through onSwipeFinished, so this removal path requires swiped to be
        // false, as the message states.
        b2_2.K(!swiped, "animateRemove shouldn't be called if ViewHolder has been swiped.");

        itemView.requestLayout();

        final ViewPropertyState viewBuilder = SessionData.animate(itemView);
        viewBuilder.setDuration(duration);
        // Moves up by one height while fading to alpha 0. hideContent instead adds the top margin
        // and leaves alpha unchanged.
        viewBuilder.translationY(-itemView.getHeight());
        viewBuilder.alpha(0);
        viewBuilder.setInterpolator(AnimationInterpolators.EXIT);
        viewBuilder.setListener(new HolderAnimatorListener(this, listener, viewBuilder));
        viewBuilder.start();

    }

    public final void revealCongrat(final View congratView, final ViewVisibilityController listener, final ImageView imageView, final TextView textView) {

        // The circle is centred on congratView's midpoint in parent coordinates and grows from
        // radius 0 to the larger of width and height. A 400×200 view ends at radius 400, which
        // covers its corners about 224 px from the centre.
        int centerX = (congratView.getLeft() + congratView.getRight()) / 2;
        int centerY = (congratView.getTop() + congratView.getBottom()) / 2;
        int finalRadius = Math.max(congratView.getWidth(), congratView.getHeight());

        RevealAnimator reveal = RevealAnimations.createReveal(congratView, centerX, centerY, 0, finalRadius);
        reveal.setInterpolator(new AccelerateDecelerateInterpolator());
        reveal.setDuration(900);
        reveal.setStartDelay(100);

        reveal.addListener(new RevealAnimatorListener(this, congratView, listener, imageView, textView));
        reveal.start();
    }

    public void bind(T needAttentionItem) {

        item = needAttentionItem;
        // The key is copied at bind time. The item must be non-null here, or getKey throws.
        itemKey = item.getKey();

        // Not every layout has a dismissButton, which is why the binding is @Nullable. The button
        // is set up only when it exists and is shown only for dismissible items.
        if (dismissButton != null) {
            dismissButton.setVisibility(item.isDismissible() ? View.VISIBLE : View.GONE);
            dismissButton.setOnClickListener(new ItemClickListener(this, 6));
        }
    }

    public final Optional<T> getItem() {
        if (adapter == null) {
            Ln.w("BaseViewHolder", "Adapter not attached. Cannot obtain item.");
            return Optional.empty();
        }
        // Returns what the adapter holds at this position now, not the bound field. A null from
        // getItemAt becomes an empty Optional.
        final int pos = getBindingAdapterPosition();
        return Optional.ofNullable((T) adapter.getItemAt(pos));
    }

    public static void fadeSlideIn(View view, int startDelay, AnimatorListenerAdapter listener) {
        // The view starts 8 dp above its place and fully transparent. After startDelay it eases
        // down into place and to full opacity over 700 ms.
        view.setTranslationY(-DisplayUtils.dpToPx(8));
        view.setAlpha(0);
        ViewPropertyAnimator animatorView = view.animate();
        animatorView
                .setStartDelay(startDelay)
                .setDuration(700)
                .alpha(1)
                .translationY(0)
                .setInterpolator(AnimationInterpolators.STANDARD)
                .setListener(new FadeSlideAnimatorListener(view, animatorView, listener)).start();
    }

    public static void scaleIn(ImageView view, int startDelay) {
        // After startDelay the view grows from zero scale and alpha to full size and opacity over
        // 700 ms.
        view.setAlpha(0);
        view.setScaleX(0);
        view.setScaleY(0);
        ViewPropertyAnimator animator = view.animate();
        animator
                .setStartDelay(startDelay)
                .setDuration(700)
                .alpha(1)
                .scaleX(1)
                .scaleY(1)
                .setInterpolator(AnimationInterpolators.STANDARD)
                .setListener(new ScaleAnimatorListener(view, animator))
                .start();
    }


}

/*
 * Adapts the fragment's list of training categories to grid cells. getView reuses a cell's holder
 * through the view tag, loads the item's image into the background with its colour and a crop
 * gravity, sets the title, and picks the click behaviour from the highlighted flag. When animation
 * is enabled, each position bound past the last animated one gets a fade, scale and rise whose
 * start is staggered using the shared ListItemAnimator's state.
 */
package co.sylavik.app.ui.screen.fasttraining;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.ui.views.MaterialProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

import anim.AnimationInterpolators;

import app.coaching3.GarviDexItem;

import app.ui.clicks.ListItemAnimator;
import app.ui.clicks.TrainingDownloadClickListener;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

public final class TrainingCategoryAdapter extends BaseAdapter {

    /**
     * Owned and refilled by the fragment; every call reads its current content.
     */
    public final List<GarviDexItem> categories;
    public final Picasso picasso;
    public final Callback callback;
    public final boolean animateEnabled;
    public boolean animationRunning;
    public int animatedPosition;
    public ListItemAnimator animationController;

    public TrainingCategoryAdapter(Callback callback, List<GarviDexItem> chapterList, boolean animate, Picasso picasso) {
        this.callback = callback;
        this.categories = chapterList;
        this.animateEnabled = animate;
        this.picasso = picasso;
    }

    @Override
    public final int getCount() {
        return this.categories.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.categories.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Derived from the hash of the track id, so items with equal ids, or colliding hashes,
        // share a row id.
        return this.categories.get(position).track.id.hashCode();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ButterknifeViewHolder holder;
        // A new cell stores its holder as the tag; recycled cells get it back from there.
        if (convertView == null) {
            holder = new ButterknifeViewHolder(parent, callback, picasso);
            view = holder.itemView;
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ButterknifeViewHolder) view.getTag();
        }

        // A pending image request on a recycled cell is cancelled next so an earlier item's image
        // cannot land in this one.
        GarviDexItem categoryItem = this.categories.get(position);

        //Async images
        holder.picasso.cancelRequest(holder.trainingImageBackground);
        // Centre is the default and is kept for any crop type not listed below.
        int gravity = Gravity.CENTER;
        switch (categoryItem.imageCropType) {
            case LEFT_TOP:
                gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case LEFT_CENTER:
                gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
                break;
            case LEFT_BOTTOM:
                gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case RIGHT_TOP:
                gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case RIGHT_CENTER:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
            case RIGHT_BOTTOM:
                gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case CENTER_TOP:
                gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case CENTER_BOTTOM:
                gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
        }
        // A drawable of the item's colour and the chosen gravity are passed to the request before
        // it loads into the background view.
        final ColorDrawable drawable = new ColorDrawable(ColorUtils.parseColor(0, categoryItem.color));
        RequestCreator request = holder.picasso.i(categoryItem.imageUrl);
        request.p(drawable);
        request.b.a(gravity);
        request.d = true;
        request.into(holder.trainingImageBackground, null);

        holder.trainingTitle.setText(b2_2.q(categoryItem.title));

        // Both branches set shade, progress bar and listener, since a recycled cell may carry the
        // other state; only highlighted items open the training.
        if (categoryItem.highlighted) {
            holder.trainingGroupShade.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.trainingCardView.setOnClickListener(new TrainingClickListener(holder, categoryItem));
        } else {
            holder.trainingGroupShade.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.trainingCardView.setOnClickListener(new TrainingDownloadClickListener());
        }

        if (animateEnabled) {
            // animationRunning stays true only when animatedPosition is -1 or this position;
            // otherwise it is cleared and stays false.
            if (animationRunning && (animatedPosition == -1 || animatedPosition == position)) {
                animationRunning = true;
            } else {
                animationRunning = false;
            }
            // Restart animating from this position
            if (animationRunning) {
                animatedPosition = position;
                animationController.lastAnimatedPosition = -1;
            }
            // Prepare specific animations for the current row
            View itemView = holder.itemView;
            // Each row goes from transparent, 0.8 scale and 40 dp lower to its normal state, with
            // all animators playing together.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(itemView, View.ALPHA, 0f, 1f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(itemView, View.SCALE_X, 0.8f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(itemView, View.SCALE_Y, 0.8f, 1f);
            ObjectAnimator translation = ObjectAnimator.ofFloat(itemView, View.TRANSLATION_Y, DisplayUtils.dpToPx(40), 0f);
            ObjectAnimator[] animators = new ObjectAnimator[]{
                    translation,
                    scaleX,
                    scaleY,
                    alpha
            };
            ListItemAnimator controller = animationController;
            // Only positions beyond the last animated one animate, so scrolling back never replays
            // a row.
            if (controller.shouldAnimate && position > controller.lastAnimatedPosition) {
                // The first animated position and its start time anchor the stagger for later
                // rows.
                if (controller.firstAnimatedPosition == -1) {
                    controller.firstAnimatedPosition = position;
                }
                if (controller.animationStartMillis == -1L) {
                    controller.animationStartMillis = SystemClock.uptimeMillis();
                }
                // Hidden before the start delay so the row does not show at full opacity before
                // fading in.
                itemView.setAlpha(0f);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(animators);
                AdapterView listView = controller.listViewWrapper.adapterView;
                int visibleRange = listView.getLastVisiblePosition() - listView.getFirstVisiblePosition();
                int firstPosition = controller.firstAnimatedPosition;
                int delay = controller.animationDelayMillis;
                // Rows beyond the first screen are staggered by column, others by their distance from the first animated row
                if (visibleRange + 1 < position - 1 - firstPosition) {
                    if (listView instanceof GridView) {
                        // Example: a 100 ms step and 3 columns give position 20 a delay of 100 +
                        // (20 % 3) * 100 = 300 ms.
                        delay += position % ((GridView) listView).getNumColumns() * delay;
                    }
                } else {
                    // Example: start at 1000 ms, initial delay 150, step 100, first 0, and
                    // position 4 bound at 1200 ms give 1000 + 150 + 400 - 1200 = 350 ms; negative
                    // results become 0.
                    delay = Math.max(0, (int) (-SystemClock.uptimeMillis() + controller.animationStartMillis
                            + controller.initialDelayMillis + (position - firstPosition) * delay));
                }
                set.setStartDelay(delay);
                set.setInterpolator(AnimationInterpolators.ENTER);
                set.setDuration(controller.animationDurationMillis);
                set.start();
                // The set is kept under the view's hash, and the position is recorded so the next
                // animated row must lie further down.
                controller.animators.put(itemView.hashCode(), set);
                controller.lastAnimatedPosition = position;
            }
        }
        return view;
    }

    /**
     * Declares nothing; TrainingClickListener casts the callback to FastTrainingFragment.
     */
    public interface Callback {

    }

    /**
     * Holds one cell's bound views plus the callback and image loader that getView and the click
     * listener use.
     */
    public static class ButterknifeViewHolder {
        public final View itemView;
        @BindView
        CardView trainingCardView;
        @BindView
        ImageView trainingImageBackground;
        @BindView
        TextView trainingTitle;
        @BindView
        View trainingGroupShade;
        @BindView
        MaterialProgressBar progressBar;
        public final Callback callback;
        public final Picasso picasso;

        public ButterknifeViewHolder(ViewGroup parent, Callback callback, Picasso picasso) {
            // Inflated without attaching; the grid adds the view that getView returns.
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_group_training, parent, false);
            this.callback = callback;
            this.picasso = picasso;
            ButterKnife.a(itemView, this);
        }

    }
}

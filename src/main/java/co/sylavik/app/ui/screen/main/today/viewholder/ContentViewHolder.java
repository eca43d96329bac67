/*
 * Shows a skill-level unlock card: the skill's headline with the user's name, a subtitle, a
 * headline image, and a random well-done message that stays hidden until the swipe reveal. bind
 * parses the skill colour into the color field and then starts the image load with this holder as
 * the Picasso callback. onSuccess and onError both call applyColor, so the card is tinted whether
 * or not the image arrives. The card can be dismissed, stacked and swiped, and onSwipeFinished
 * clears the card's click handler before it runs the congratulation reveal.
 */
package co.sylavik.app.ui.screen.main.today.viewholder;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.shared.data.SkillLevel;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.clicks.SwitchClickListener;
import feed2.SkillLevelUnlockItem;
import l4.DimensionUtils;
import com.squareup.picasso.Callback;
import app.storage.UserStorage;
import app.animation.StringResourceHelper;
import app.ui.today.TodayAnimatorListener;
import app.today2.TodayViewBase;
import app.ui.shared.ColorUtils;
import app.ui.shared.TextFormatter;

public class ContentViewHolder extends BaseSkillLevelViewHolder<SkillLevelUnlockItem> implements Callback {

    public static final int NONE = 0;

    @BindView(R.id.cardView)
    CardView cardView;

    @BindView(R.id.cardIcon)
    ImageView cardIcon;

    @BindView(R.id.cardTitle)
    TextView cardTitle;

    @BindView(R.id.cardText)
    TextView cardText;

    @BindView(R.id.cardCongratText)
    TextView cardCongratText;

    @BindView(R.id.revealCongrat)
    View revealCongrat;

    @BindView(R.id.cardCongratImageView)
    ImageView cardCongratImageView;

    @BindView(R.id.cardImage)
    ImageView cardImage;

    @BindView(R.id.cardImageMask)
    View cardImageMask;

    @BindView(R.id.cardContentContainer)
    ViewGroup cardContentContainer;

    public final Picasso picasso;
    public final UserStorage user;

    /**
     * Holds the skill colour from the latest bind for the Picasso callbacks to read. It is set
     * before the load starts, so a callback never sees the value left from the previous item.
     */
    public int color;

    public ContentViewHolder(ViewGroup parent, Picasso picasso, UserStorage user, TodayViewBase listener) {
        super(parent, R.layout.card_letter, listener);
        this.picasso = picasso;
        this.user = user;
        ButterKnife.a(itemView, this);
    }

    @Override
    public final void animateContent(int startDelay) {
        // The icon scales in first, then the title and the text fade and slide in, 200 ms apart
        // after startDelay.
        scaleIn(cardIcon, 200 + startDelay);
        fadeSlideIn(cardTitle, 400 + startDelay, null);
        fadeSlideIn(cardText, 600 + startDelay, null);
    }

    @Override
    public final void onSwipeFinished(TodayAnimatorListener listener) {
        cardView.setOnClickListener(null);
        revealCongrat(revealCongrat, listener, cardCongratImageView, cardCongratText);
    }

    @Override
    public final void bind(final SkillLevelUnlockItem skillLevelItem) {
        bindSkillLevel(skillLevelItem);
        final SkillLevel skillLevel = skillLevelItem.skillLevel;

        color = ColorUtils.parseColor(0, skillLevel.getSkill().getColor());
        showContent();

        // Each {{NAME}} in the headline and in the well-done message is replaced with the display
        // name. The message is picked at random on every bind.
        cardText.setText(TextFormatter.format(skillLevel.getHeadline().replace("{{NAME}}", user.getDisplayName())));
        cardTitle.setText(StringResourceHelper.getSkillSubtitle(cardTitle.getResources(), skillLevel));
        cardCongratText.setText(StringResourceHelper.getRandomWellDoneMessage(cardCongratText.getContext()).replace("{{NAME}}", user.getDisplayName()));
        final RequestCreator imageRequest = picasso.load(skillLevel.getHeadlineImage());
        imageRequest.d = true;
        imageRequest.a();
        imageRequest.into(cardImage, this);

        // Only the card body is clickable. Its listener is keyed 21 and is removed again in
        // onSwipeFinished.
        cardView.setOnClickListener(new SwitchClickListener(this, 21));

        // Hide the reveal views
        revealCongrat.setVisibility(View.INVISIBLE);
        cardCongratImageView.setVisibility(View.INVISIBLE);
        cardCongratText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void hideContent() {
        super.hideContent();
        cardIcon.setVisibility(View.INVISIBLE);
        cardTitle.setVisibility(View.INVISIBLE);
        cardText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void showContent() {
        super.showContent();
        cardIcon.setVisibility(View.VISIBLE);
        cardTitle.setVisibility(View.VISIBLE);
        cardText.setVisibility(View.VISIBLE);
    }

    @Override
    public final boolean canDismiss() {
        return true;
    }

    @Override
    public final boolean canStack() {
        return true;
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }

    @Override
    public final void onSuccess() {
        applyColor(color);
    }

    @Override
    public final void onError(Exception e) {
        applyColor(color);
    }

    public final void applyColor(int color) {
        // The mask runs from the colour at alpha 76 of 255 (about 30%) on the left to the solid
        // colour on the right, blending the image into the container colour behind it.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[] {
                        DimensionUtils.withAlpha(color, 76),
                        color
                });
        cardImageMask.setBackground(gradient);
        cardContentContainer.setBackground(new ColorDrawable(color));
        newLabel.setTextColor(this.color);
    }
}

/*
 * Search header for the habit list, holding an edit text, a delete button and a collapsible
 * add-habit row with a button. The constructor binds the views, starts the row at height 0 and
 * wires the text, focus and click listeners. setSearchText then brings the label, delete button,
 * icon tint and row height in line with the given text and passes the query to the callbacks,
 * which must be an AddHabitActivity. Focus queries and clearFocus go to the edit text rather than
 * to the frame.
 */
package co.sylavik.app.ui.views;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import anim.AnimationInterpolators;
import animation.HeightAnimation;
import app.ui.shared.DisplayUtils;
import app.ui.shared.RevealAnimations;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.addhabit.AddHabitActivity;

import java.util.ArrayList;

public class SearchHabitView extends DrawShadowFrameLayout {

    public static final int ADD_HABIT_HEIGHT = DisplayUtils.dpToPx(64);
    public final ArrayList items = new ArrayList<>();
    @BindView
    EditText searchEditText;
    @BindView
    TextView addHabitTextView;
    @BindView
    View addHabitLayout;
    @BindView
    View searchLayout;
    @BindView
    ImageView searchIcon;
    @BindView
    Button addHabitButton;
    @BindView
    ImageView searchDeleteButton;
    /**
     * Must be an AddHabitActivity, because setSearchText casts it to one.
     */
    public SearchCallbacks callbacks;

    public interface SearchCallbacks {

    }

    public SearchHabitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.layout_habitlist_header, this, true);
        ButterKnife.bind(this, this);
        // The row starts collapsed, matching the height of 0 that setSearchText animates back to.
        addHabitLayout.getLayoutParams().height = 0;
        AddHabitClickListener addHabitClickListener = new AddHabitClickListener(this);
        addHabitLayout.setOnClickListener(addHabitClickListener);
        addHabitButton.setOnClickListener(addHabitClickListener);

        searchIcon.setColorFilter(searchIcon.getResources().getColor(R.color.mineShaft));

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
        searchEditText.setOnFocusChangeListener(new FocusChangeDispatcher(this));
        searchDeleteButton.setVisibility(INVISIBLE);
        searchDeleteButton.setOnClickListener(new ClearSearchClickListener(this));
    }

    public final void setSearchText(String searchText) {
        addHabitTextView.setText(searchText);
        // setListener replaces the listener on the view's shared property animator, so only the
        // latest fade's callback runs. The button becomes visible as the fade in starts, and
        // invisible only once the fade out ends.
        if (!b2_2.v0(searchText)) {
            // Fade the delete button in
            searchDeleteButton.animate()
                    .alpha(1f)
                    .setListener(new RevealAnimations.EmptyAnimatorListener() {
                        @Override
                        public final void onAnimationStart(Animator animation) {
                            searchDeleteButton.setVisibility(VISIBLE);
                        }
                    });

            searchIcon.setColorFilter(searchIcon.getResources().getColor(R.color.theme_color_accent));
        } else {
            // Fade the delete button out
            searchDeleteButton.animate()
                    .alpha(0f)
                    .setListener(new RevealAnimations.EmptyAnimatorListener() {
                        @Override
                        public final void onAnimationEnd(Animator animation) {
                            searchDeleteButton.setVisibility(INVISIBLE);
                        }
                    });

            searchIcon.setColorFilter(searchIcon.getResources().getColor(R.color.mineShaft));
        }

        if (!b2_2.v0(searchText)) {
            // The animation starts only when the height differs from its target, so repeated calls
            // do not restart it. clearAnimation stops any running animation, so the new one begins
            // from the current layout height.
            if (addHabitLayout.getLayoutParams().height != ADD_HABIT_HEIGHT) {
                Animation heightAnimation = new HeightAnimation(addHabitLayout,
                        addHabitLayout.getLayoutParams().height, ADD_HABIT_HEIGHT);
                heightAnimation.setInterpolator(AnimationInterpolators.DECELERATE);
                heightAnimation.setDuration(200L);
                addHabitLayout.clearAnimation();
                addHabitLayout.startAnimation(heightAnimation);
            }
        } else {
            // Mirrors the branch above with a target of 0.
            if (addHabitLayout.getLayoutParams().height != 0) {
                Animation heightAnimation = new HeightAnimation(addHabitLayout,
                        addHabitLayout.getLayoutParams().height, 0);
                heightAnimation.setInterpolator(AnimationInterpolators.DECELERATE);
                heightAnimation.setDuration(200L);
                addHabitLayout.clearAnimation();
                addHabitLayout.startAnimation(heightAnimation);
            }
        }

        if (callbacks != null) {
            // Both branches hand a string to setSearchQuery, and the second always hands an empty
            // one.
            if (!b2_2.v0(searchText)) {
                ((AddHabitActivity) callbacks).setSearchQuery(searchText);
            } else {
                ((AddHabitActivity) callbacks).setSearchQuery("");
            }
        }
    }

    public EditText getSearchEditText() {
        return searchEditText;
    }

    @Override
    public final void clearFocus() {
        // The null check covers calls made before ButterKnife.bind has filled the field in the
        // constructor.
        if (searchEditText != null) {
            searchEditText.clearFocus();
        }
    }

    @Override
    public final boolean isFocused() {
        return searchEditText != null && searchEditText.isFocused();
    }

    public void setSearchCallbacks(SearchCallbacks callback) {
        this.callbacks = callback;
    }
}

/*
 * Shows the ritual-completed screen for the RitualPlan passed in the "result" argument. onCreate
 * reads the plan and takes Picasso from the app component. onCreateView builds the streak view,
 * the blended background colour and image, the return button, a sound manager and an arc drawable
 * behind the circle container. onStart plays a sound and starts one animation set: the arc fills
 * from the start of the current streak level up to the streak while its colour shifts and a count
 * runs. Level bands come from rangeForStreak. onDestroyView releases the sound manager, and
 * onDetach cancels the running animations.
 */
package co.sylavik.app.ui.screen.lorvitro;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.lorvitro.RitualPlan;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.app.ui.screen.BaseFragment;
import co.sylavik.app.ui.screen.Refreshable;
import co.sylavik.app.ui.views.ArcProgressDrawable;
import co.sylavik.app.ui.views.StreakView;
import co.sylavik.app.ui.views.TintableImageView;

import com.squareup.picasso.Picasso;

import app.ui.dispatch.ContinuationAdapter;

import app.animation.RitualAssetsHelper;
import resources.ImageResource;
import app.animation.StringResourceHelper;

import sound.SoundManager;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.AppComponentImpl;
import app.injection.ContinuationSubcomponentImpl;

import app.storage.BooleanPreference;
import app.storage.MiriVexStorage;

import compat.ContextCompatHelper;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;

public class CongratFragment extends BaseFragment {

    @BindView(R.id.fragment_onboard_congratulation_image)
    TintableImageView backgroundImageView;

    @BindView(R.id.fragment_onboard_streak_text)
    TextView dayStreakTextView;

    @BindView(R.id.fragment_onboard_congratulation_streak_view)
    StreakView streakView;

    @BindView(R.id.fragment_onboard_congratulation_start_button)
    Button returnHome;

    @BindView(R.id.fragment_onboard_congratulation_level)
    TextView levelText;

    @BindView(R.id.root)
    ViewGroup rootLayout;

    @BindView(R.id.fragment_onboard_congratulation_congrat_circle_container)
    ViewGroup congratCircleContainer;

    @BindView(R.id.comment_congrats_text)
    TextView commentTextView;

    @BindView(R.id.text_congrats_keep_it)
    TextView keepItTextView;

    /**
     * Made in onCreateView; onStart animates its "progress" and "ringColor" properties through
     * ObjectAnimator.
     */
    public ArcProgressDrawable progressDrawable;
    public View headerBar;

    /**
     * onCreateView and onStart read its fields directly, so the fragment must be created with a
     * "result" argument.
     */
    public RitualPlan result;
    /**
     * Kept in a field so onDetach can cancel the animation that onStart started.
     */
    public AnimatorSet animatorSet;
    public Picasso picasso;
    /**
     * Called when the return button is clicked; stays null if the host does not implement
     * Refreshable.
     */
    public Refreshable listener;
    public Unbinder unbinder;
    public SoundManager soundPlayer;

    public CongratFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Refreshable leaves listener null, and the return button
        // then does nothing.
        if (context instanceof Refreshable) {
            listener = (Refreshable) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityComponent component = (ActivityComponent) ActivityComponentFactory.from(getActivity());
        ContinuationSubcomponentImpl holder = component.plus(new ContinuationAdapter(this));
        AppComponentImpl appComponent = holder.appComponent;
        MiriVexStorage miriVexStorage = appComponent.miriVexStorageProvider.get();
        // Kept for onCreateView, which loads the background image with it.
        picasso = appComponent.picassoProvider.get();
        BooleanPreference booleanPreference = appComponent.soundSettingsProvider.get();

        if (getArguments() != null) {
            result = (RitualPlan) getArguments().getSerializable("result");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = DataBindingUtil.inflate(inflater, R.layout.fragment_congrat, container, false, null).getRoot();
        // Kept so onDestroyView can unbind the views bound here.
        unbinder = ButterKnife.a(rootView, this);

        // Made with each view: onDestroyView releases it.
        ActivityComponent component = (ActivityComponent) ActivityComponentFactory.from(getActivity());
        // The sound manager is created per view, so onStart, which plays through it, relies on
        // onCreateView having run first.
        soundPlayer = component.plus(new ContinuationAdapter(this)).activityComponent.createSoundManager();

        streakView.setProgress(result.startDate.toLocalDate(), result.progressEntries, result.completedCount, false);

        int backgroundColor = RitualAssetsHelper.colorFor(getActivity(), result.title);
        // The blended colour is used twice: as the root background and as the placeholder while
        // the background image loads.
        int blendColor = ColorUtils.blend(backgroundColor, ContextCompatHelper.getColor(getActivity(), R.color.black_20pc));
        rootLayout.setBackgroundColor(blendColor);

        // Ordinal 1 crops to fill, 0 and 2 fit to the end, and any other ordinal leaves the scale
        // type from the layout unchanged.
        final int backgroundType = RitualAssetsHelper.getImageType(result.title).ordinal();
        switch (backgroundType) {
            case 0:
                backgroundImageView.setScaleType(ImageView.ScaleType.FIT_END);
                break;
            case 1:
                backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                break;
            case 2:
                backgroundImageView.setScaleType(ImageView.ScaleType.FIT_END);
                break;
        }
        ImageResource backgroundResource = RitualAssetsHelper.findImageResource(result.title);
        int backgroundResId;
        // -1 is passed to load when the title has no image resource; otherwise alternateResId is
        // used in preference to resId when it is set.
        if (backgroundResource == null) {
            backgroundResId = -1;
        } else {
            Integer customResId = backgroundResource.alternateResId;
            backgroundResId = customResId != null ? customResId.intValue() : backgroundResource.resId;
        }
        picasso
                .load(backgroundResId)
                .l(2, 1)
                .p(new ColorDrawable(blendColor))
                .into(backgroundImageView, null);

        returnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (listener != null) {
                    listener.refresh();
                }
            }
        });

        // The host activity's layout must contain R.id.headerbar; its background is removed so
        // this screen's colour shows through.
        headerBar = getActivity().findViewById(R.id.headerbar);
        headerBar.setBackground(null);

        // The arc is drawn with a 4 dp stroke, and the turquoise, light gray and holo green
        // colours are taken from resources.
        int progressDrawableThickness = DisplayUtils.dpToPx(4);
        int trailColor = getResources().getColor(R.color.FabulousTurquoise);
        int background = getResources().getColor(R.color.GrayLight);
        int arcColors = getResources().getColor(android.R.color.holo_green_light);
        progressDrawable =
                new ArcProgressDrawable(progressDrawableThickness, 0.75F, trailColor, background, arcColors, 0);

        congratCircleContainer.setBackground(progressDrawable);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The sound manager is released and nulled here; the next onCreateView makes a fresh one.
        unbinder.unbind();

        if (soundPlayer != null) {
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    @Override
    public final void onDetach() {
        // Cancelling stops the animation callbacks from running once the fragment is no longer
        // attached.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetach();
    }

    @Override
    public final void onStart() {
        super.onStart();

        soundPlayer.play(R.raw.congrats_fill, 0, null);

        // Example: a streak of 4 gives the range (2, 3, 5), so the arc runs from 0 to (4−3)/(5−3)
        // = 0.5 and isStartOfNextLevel is false. A streak of 5 gives the same range, a full arc of
        // 1.0, and isStartOfNextLevel true.
        final int streak = result.completedCount;
        final StreakRange streakRange = rangeForStreak(streak);
        final int rangeMin = rangeForStreak(streak).min;
        final int rangeMax = streakRange.max;
        final boolean isStartOfNextLevel = streak == rangeMax;

        final ArcProgressDrawable progressDrawable = this.progressDrawable;
        // Counts from the bottom of the level up to the streak; StreakCountUpdateListener receives
        // each value.
        final ValueAnimator prevAnimIndeterminateProgress = ValueAnimator.ofInt(rangeMin, streak);
        prevAnimIndeterminateProgress.addUpdateListener(new StreakCountUpdateListener(this));
        final int initialValue = 0;
        Animator coloredRingAnimation = ObjectAnimator.ofFloat(progressDrawable, "progress", initialValue,
                (streak - rangeMin) * 1.0f / (rangeMax - rangeMin));
        coloredRingAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator animColor = ObjectAnimator.ofInt(
                progressDrawable, "ringColor",
                getResources().getColor(R.color.FabulousDarkTurquoise),
                getResources().getColor(R.color.FabulousTurquoise));
        animColor.setEvaluator(new ArgbEvaluator());
        animatorSet = new AnimatorSet();
        // The 2000 ms duration is applied to all three animations together, and they all start
        // after the 200 ms delay.
        animatorSet.setDuration(2000);
        animatorSet.addListener(new CongratAnimatorListener(this, streak, isStartOfNextLevel, progressDrawable));
        animatorSet.playTogether(coloredRingAnimation, animColor, prevAnimIndeterminateProgress);
        animatorSet.setStartDelay(200);
        animatorSet.start();

        // At the top of a level the text describes the next level. For example, a streak of 5 uses
        // rangeForStreak(6) = (3, 5, 10).
        StreakRange levelRange = isStartOfNextLevel ? rangeForStreak(streak + 1) : streakRange;
        levelText.setText(StringResourceHelper.getNextLevelText(getActivity(), levelRange.level, levelRange.max));
    }

    @Override
    public final String getScreenName2() {
        return CongratFragment.class.getSimpleName();
    }

    /**
     * Holds an immutable level number and the streak bounds min and max, with max being the streak
     * that completes the level.
     */
    public static final class StreakRange {
        public final int level;
        public final int max;


        public final int min;

        public StreakRange(int level, int min, int max) {
            this.level = level;
            this.min = min;
            this.max = max;

        }

    }

    /**
     * Levels 1 to 3 use fixed bands: up to 3 gives (1, 0, 3), 4–5 gives (2, 3, 5) and 6–10 gives
     * (3, 5, 10). Above 10 the level is 4, with a five-wide band that ends at the streak rounded
     * up to a multiple of 5. Examples: 12 has mod 2, so i = 15 and the range is (4, 10, 15); 15
     * has mod 0, so it is also (4, 10, 15); 16 gives (4, 15, 20).
     */
    public static StreakRange rangeForStreak(int streak) {
        if (streak <= 3) {
            return new StreakRange(1, 0, 3);
        } else if (streak <= 5) {
            return new StreakRange(2, 3, 5);
        } else if (streak <= 10) {
            return new StreakRange(3, 5, 10);
        } else {
            int levelMin;
            int levelMax;
            int i = streak;
            int mod = Math.abs(i) % 5;

            // Round away from zero to the next multiple of 5
            if (mod != 0) {
                if (i < 0) {
                    i = -(Math.abs(i) - mod);
                } else {
                    i += 5;
                    i -= mod;
                }
            }

            levelMin = i - 5;
            levelMax = i;
            return new StreakRange(4, levelMin, levelMax);

        }
    }
}

/*
 * Plays a staged celebration when a goal is completed, then offers either to continue or to fetch
 * missing content. onCreate binds the views, groups three goal images and two rows of four dots
 * into lists, and picks the texts from needsDownload and the Wi-Fi state. Showing the dialog
 * resets stepIterator and calls runNextStep, which takes the next number from revealSteps and
 * starts that step's animation. Step 1 chains the image and dot reveals itself and calls
 * runNextStep when the last image ends, while later steps hand the dialog to listener classes. The
 * positive button either starts a download through DownloadHelper, opens system settings, or
 * dismisses and calls onPositiveListener.
 */
package co.sylavik.app.ui.dialogs;

import app.injection.ActivityComponentFactory;
import app.injection.AppComponent;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.b2_2;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import co.sylavik.app.R;
import co.sylavik.shared.Ln;

import com.google.common.collect.f3_2;
import com.google.common.collect.j0_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.clicks.GoalCompletedAnimationEndListener;
import app.clicks.GoalCompletedAnimationCloseListener;
import app.clicks.ProgressTintShowListener;
import app.clicks.TaskContinuation;

import app.functional.GarviDexModel;

import app.task.Task2;

import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import app.ui.shared.RevealAnimations;

import anim.AnimationInterpolators;

import reveal.RevealAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ze0.i0_2;

public class GoalCompletedDialog extends androidx.appcompat.app.d_2 {
    private static final String TAG = "GoalCompletedDialog";

    @BindView
    LinearLayout revealCongrat;
    @BindView
    TextView congratulationTitle;
    @BindView
    TextView congratulationText;
    @BindView
    Space layoutSpace;
    @BindView
    LinearLayout goalsImagesLayout;
    @BindView
    ImageView firstGroupedFirstDot;
    @BindView
    ImageView firstGroupedSecondDot;
    @BindView
    ImageView firstGroupedThirdDot;
    @BindView
    ImageView firstGroupedFourthDot;
    @BindView
    ImageView secondGroupedFirstDot;
    @BindView
    ImageView secondGroupedSecondDot;
    @BindView
    ImageView secondGroupedThirdDot;
    @BindView
    ImageView secondGroupedFourthDot;
    @BindView
    ImageView firstGoalImage;
    @BindView
    ImageView secondGoalImage;
    @BindView
    ImageView thirdGoalImage;
    @BindView
    ImageView newLetterHeader;
    @BindView
    TextView newLetterText;
    @BindView
    Button goalCompletePositive;
    @BindView
    Button goalCompleteNegative;
    @BindView
    TextView newLetterTitle;
    public Unbinder unbinder;

    /**
     * The fixed step order, 1 to 7, that runNextStep walks through; every show takes a new
     * iterator over it.
     */
    public static final j0_2<Integer> revealSteps;

    static {
        Object[] steps = {1, 2, 3, 4, 5, 6, 7};
        i0_2.f(steps);
        revealSteps = j0_2.s(7, steps);
    }

    /**
     * Supplies the download task that onClickPositive continues when content is missing.
     */
    public DownloadHelper downloadHelper;
    public Picasso picasso;

    public ProgressDialog dialogProgressBar;
    public DialogInterface.OnClickListener onPositiveListener;
    /**
     * Position in revealSteps. It is null until the dialog is first shown, and runNextStep does
     * nothing while it is null or used up.
     */
    public f3_2 stepIterator;
    /**
     * Filled in onCreate with two rows of four dots. Dot row i is revealed between goal image i
     * and goal image i + 1.
     */
    public ArrayList<List<ImageView>> groupedDots;
    public ArrayList<ImageView> goalImages;
    public final String tintColor;
    public final String imageUrl;
    public final String goalTitle;
    /**
     * When true, the closing page asks for a download instead of announcing a new letter.
     */
    public Boolean needsDownload = false;

    public GoalCompletedDialog(Context context,
            String imageUrl,
            String tintColor,
            Boolean needsDownload,
            String goalTitle) {
        super(context, 0);
        ((AppComponent) ActivityComponentFactory.from(context.getApplicationContext())).inject(this);
        this.goalTitle = goalTitle;
        this.needsDownload = needsDownload;
        this.imageUrl = imageUrl;
        this.tintColor = tintColor;
    }

    /**
     * Sets the view to the first value of each pair at once and returns an unstarted animator
     * toward the second values, with the duration in milliseconds. Index 0 is the start and index
     * 1 the end, and the caller must call start(). For example, alpha {0, 1} and scale {0.4, 1}
     * fade the view in while growing it from 40% to full size.
     */
    public static ViewPropertyAnimator animateGoalImage(ImageView goalImage,
            int duration,
            float[] alpha,
            float[] scaleX,
            float[] scaleY) {
        goalImage.setAlpha(alpha[0]);
        goalImage.setScaleX(scaleX[0]);
        goalImage.setScaleY(scaleY[0]);
        return goalImage.animate().setInterpolator(AnimationInterpolators.DECELERATE)
            .setDuration(duration)
            .alpha(alpha[1])
            .scaleX(scaleX[1])
            .scaleY(scaleY[1]);
    }

    /**
     * Shows goal image i. Picasso loads imageUrl into it without a fade, the tint is applied, and
     * the image fades and grows from 40% over 300 ms. When it ends, images 0 and 1 hand over to
     * dot row 0 or 1, while image 2, the last of three, calls runNextStep. The whole chain is
     * therefore image 0, four dots, image 1, four dots, image 2.
     */
    public final void revealGoalImage(final int i) {
        final ImageView goalImage = goalImages.get(i);
        // An entry is null when its view was not bound; the chain then stops here and the steps do
        // not advance.
        if (goalImage == null) {
            return;
        }
        RequestCreator requestCreator = picasso.load(imageUrl);
        requestCreator.noFade();
        requestCreator.into(goalImage, null);
        applyTint(goalImage);
        goalImage.setAlpha(0f);

        final ViewPropertyAnimator animator = animateGoalImage(goalImage,
                300,
                new float[] {
                        0f, 1f
                },
                new float[] {
                        0.4f, 1f
                },
                new float[] {
                        0.4f, 1f
                });
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (goalImage != null) {
                    // The view becomes visible only when the animation begins, by which point its
                    // alpha is already 0.
                    goalImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (i < goalImages.size() - 1) {
                    //Reveal first dot. On to next goalImage
                    revealDot(i, 0);
                } else {
                    //No more images. Go to next step
                    runNextStep();
                }
            }
        });
        animator.start();
    }

    /**
     * Shows dot dotIndex of row groupedDotIndex with a 100 ms fade that grows it from 50%, then
     * moves to the next dot in the row. After the fourth dot (index 3) it reveals image
     * groupedDotIndex + 1, so row 0 leads to image 1.
     */
    public final void revealDot(final int groupedDotIndex, final int dotIndex) {
        final ImageView dot = groupedDots.get(groupedDotIndex).get(dotIndex);
        if (dot == null) {
            return;
        }
        applyTint(dot);
        dot.setAlpha(0f);

        final ViewPropertyAnimator animator = animateGoalImage(dot,
                100,
                new float[] {
                        0f, 1f
                },
                new float[] {
                        0.5f, 1f
                },
                new float[] {
                        0.5f, 1f
                });
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (dot != null) {
                    dot.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (dotIndex < groupedDots.get(groupedDotIndex).size() - 1) {
                    //Reveal next dot in group
                    revealDot(groupedDotIndex, dotIndex + 1);
                } else {
                    //Last dot in group. Reveal next goal image
                    revealGoalImage(groupedDotIndex + 1);
                }
            }
        });
        animator.start();
    }

    /**
     * Takes the next step number and starts its animation. Each step hands control to an animation
     * listener, so the steps follow one another only as long as something calls this method again.
     * A step whose views are missing breaks out and leaves the sequence at that point.
     */
    public final void runNextStep() {
        if (stepIterator != null && stepIterator.hasNext()) {
            int step = (Integer) stepIterator.next();
            switch (step) {
                case 1:
                    // 1. Launch animation on first image picking it from groupedDots
                    if (groupedDots.isEmpty() || goalImages.isEmpty()) {
                        //Case where we could not pre-load the images or no image set
                        break;
                    }
                    revealGoalImage(0);
                    break;
                case 2:
                    // 2. Launch animation on congrats title
                    if (congratulationTitle == null || goalsImagesLayout == null) {
                        break;
                    }

                    applyTint(congratulationTitle);
                    congratulationTitle.setAlpha(0);

                    // The title and the image block move together in one 500 ms set.
                    AnimatorSet titleAnimatorSet = new AnimatorSet();
                    titleAnimatorSet.setInterpolator(AnimationInterpolators.DECELERATE);
                    titleAnimatorSet.setDuration(500);
                    // With a single value, ObjectAnimator animates from the current translation to
                    // that value. A title with top 100 and bottom 180 moves by (100 - 180) * 3 / 4
                    // = -60 px, which is up by three quarters of its height, computed in integer
                    // arithmetic.
                    Animator translationYIn = ObjectAnimator.ofFloat(congratulationTitle,
                            View.TRANSLATION_Y,
                            (congratulationTitle.getTop() - congratulationTitle.getBottom()) * 3 / 4);

                    Animator scaleXIn = ObjectAnimator.ofFloat(congratulationTitle,
                            View.SCALE_X,
                            0.8f,
                            1f);
                    Animator scaleYIn = ObjectAnimator.ofFloat(congratulationTitle,
                            View.SCALE_Y,
                            0.8f,
                            1f);
                    Animator alphaIn = ObjectAnimator.ofFloat(congratulationTitle,
                            View.ALPHA,
                            0f,
                            1f);
                    // The image block rises by half its height, for example -200 px for a block
                    // 400 px tall.
                    Animator translationY = ObjectAnimator.ofFloat(goalsImagesLayout,
                            View.TRANSLATION_Y,
                            (goalsImagesLayout.getTop() - goalsImagesLayout.getBottom()) / 2);

                    titleAnimatorSet.playTogether(translationYIn,
                            scaleXIn,
                            scaleYIn,
                            alphaIn,
                            translationY);
                    titleAnimatorSet.addListener(new TitleAnimationListener(this));
                    titleAnimatorSet.start();
                    break;
                case 3:
                    // 3. Negative alpha to the header and group of dots.
                    if (goalsImagesLayout == null) {
                        break;
                    }
                    // GoalCompletedAnimationEndListener receives this dialog and is notified when
                    // the fade-out's events fire.
                    goalsImagesLayout.animate()
                            .setStartDelay(2000) //Wait so we can see both image on reveal before wiping them
                            .setDuration(300)
                            .alpha(0)
                            .setListener(new GoalCompletedAnimationEndListener(this))
                            .start();
                    break;
                case 4:
                    // 4. Launch animation on congrats text.
                    if (congratulationText == null || congratulationTitle == null
                            || goalsImagesLayout == null) {
                        break;
                    }
                    // The text starts invisible and 15 dp up, then fades in while moving to minus
                    // its own height, for example -60 px for a text 60 px tall.
                    congratulationText.setAlpha(0);
                    congratulationText.setText(getContext().getString(R.string.goal_congratulation_text,
                            goalTitle));
                    congratulationText.setTranslationY(DisplayUtils.dpToPx(-15));

                    // Translation is absolute and layout positions ignore it. With block top 300,
                    // title bottom 180 and title height 80, the title goes to (300 - 180) + 80 / 4
                    // = 140 px, so its bottom sits 20 px below the block's top.
                    congratulationTitle.animate()
                            .setInterpolator(AnimationInterpolators.DECELERATE)
                            .setDuration(300)
                            .translationY(
                                    (goalsImagesLayout.getTop() - congratulationTitle.getBottom())
                                            + ((congratulationTitle.getBottom()
                                                    - congratulationTitle.getTop()) / 4))
                            .start();
                    // Starts 200 ms after the title, so the text follows it in.
                    congratulationText.animate()
                            .setInterpolator(AnimationInterpolators.DECELERATE)
                            .setStartDelay(200)
                            .setDuration(300)
                            .alpha(1)
                            .translationY(congratulationText.getTop()
                                    - (congratulationText.getBottom()))
                            .setListener(new CongratulationTextListener(this))
                            .start();
                    break;
                case 5:
                    if (revealCongrat == null || congratulationTitle == null
                            || congratulationText == null || newLetterHeader == null) {
                        break;
                    }

                    // Centre of revealCongrat in its parent's coordinates, since getLeft and
                    // getTop are relative to the parent. The reveal runs from 0 to the larger
                    // side, for example 600 for a 600 x 400 view.
                    int cx = (revealCongrat.getLeft() + revealCongrat.getRight()) / 2;
                    int cy = (revealCongrat.getTop() + revealCongrat.getBottom()) / 2;
                    int diameter = Math.max(revealCongrat.getWidth(), revealCongrat.getHeight());

                    RevealAnimator animator =
                            RevealAnimations.createReveal(revealCongrat, cx, cy, 0, diameter);
                    animator.setInterpolator(AnimationInterpolators.DECELERATE);
                    animator.setDuration(300);
                    animator.setStartDelay(3000);
                    animator.addListener(new RevealFinishedListener(this));
                    animator.start();
                    break;
                case 6:
                    if (revealCongrat == null || newLetterHeader == null) {
                        break;
                    }
                    // Animates toward the header's current height over 300 ms.
                    // NewLetterHeightListener receives each frame's update, and
                    // GoalCompletedAnimationCloseListener receives the end events.
                    ValueAnimator anim = ValueAnimator.ofInt(newLetterHeader.getHeight());
                    anim.setDuration(300);
                    anim.setInterpolator(AnimationInterpolators.DECELERATE);
                    anim.addUpdateListener(new NewLetterHeightListener(this));
                    anim.addListener(new GoalCompletedAnimationCloseListener(this));
                    anim.start();
                    break;
                case 7:
                    if (newLetterTitle == null
                            || newLetterText == null
                            || goalCompletePositive == null) {
                        break;
                    }
                    // The title, the text and the positive button fade in with delays of 100, 200
                    // and 300 ms. The title and the text also move to 10 dp down, which staggers
                    // their entrance.
                    newLetterTitle.setAlpha(0);
                    newLetterTitle.animate()
                            .setStartDelay(100)
                            .setDuration(300)
                            .setInterpolator(AnimationInterpolators.DECELERATE)
                            .translationY(DisplayUtils.dpToPx(10))
                            .alpha(1)
                            .setListener(new NewLetterTitleListener(this))
                            .start();
                    newLetterText.setAlpha(0);
                    newLetterText.animate()
                            .setDuration(300)
                            .setInterpolator(AnimationInterpolators.DECELERATE)
                            .setStartDelay(200)
                            .translationY(DisplayUtils.dpToPx(10))
                            .alpha(1)
                            .setListener(new NewLetterTextListener(this))
                            .start();
                    goalCompletePositive.setAlpha(0);
                    goalCompletePositive.animate()
                            .setDuration(300)
                            .setStartDelay(300)
                            .alpha(1)
                            .setListener(new PositiveButtonListener(this))
                            .start();
                    // Only the offline download case leaves the negative button INVISIBLE. In the
                    // other cases it is GONE, stays hidden and skips this fade.
                    if ((goalCompleteNegative.getVisibility() == View.INVISIBLE)) {
                        goalCompleteNegative.setAlpha(0);
                        goalCompleteNegative.animate()
                                .setDuration(300)
                                .setStartDelay(400)
                                .alpha(1)
                                .setListener(new NegativeButtonListener(this))
                                .start();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Colours a view with tintColor unless b2_2.v0 holds for it. ImageViews get a colour filter,
     * TextViews (Buttons included) get a text colour, and other views are left as they are.
     */
    public final void applyTint(View view) {
        if (!b2_2.v0(tintColor)) {
            if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(ColorUtils.parseColor(Color.TRANSPARENT, tintColor));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(ColorUtils.parseColor(Color.TRANSPARENT, tintColor));
            }
        }
    }

    /**
     * Closes the dialog only while it is showing, so a tap after dismissal does nothing.
     */
    @OnClick
    public void onClickNegative() {
        if (isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Only Wi-Fi counts as connected here, because TYPE_WIFI is the only network queried; this
     * matches the check in onCreate that chose the button text.
     */
    @OnClick
    public void onClickPositive() {
        if (needsDownload) {
            ConnectivityManager cm =
                    (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                //Download
                final Context context = getContext();
                // The progress dialog is created once and reused on later taps. It cannot be
                // cancelled, so it stays up until it is closed in code.
                if (dialogProgressBar == null) {
                    dialogProgressBar = new ProgressDialog(new m.c_2(context,
                            context.getTheme()));
                }
                dialogProgressBar.setMessage(context.getString(R.string.download_progress));
                dialogProgressBar.setCancelable(false);
                dialogProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialogProgressBar.setOnShowListener(new ProgressTintShowListener(this,
                        context));
                dialogProgressBar.show();
                if (downloadHelper != null) {
                    Task2<GarviDexModel> downloadTask = downloadHelper.fetchDownload();
                    // The continuation receives this dialog and 0, and it runs on Task2's
                    // background executor, not on the main thread.
                    downloadTask.continueWith(new TaskContinuation(this, 0), Task2.BACKGROUND_EXECUTOR);
                }
            } else {
                //Navigate to internet settings
                dismiss();
                getContext().startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } else {
            // Without a pending download, the dialog closes first and then calls
            // onPositiveListener with the positive button's id.
            dismiss();
            if (onPositiveListener != null) {
                onPositiveListener.onClick(this, R.id.goalCompletePositive);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Ln.i(TAG, "GoalCompletedDialog onCreate");
        setContentView(R.layout.dialog_goal_complete_congrat);
        // Binds against the decor view after setContentView; the bound fields are null before this
        // point. onStart binds again if onDetachedFromWindow cleared the binding.
        unbinder = ButterKnife.a(getWindow().getDecorView(), this);

        groupedDots = new ArrayList<List<ImageView>>();
        goalImages = new ArrayList<ImageView>();
        // The list order fixes the reveal order: row 0 follows the first image and row 1 follows
        // the second.
        groupedDots.add(Arrays.asList(firstGroupedFirstDot,
                firstGroupedSecondDot,
                firstGroupedThirdDot,
                firstGroupedFourthDot));
        groupedDots.add(Arrays.asList(secondGroupedFirstDot,
                secondGroupedSecondDot,
                secondGroupedThirdDot,
                secondGroupedFourthDot));
        goalImages.addAll(Arrays.asList(firstGoalImage, secondGoalImage, thirdGoalImage));

        // needsDownload picks the final page. With Wi-Fi, the positive button reads download now
        // and the negative button is removed. Without Wi-Fi, the positive button opens settings
        // and the negative button is kept INVISIBLE so that step 7 can fade it in.
        if (needsDownload) {
            newLetterTitle.setText(getContext().getString(R.string.goal_missing_content_title));
            newLetterTitle.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                    R.color.dark_hot_pink));
            newLetterHeader.setImageResource(R.drawable.ic_need_internet);
            ConnectivityManager cm =
                    (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (isConnected) {
                newLetterText.setText(getContext().getString(R.string.goal_missing_content_text_download));
                goalCompletePositive.setText(getContext().getString(R.string.download_now)
                        .toUpperCase());
                goalCompleteNegative.setVisibility(View.GONE);
            } else {
                newLetterText.setText(getContext().getString(R.string.goal_missing_content_text));
                goalCompletePositive.setText(R.string.go_to_settings);
                goalCompleteNegative.setText(R.string.goal_missing_content_negative);
                goalCompleteNegative.setVisibility(View.INVISIBLE);
            }
            goalCompletePositive.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(),
                    R.color.dark_hot_pink));
        } else {
            newLetterTitle.setText(getContext().getString(R.string.goal_missing_content_title));
            newLetterTitle.setText(getContext().getString(R.string.goal_new_letter_title));
            newLetterText.setText(getContext().getString(R.string.goal_new_letter_text));
            newLetterHeader.setImageResource(R.drawable.ic_new_letter_header);
            goalCompletePositive.setText(R.string.goal_new_letter_button);
            goalCompleteNegative.setVisibility(View.GONE);
        }

        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (layoutSpace != null) {
                    // The spacer gets at least a third of the screen height, for example 640 px on
                    // a 1920 px screen. The sequence starts only when the spacer is bound.
                    layoutSpace.setMinimumHeight(DisplayUtils.getScreenHeight(getContext()) / 3);
                    // A new iterator per show means every show replays the sequence from step 1.
                    stepIterator = revealSteps.r_4();
                    runNextStep();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Views are bound again when a dismissed dialog is shown once more.
        if (unbinder == null) {
            unbinder = ButterKnife.a(getWindow().getDecorView(), this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check keeps unbind from running twice, and clearing unbinder lets onStart bind
        // again when the dialog is shown once more.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Supplies the content download. fetchDownload returns the task that onClickPositive
     * continues, and onDownloadResult takes the dialog and whether the download succeeded.
     */
    public interface DownloadHelper {
        Task2<GarviDexModel> fetchDownload();

        void onDownloadResult(GoalCompletedDialog dialog, boolean success);
    }
}

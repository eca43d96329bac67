/*
 * Hosts the ritual editing form. onCreate reads one of three intent extras (type, id or tag) and
 * hands it to a new EditRitualFragment as arguments; if none is present, it finishes as cancelled.
 * updateHeader, the HabitFormListener callback, keeps three things in step: the toolbar title, a
 * Picasso-loaded header image, and that image's colour saturation, which setSaturation sets either
 * directly or through ObjectAnimator. Static factory and deep-link methods build the launching
 * intents. Dependencies are injected lazily by setupActivityComponent, which provideComponent also
 * calls, and finish turns the isPremium flag set by markPremium into an OK result.
 */
package co.sylavik.app.ui.screen.editritual;

import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import app.android.RescheduleReminderCallbacks;
import app.storage.UiStorage;
import app.ui.shared.DisplayUtils;
import app.util.PowerSaveHelper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.f_2;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.FragmentAttachListener;
import co.sylavik.app.ui.screen.HabitFormListener;
import co.sylavik.app.ui.views.TopCropImageView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.enums.RitualType;

import com.evernote.android.state.State;
import com.squareup.picasso.Picasso;

import kotlin.Unit;

import text.TextFormatter;

import viewcompat.SessionData;
import viewcompat.ViewPropertyState;

import anim.AnimationInterpolators;
import com.squareup.picasso.Callback;
import viewutils.ViewUtils;

/**
 * EditRitualActivity is an edit screen for a ritual,
 * such as a Morning ritual or an Evening ritual.
 * <p>
 * Intent Arguments:
 * - ritualId   The Id of the ritual to edit;
 * - ritualType The type of the ritual to edit;
 * - ritualTag  The tag of the ritual to edit;
 */
public class EditRitualActivity extends BaseActivity implements FragmentAttachListener, ActivityComponentProvider, HabitFormListener {
    /**
     * These are the intent extra names. onCreate copies the chosen value into the fragment's
     * arguments under the same literal strings, so renaming a key here without changing those
     * literals splits the two.
     */
    public static final String KEY_RITUALID = "ritualId";
    public static final String KEY_RITUALTYPE = "ritualType";
    public static final String KEY_RITUALTAG = "ritualTag";
    //region View

    @BindView(R.id.frameLayout)
    FrameLayout layout;


    //endregion

    private static final String TAG = "EditRitualActivity";

    public Picasso picasso;
    /**
     * onCreate reads this for the stored alarm_saving_mode flag; when the flag is true, the
     * battery snackbar is never considered.
     */
    public UiStorage eventTracker;
    public RescheduleReminderCallbacks rescheduleReminders;
    public TextFormatter textFormatter;
    public remoteconfig.RemoteConfig remoteConfig;
    public ritual.RitualEditor ritualEditor;
    public premium.PremiumManager premiumManager;

    public ActivityComponent activityComponent;

    /**
     * finish reuses this intent when it is already set, so any extras it holds are kept alongside
     * the premium flag.
     */
    public Intent resultIntent;

    @BindView(R.id.statusBar)
    View statusBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.headerBar)
    FrameLayout headerBar;
    @BindView(R.id.headerImage)
    TopCropImageView headerImage;

    /**
     * These hold the last title and image URL applied; updateHeader compares against them to skip
     * repeated toolbar updates and image reloads.
     */
    public String title;
    public String headerImageUrl;

    //region Saturation
    public float currentSaturation = 1;
    /**
     * Both setSaturation and the image-load callback use this matrix. It is mutated in place, so
     * each use wraps it in a fresh ColorMatrixColorFilter, which copies the matrix when it is
     * built.
     */
    public final ColorMatrix colorMatrix = new ColorMatrix();
    /**
     * This stays null until the header image loads, so a setSaturation call before then only
     * updates the matrix, and the load callback applies it later.
     */
    public Drawable headerDrawable;
    /**
     * It is boxed so that null can mean no header update has arrived yet. The first updateHeader
     * sets saturation instantly, and later changes animate.
     */
    public Boolean saturationState;
    //endregion

    /**
     * Sizes the status bar and the header bar to the given top inset.
     */
    public static Unit applyTopInset(EditRitualActivity activity, Integer topInset) {
        View statusBar = activity.findViewById(R.id.statusBar);
        ViewUtils.setHeight(topInset, statusBar);
        // The header spans the toolbar plus the inset. With an action bar of 147 px and an inset
        // of 63 px, the header bar becomes 210 px tall and the status bar view takes the 63 px.
        ViewUtils.setHeight(DisplayUtils.getActionBarSize(activity) + topInset, activity.headerBar);
        // Returning Unit lets the lambda in onCreate hand this result back as a Kotlin function
        // result.
        return Unit.INSTANCE;
    }

    /**
     * Unique intent for showing EditRitualActivity to edit specific ritual
     */
    public static Intent createRitualIntent(Context context, long ritualId) {
        // Only the id extra is set, so onCreate takes the id branch.
        Intent intent = new Intent(context, EditRitualActivity.class);
        Bundle extras = new Bundle();
        extras.putLong(KEY_RITUALID, ritualId);
        intent.putExtras(extras);
        return intent;
    }

    @State
    boolean isPremium;

    @Override
    public final void markPremium() {
        isPremium = true;
    }

    /**
     * Each ritual-settings deep link sets only the type extra, which onCreate checks first.
     */
    @AppDeepLink("ritualSettings/morning")
    public static Intent getMorningRitualSettinsIntent(Context context) {
        Intent intent = new Intent(context, EditRitualActivity.class);
        intent.putExtra(KEY_RITUALTYPE, RitualType.MORNING);
        return intent;
    }

    @AppDeepLink("ritualSettings/afternoon")
    public static Intent getAfternoonRitualSettinsIntent(Context context) {
        Intent intent = new Intent(context, EditRitualActivity.class);
        intent.putExtra(KEY_RITUALTYPE, RitualType.AFTERNOON);
        return intent;
    }

    @AppDeepLink("ritualSettings/evening")
    public static Intent getEveningRitualSettinsIntent(Context context) {
        Intent intent = new Intent(context, EditRitualActivity.class);
        intent.putExtra(KEY_RITUALTYPE, RitualType.EVENING);
        return intent;
    }

    /**
     * The returned intent holds no extras of its own. onCreate reaches the tag branch only if a
     * ritualTag extra is present when it runs; otherwise it finishes as cancelled.
     */
    @AppDeepLink("ritualSettings/{ritualTag}")
    public static Intent getIntentByRitualTag(Context context) {
        return new Intent(context, EditRitualActivity.class);
    }

    @Override
    public final String getScreenName() {
        return "EditRitualActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ritual);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_done);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second form in the
        // container.
        if (savedInstanceState == null) {
            Fragment ritualFragment;
            // Extras are tried in the order type, id, tag, so an intent carrying several of them
            // uses the type and ignores the rest.
            if (getIntent().hasExtra(KEY_RITUALTYPE)) {
                RitualType ritualType = (RitualType) getIntent().getSerializableExtra(KEY_RITUALTYPE);
                ritualFragment = new EditRitualFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("ritualType", ritualType);
                ritualFragment.setArguments(bundle);
            } else if (getIntent().hasExtra(KEY_RITUALID)) {
                long ritualId = getIntent().getLongExtra(KEY_RITUALID, 0);
                ritualFragment = new EditRitualFragment();
                Bundle bundle = new Bundle();
                bundle.putLong("ritualId", ritualId);
                ritualFragment.setArguments(bundle);
            } else if (getIntent().hasExtra(KEY_RITUALTAG)) {
                String ritualTag = getIntent().getStringExtra(KEY_RITUALTAG);
                ritualFragment = new EditRitualFragment();
                Bundle bundle = new Bundle();
                bundle.putString("ritualTag", ritualTag);
                ritualFragment.setArguments(bundle);
            } else {
                Ln.e(TAG, "Can not show %s activity without bundle", TAG);
                // isPremium is still false on a fresh launch, so finish leaves this cancelled
                // result untouched.
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            a_2 transaction = androidx.activity.f_2.e(fragmentManager, fragmentManager);
            transaction.d(R.id.fragmentContainer, ritualFragment, null, 1);
            transaction.i();
        }

        // The snackbar is considered only when the stored alarm_saving_mode flag is false and
        // PowerSaveHelper.get() returns a helper.
        if (!eventTracker.storage.getBoolean("alarm_saving_mode", false) && PowerSaveHelper.get() != null) {
            String whitelistingUrl = getString(R.string.whitelisting_instructions_url);

            // Show the deactivate saving mode snackbar unless the app already ignores battery optimizations
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // When the app is not ignoring battery optimizations, the snackbar is shown outright;
            // otherwise the decision rests on the call made with whitelistingUrl.
            boolean showSnackbar = pm.isIgnoringBatteryOptimizations(getPackageName())
                    ? b2_2.t0(whitelistingUrl) : true;

            if (showSnackbar) {
                // The view is inflated with attachToRoot false and then added by hand as the frame
                // layout's last child, so it draws over the existing content.
                View shadow = LayoutInflater.from(this).inflate(R.layout.layout_deactivate_saving_mode, layout, false);
                layout.addView(shadow);
                ((TextView) shadow.findViewById(R.id.snackbarSubtitle)).setText(textFormatter.format(getString(R.string.deactivate_alarm_saving_mode_text)));

                View shadowView = shadow.findViewById(R.id.shadowView);
                View snackbarContainer = shadow.findViewById(R.id.snackbarContainer);
                View callForAction = shadow.findViewById(R.id.callForAction);

                // 10 dp, converted to pixels, becomes the card's elevation.
                float radius = DisplayUtils.dpToPx(10);
                SessionData.ElevationImpl.setElevation(snackbarContainer, radius);

                // The dim overlay fades in over 180 ms while the card slides up from its own
                // height over 250 ms.
                shadowView.setAlpha(0);
                ViewPropertyState shadowAnimator = SessionData.animate(shadowView);
                shadowAnimator.alpha(1);
                shadowAnimator.setDuration(180);
                shadowAnimator.start();

                snackbarContainer.setTranslationY(snackbarContainer.getHeight());
                ViewPropertyState snackbarAnimator = SessionData.animate(snackbarContainer);
                snackbarAnimator.translationY(0);
                snackbarAnimator.setDuration(250);
                snackbarAnimator.setInterpolator(AnimationInterpolators.DEFAULT);
                // Start the slide-in after a short delay
                View animatedView = snackbarAnimator.view.get();
                if (animatedView != null) {
                    animatedView.animate().setStartDelay(100);
                }
                snackbarAnimator.start();

                // Both listeners receive the overlay, the card and the inflated root view.
                shadowView.setOnClickListener(new AlarmSavingModeClickListener(this, shadowView, snackbarContainer, shadow));
                callForAction.setOnClickListener(new ReactivateRitualsClickListener(this, callForAction, shadowView, snackbarContainer, shadow));
            }
        }

        // The top inset reported for the frame layout is passed to applyTopInset, which sizes the
        // status bar and the header.
        ViewUtils.doOnTopInset(findViewById(R.id.frameLayout), topInset -> applyTopInset(this, topInset));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The feedback menu is inflated here, and the return value is left to the base class.
        getMenuInflater().inflate(R.menu.feedback, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void setupActivityComponent() {
        // The first call builds the component and injects this activity; later calls return early.
        // As a result, provideComponent hands out a single instance for the activity's life.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectEditRitual(this);
        }
    }

    @Override
    public final Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    /**
     * Update the header information
     *
     * @param title              the title of the header
     * @param headerImageUrl     the header image url
     * @param isActivatedHabitry if the habitry is active or not
     */
    @Override
    public final void updateHeader(final String title, final String headerImageUrl, boolean isActivatedHabitry) {
        // This guards against calls that arrive before ButterKnife.bind has set the toolbar.
        if (toolbar != null) {
            // Update title
            if (this.title == null || !this.title.equals(title)) {
                // The first call always applies the title, because the stored title starts as
                // null; equal titles on later calls are skipped.
                this.title = title;
                getSupportActionBar().w(title);
                toolbar.setTitle(title);
            }

            // Update header image
            if (this.headerImageUrl == null || !this.headerImageUrl.equals(headerImageUrl)) {
                this.headerImageUrl = headerImageUrl;
                // On success, the loaded drawable is kept and given the current matrix, so an
                // image that arrives after a saturation change still shows the right level. On
                // failure the header is left as it is.
                picasso.i(headerImageUrl).j(headerImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        headerDrawable = headerImage.getDrawable();
                        headerDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }

            // Update saturation
            if (saturationState == null) {
                saturationState = isActivatedHabitry;
                // The first call applies the level instantly: an active habit gets full colour (1)
                // and an inactive one gets grey (0).
                float saturationLevel = isActivatedHabitry ? 1 : 0;
                setSaturation(saturationLevel);
            } else if (saturationState != isActivatedHabitry) {
                saturationState = isActivatedHabitry;

                // ObjectAnimator drives the "saturation" property by calling setSaturation(float)
                // reflectively, so that method must keep its name and public float signature. Each
                // animation starts from the far endpoint, not from currentSaturation: reactivating
                // at 0.4 partway through a fade jumps to 0 and then rises to 1 over 200 ms.
                if (isActivatedHabitry && currentSaturation != 1) {
                    // Animate to 100% saturation
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "saturation", 0.0f, 1.0f);
                    animator.setDuration(200);
                    animator.start();
                } else if (!isActivatedHabitry && currentSaturation != 0) {
                    // Animate to 0% saturation
                    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "saturation", 1.0f, 0.0f);
                    animator.setDuration(200);
                    animator.start();
                }
            }
        }
    }

    @Override
    public final void finish() {
        // Without premium, whatever result was already set stands, such as the cancelled one from
        // onCreate.
        if (isPremium) {
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            resultIntent.putExtra("premium", true);
            setResult(RESULT_OK, resultIntent);
        }
        super.finish();
    }

    public void setSaturation(float saturation) {
        // The level is recorded so that updateHeader can skip an animation when saturation is
        // already at its target.
        currentSaturation = saturation;

        colorMatrix.setSaturation(saturation);

        if (headerDrawable != null) {
            headerDrawable.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        }
    }
}

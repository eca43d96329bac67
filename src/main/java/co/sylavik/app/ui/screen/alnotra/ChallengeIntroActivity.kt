/*
 * Shows the introduction screen for a challenge and leaves every decision about its content to an
 * injected presenter. On each resume the activity picks one of four presenter load calls from its
 * intent extras. The presenter answers through the SolneZoView callbacks, which fill the
 * data-bound layout, the live badge, the action buttons and several dialogs. showIntro stores the
 * ChallengeIntroModel that showStatus and the goal-description message later require, so it must
 * run before them. asyncDialog, whyDialog and switchDialog each keep track of one dialog, and a
 * layout listener shows the description's background only while the description overlaps the
 * challenge image.
 */
package co.sylavik.app.ui.screen.alnotra

import android.content.Context
import android.content.Intent
import co.sylavik.app.ui.screen.challengelist.ChallengeListActivity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.onboarding.OnboardingStandaloneNewDravoVioActivity
import co.sylavik.app.ui.views.SolneZoBadgeBinder as SolneZoBadge
import co.sylavik.app.ui.views.TimeLeft
import co.sylavik.app.ui.views.ViewUtils
import co.sylavik.shared.Ln
import co.sylavik.shared.data.Dravovio
import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus
import co.sylavik.shared.util.RuntimeAssert
import com.squareup.picasso.Picasso
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import app.analytics.AnalyticsTracker
import app.challenge3.ChallengeBannerType
import app.challenge3.ChallengeButtonType
import app.challenge3.ChallengeIntroModel
import app.challenge3.ChallengeKind
import app.challenge3.ChallengeLivePresenterBase
import app.challenge3.ChallengeMessageType
import app.challenge3.ChallengeRole
import app.challenge3.ChallengeStatusLabel
import app.challenge3.ChallengeTopButton
import app.challenge3.SolneZoView
import app.binding2.ChallengeIntroBinding
import app.binding2.EditorialSolneZoBadgeBinding as LiveChallengeBadgeBinding
import app.clicks.AsyncDialog
import app.clicks.JourneySwitchDialog
import app.clicks.ViewClickListener
import app.clicks.WhyAmIDoingChallengeDialog
import feedid.FeedIdFactory
import app.ui.adapter.CreatorInfo as JournalEditorState
import app.alnotra.listeners.ChallengeDialogClickListener
import app.alnotra.listeners.ChallengeIntroClickListener
import app.alnotra.listeners.ChallengeIntroDialogDismissListener
import app.alnotra.listeners.ChallengeIntroHostClickListener
import listeners.ChallengeIntroLayoutListener
import app.alnotra.listeners.ChallengeIntroNavClickListener
import app.alnotra.listeners.ChallengeIntroOptionalDismissListener
import livesession.HostingUserData
import livesession.SolneZo
import livesession.SolneZoModel
import livefeed.LiveFeed
import rootlayout.RootLayoutHelper
import app.animation.RitualSupplier
import app.task.Task2
import app.text2.TypefaceSpan
import app.time.Clock
import app.ui.shared.ActivityUtils
import app.ui.shared.ColorUtils
import app.ui.shared.DisplayUtils
import uiutils.RoundedDrawable
import app.ui.shared.SnackbarUtils
import app.ui.shared.SpanBuilder
import app.ui.shared.TextFormatter
import viewutils.VisibilityUtils
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes
import java.util.Optional
import javax.inject.Inject

/**
 * Screen that both drives the presenter and is driven by it. It registers itself as the
 * presenter's view in onCreate and unregisters in onDestroy. In between, it receives state through
 * the overridden SolneZoView methods. It navigates out to AlnoTraActivity,
 * OnboardingStandaloneNewDravoVioActivity or ChallengeListActivity.
 */
class ChallengeIntroActivity : BaseActivity(), ActivityComponentProvider, SolneZoView {

    private val activityComponent: ActivityComponent by lazy {
        val activityComponent = ActivityComponentFactory.create(this@ChallengeIntroActivity)
        activityComponent.injectChallengeIntroActivity(this@ChallengeIntroActivity)
        activityComponent
    }
    /**
     * Like the other extras below, this is read from the intent once, on first access, and then
     * cached by lazy. A later setIntent does not change the value. A missing extra gives false or
     * null.
     */
    private val isPartOfOnboarding: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_IS_PART_OF_ONBOARDING, false
        )
    }
    private val dravoVioIdExtra: String? by lazy {
        intent.getStringExtra(
            EXTRA_CHALLENGE_DRAVOVIO_ID
        )
    }
    private val weekdayForWeeklyLcExtra: String? by lazy {
        intent.getStringExtra(
            EXTRA_WEEKDAY_FOR_WEEKLY_LC
        )
    }
    private val sourceExtra: String? by lazy {
        intent.getStringExtra(
            EXTRA_SOURCE
        )
    }
    /**
     * Two keys can carry the live feed. The deprecated key is checked first and wins when both are
     * present; its decoded string is handed to FeedIdFactory. Otherwise the newer key is read as a
     * Serializable. The safe cast yields null when that extra is absent or of another type, and
     * loadChallenge then falls through to joinChallenge.
     */
    private val solneZoFeedIdExtra: LiveFeed? by lazy {
        if (intent.hasExtra(EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID)) {
            FeedIdFactory.create(ActivityUtils.getDecodedExtra(intent, EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID))
        } else {
            intent.getSerializableExtra(EXTRA_LIVE_CHALLENGE_FEED_ID) as? LiveFeed
        }
    }
    /**
     * Public, and read again by showNotifyButton to choose between the HOST and JOIN roles once
     * the download succeeds.
     */
    val isHostingExtra: Boolean by lazy {
        intent.getBooleanExtra(
            EXTRA_IS_HOSTING, false
        )
    }
    private val hostingSequenceIdExtra: String? by lazy {
        intent.getStringExtra(
            EXTRA_HOSTING_SEQUENCE_ID
        )
    }
    /**
     * Holds the why-dialog once showFeedTitle has opened it. While it is present, further
     * showFeedTitle calls open nothing.
     */
    var whyDialog: Optional<WhyAmIDoingChallengeDialog> = Optional.empty()
    /**
     * Runs on every global layout pass of the image's view tree. It builds each view's on-screen
     * rectangle from getLocationOnScreen plus its width and height, and shows
     * descriptionBackground only when the two rectangles overlap. Example: an image spanning y 0
     * to 600 and a description spanning y 550 to 800 share rows 550 to 600, so the background
     * becomes visible. A description starting at exactly 600 only touches the edge, and
     * Rect.intersect reports no overlap.
     */
    private val descriptionLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val descriptionBackground = binding.descriptionBackground
        val challengeImage = binding.challengeImage
        val description = binding.description
        // Calculate image elements BOUND
        val challengeImageCoordinates = IntArray(2)
        challengeImage.getLocationOnScreen(challengeImageCoordinates)
        // Calculate description BOUND
        val descriptionCoordinates = IntArray(2)
        description.getLocationOnScreen(descriptionCoordinates)
        descriptionCoordinates[0] += 0
        descriptionCoordinates[1] += 0
        // Compute rectangle from both views coordinates
        val challengeImageRect = Rect(
            challengeImageCoordinates[0],
            challengeImageCoordinates[1],
            challengeImageCoordinates[0] + challengeImage.width,
            challengeImageCoordinates[1] + challengeImage.height
        )
        val descriptionRect = Rect(
            descriptionCoordinates[0],
            descriptionCoordinates[1],
            descriptionCoordinates[0] + description.width,
            descriptionCoordinates[1] + description.height
        )
        // Rect.intersect returns whether the rectangles overlap. When they do, it also shrinks
        // challengeImageRect to the shared area. Only the boolean is used afterwards.
        val intersect = challengeImageRect.intersect(descriptionRect)
        // Update the description background depending on the overlap with the image
        VisibilityUtils.setVisible(descriptionBackground, intersect)
    }

    /**
     * Source of the current time, both for the badge built in onCreate and for the countdowns in
     * showChallengeStatus.
     */
    @Inject
    lateinit var dateTimeFactory: Clock

    /**
     * Set only by showIntro. While it is still null, showStatus and the GOAL_DESCRIPTION message
     * throw IllegalStateException.
     */
    @JvmField
    var introModel: ChallengeIntroModel? = null

    @Inject
    lateinit var presenter: ChallengeLivePresenterBase

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    private lateinit var binding: ChallengeIntroBinding
    /**
     * Both showWaitingState and showNotifyButton do nothing while this is non-null. Only one such
     * dialog is built and shown until something sets it back to null.
     */
    var asyncDialog: AsyncDialog<Dravovio>? = null
    /**
     * Reset to false whenever showWaitingState builds a new dialog, and set to true when that
     * dialog asks for its load task. The dialog from showNotifyButton leaves it untouched.
     */
    var isDownloadRequested = false
    /** The switch dialog shown (setRoleState, showCloseButton), until hideNotifyButton closes it. */
    private var switchDialog: JourneySwitchDialog? = null
    /**
     * Created in onCreate with the clock time at that moment. showCountdown and
     * showChallengeStatus work through its binding.
     */
    private lateinit var solneZoBadge: SolneZoBadge

    /**
     * Reads activityComponent only for the side effect of its lazy initializer, which creates the
     * component and injects this activity.
     */
    override fun setupActivityComponent() {
        activityComponent
    }

    override fun provideComponent(): Any {
        return activityComponent
    }

    override fun getScreenName(): String {
        return "ChallengeIntroActivity"
    }

    /**
     * Order matters here. The binding must exist before the badge, click listeners and layout
     * observer are set up. presenter.attachView comes last, so any callback it triggers finds all
     * views ready. The injected fields, presenter included, must already be set when this runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_challenge_intro_activity
        )
        val root = binding.root
        RootLayoutHelper.attach(root, ChallengeIntroLayoutListener(this))
        val solneZoBadgeBinding: LiveChallengeBadgeBinding = binding.solneZoBadge
        solneZoBadge = SolneZoBadge(
            solneZoBadgeBinding, dateTimeFactory.now()
        )
        // The badge starts with all four of its parts hidden. showChallengeStatus reveals them
        // once the presenter reports a status.
        solneZoBadgeBinding.countdown.visibility = View.GONE
        solneZoBadgeBinding.state.visibility = View.GONE
        solneZoBadgeBinding.background.visibility = View.GONE
        solneZoBadgeBinding.icon.visibility = View.GONE
        binding.joinContainer.setOnClickListener(ChallengeIntroNavClickListener(this, 2))
        binding.helpButton.setOnClickListener(ChallengeIntroClickListener(this, 2))
        val imageTreeObserver = binding.challengeImage.viewTreeObserver
        // Registered on the image's tree observer and removed from that same observer in
        // onDestroy.
        imageTreeObserver.addOnGlobalLayoutListener(descriptionLayoutListener)
        presenter.attachView(this)
    }

    /**
     * Undoes the two registrations made in onCreate: the layout listener and the presenter's view.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.challengeImage.viewTreeObserver.removeOnGlobalLayoutListener(descriptionLayoutListener)
        presenter.detachView(this)
    }

    /**
     * Reloads on every resume. Returning from AlnoTraActivity or any other screen started from
     * here fetches the challenge again.
     */
    override fun onResume() {
        super.onResume()
        loadChallenge()
    }

    /**
     * Chooses exactly one presenter call, by precedence: a weekday extra first, then the hosting
     * flag, then a live feed id, and otherwise a join by challenge id. Example: an intent carrying
     * both a weekday and a feed id only calls loadDravoVio. dravoVioIdExtra is passed through even
     * when null, and sourceExtra is always wrapped in an Optional.
     */
    private fun loadChallenge() {
        val weekdayForWeeklyLc = weekdayForWeeklyLcExtra
        if (weekdayForWeeklyLc != null) {
            presenter.loadDravoVio(weekdayForWeeklyLc)
        } else {
            if (isHostingExtra) {
                presenter.soldeRex(dravoVioIdExtra, Optional.ofNullable(sourceExtra))
            } else {
                val solneZoFeedId = solneZoFeedIdExtra
                if (solneZoFeedId != null) {
                    presenter.loadChallengeState(
                        isPartOfOnboarding,
                        solneZoFeedId,
                        Optional.ofNullable(sourceExtra)
                    )
                } else {
                    presenter.joinChallenge(
                        dravoVioIdExtra,
                        Optional.ofNullable(sourceExtra),
                        isPartOfOnboarding
                    )
                }
            }
        }
    }

    /**
     * Each of the three state methods sets the loading, content and error views so that exactly
     * one of them is visible.
     */
    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
        binding.contentView.visibility = View.GONE
        binding.errorView.visibility = View.GONE
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
    }

    override fun showJoinedChallenge() {
        binding.loadingView.visibility = View.GONE
        binding.contentView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
    }

    /**
     * Opens a dialog that waits on presenter.observeDravoVio. On success it reruns loadChallenge,
     * so the same precedence picks the presenter call again.
     */
    override fun showWaitingState() {
        if (asyncDialog == null) {
            isDownloadRequested = false
            asyncDialog =
                AsyncDialog(this, object : AsyncDialog.AsyncDialogCallbacks<Dravovio> {
                    override fun loadTask(): Task2<Dravovio> {
                        isDownloadRequested = true
                        return presenter.observeDravoVio()
                    }

                    override fun onRetry() {
                        SnackbarUtils.show(
                            this@ChallengeIntroActivity,
                            this@ChallengeIntroActivity.getString(R.string.sync_failed)
                        )
                        // This builds a new dialog only if asyncDialog has been cleared by the
                        // time it runs.
                        this@ChallengeIntroActivity.showWaitingState()
                    }

                    override fun onSuccess(result: Dravovio) {
                        loadChallenge()
                    }
                })
            // The dismiss listener is attached before show, so it is in place for the dialog's
            // whole lifetime.
            asyncDialog?.setOnDismissListener(ChallengeIntroDialogDismissListener(this, 1))
            asyncDialog!!.show()
        }
    }

    /**
     * Only the three listed message types change the description; any other value is ignored.
     */
    override fun showMessage(message: ChallengeMessageType) {
        when (message) {
            ChallengeMessageType.GOAL_DESCRIPTION -> if (introModel == null) {
                throw IllegalStateException("You must use `showChallenge` before trying to `prepareBodyDescription`")
            } else {
                // Uses the model's goal description when present, and otherwise the value from the
                // RitualSupplier fallback.
                binding.setDescriptionText(
                    introModel!!.goalDescription.orElseGet(
                        RitualSupplier(this, 1) as java.util.function.Supplier<String>
                    )
                )
            }
            ChallengeMessageType.CHALLENGE_ALREADY_CLOSED -> binding.setDescriptionText(
                TextFormatter.format(
                    getString(
                        R.string.live_challenge_intro_challenge_is_already_closed
                    )
                )
            )

            ChallengeMessageType.CHALLENGE_WILL_OPEN -> binding.setDescriptionText(
                TextFormatter.format(
                    getString(
                        R.string.live_challenge_intro_challenge_will_open
                    )
                )
            )
            else -> {
            }
        }
    }

    /**
     * The null check covers every status, including CHALLENGE_IS_CLOSED, whose branch does not
     * read the model.
     */
    override fun showStatus(status: ChallengeStatusLabel) {
        if (introModel == null) {
            throw IllegalStateException("You must use `showChallenge` before trying to `prepareBodyTitle`")
        } else when (status) {
            ChallengeStatusLabel.GOAL -> {
                binding.statusIcon.setImageResource(R.drawable.ic_challenge_goal)
                binding.statusText.setText(R.string.goal)
                binding.setStatusTextColor(ColorUtils.parseColor(0, introModel!!.ctaColor))
            }
            ChallengeStatusLabel.CHALLENGE_OPENING_SOON -> {
                binding.statusIcon.setImageResource(R.drawable.ic_challenge_upcoming_info)
                binding.statusText.setText(R.string.live_challenge_intro_challenge_opening_soon)
                binding.setStatusTextColor(ColorUtils.parseColor(0, introModel!!.ctaColor))
            }
            ChallengeStatusLabel.CHALLENGE_IS_CLOSED -> {
                binding.statusIcon.setImageResource(R.drawable.ic_challenge_closed_warning)
                binding.statusText.setText(R.string.live_challenge_intro_challenge_is_closed)
                // The closed label takes a fixed red rather than the model's ctaColor.
                binding.setStatusTextColor(ColorUtils.parseColor(0, "#e10000"))
            }
        }
    }

    /**
     * Kinds other than the two listed leave the label's current text unchanged.
     */
    override fun showChallengeKind(kind: ChallengeKind) {
        when (kind) {
            ChallengeKind.FABULOUS_CHALLENGE -> binding.typeLabel.setText(R.string.fabulous_challenge)
            ChallengeKind.LIVE_CHALLENGE -> binding.typeLabel.setText(R.string.live_challenge)
            else -> {
            }
        }
    }

    /**
     * HELP, INVITE and any unlisted value all fall through to the final line, which makes the
     * button visible. Only HIDDEN_TOP_BUTTON returns early and keeps the button gone.
     */
    override fun showTopButton(topButton: ChallengeTopButton) {
        when (topButton) {
            ChallengeTopButton.HELP -> {
                binding.inviteButton.setText(R.string.challenge_onboarding_why)
                binding.inviteButton.setIconResource(R.drawable.ic_challenge_info)
                binding.inviteButton.setOnClickListener(ChallengeIntroClickListener(this, 0))
            }
            ChallengeTopButton.INVITE -> {
                binding.inviteButton.icon =
                    AppCompatResources.getDrawable(this, R.drawable.ic_tab_community)
                binding.inviteButton.setText(R.string.live_challenge_invite)
                binding.inviteButton.setOnClickListener(ChallengeIntroHostClickListener(this, 0))
            }
            ChallengeTopButton.HIDDEN_TOP_BUTTON -> {
                binding.inviteButton.visibility = View.GONE
                return
            }
            else -> {
            }
        }
        binding.inviteButton.visibility = View.VISIBLE
    }

    /**
     * Banner text and banner icon are shown one at a time. The subscribed and joined states show
     * text only, CHALLENGE_CLOSED shows only the icon, and HIDDEN shows neither. Unlisted values
     * leave both as they were.
     */
    override fun showBanner(bannerType: ChallengeBannerType) {
        when (bannerType) {
            ChallengeBannerType.NOTIFY_CONFIRMATION -> {
                binding.bannerText.setText(R.string.live_challenge_subscribed_status)
                binding.bannerText.visibility = View.VISIBLE
                binding.bannerIcon.visibility = View.GONE
            }
            ChallengeBannerType.CHALLENGE_JOINED -> {
                binding.bannerText.setText(R.string.live_challenge_joined_status)
                binding.bannerText.visibility = View.VISIBLE
                binding.bannerIcon.visibility = View.GONE
            }
            ChallengeBannerType.CHALLENGE_CLOSED -> {
                binding.bannerText.visibility = View.GONE
                binding.bannerIcon.visibility = View.VISIBLE
            }
            ChallengeBannerType.HIDDEN -> {
                binding.bannerText.visibility = View.GONE
                binding.bannerIcon.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Each visible branch sets text, visibility and click listener together. Switching button
     * types therefore also replaces the previous click handling.
     */
    override fun showButton(buttonType: ChallengeButtonType) {
        when (buttonType) {
            ChallengeButtonType.HIDDEN_BOTTOM_BUTTON -> {
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                binding.actionButton.visibility = View.INVISIBLE
            }
            ChallengeButtonType.NOTIFY_ME -> {
                binding.actionButton.setText(R.string.live_challenge_subscribe)
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener(ChallengeIntroNavClickListener(this, 0))
            }
            ChallengeButtonType.JOIN -> {
                // The label depends on the launch path. A live feed id in the intent selects the
                // live join text; otherwise the begin-the-challenge text is used.
                binding.actionButton.setText(
                    if ((solneZoFeedIdExtra != null)
                    ) R.string.live_challenge_join else R.string.begin_the_challenge
                )
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener(ChallengeIntroClickListener(this, 1))
            }
            ChallengeButtonType.LETS_DO_IT -> {
                binding.actionButton.setText(R.string.live_challenge_intro_lets_do_it)
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener(ChallengeIntroNavClickListener(this, 1))
            }
            ChallengeButtonType.OK_LETS_GO -> {
                binding.actionButton.setText(R.string.live_challenge_intro_ok_lets_go)
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener(ViewClickListener(this, 4))
            }
            ChallengeButtonType.HOST -> {
                binding.actionButton.setText(R.string.live_challenge_host)
                binding.actionButton.visibility = View.VISIBLE
                binding.actionButton.setOnClickListener(ChallengeIntroHostClickListener(this, 1))
            }
            else -> {
            }
        }
    }

    /**
     * When joining is disabled, GONE removes the join container from the layout entirely.
     */
    override fun setJoinEnabled(enabled: Boolean) {
        val visibility = if (enabled) View.VISIBLE else View.GONE
        binding.joinContainer.visibility = visibility
    }

    /**
     * Stores the model before anything else, so that later showStatus and showMessage calls
     * succeed. All accent colors are then derived from two color strings in the model.
     */
    override fun showIntro(data: ChallengeIntroModel) {
        introModel = data
        binding.bindIntro(data)
        val colorPrimary: Int = ColorUtils.parseColor(0, data.ctaColor)
        val colorSecondary: Int = ColorUtils.parseColor(0, data.backgroundColor)
        binding.setPrimaryColor(colorPrimary)
        binding.setSecondaryColor(colorSecondary)
        // BOTTOM_TOP puts the first color at the bottom. That color is the secondary color with
        // its alpha set to 153 of 255, about 60 percent opaque. It fades to the unmodified
        // secondary color at the top.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(
                androidx.core.graphics.ColorUtils.setAlphaComponent(
                    colorSecondary,
                    153
                ), colorSecondary
            )
        )
        ViewCompat.setBackground(binding.descriptionBackground, gradient)
        // A 20 dp corner radius converted to pixels, so the label's rounded shape keeps its size
        // across screen densities.
        val radius: Int = DisplayUtils.dpToPx(20)
        val roundedDrawable = RoundedDrawable(radius)
        roundedDrawable.paint.color = colorPrimary
        roundedDrawable.color = colorPrimary
        roundedDrawable.invalidateSelf()
        binding.typeLabel.background = roundedDrawable
        // An alpha of 25 out of 255 keeps roughly a tenth of full opacity, giving a faint primary
        // tint behind the invite button.
        val inviteButtonBgColor = androidx.core.graphics.ColorUtils.setAlphaComponent(colorPrimary, 25)
        binding.inviteButton.backgroundTintList =
            ColorStateList.valueOf(inviteButtonBgColor)
        ViewUtils.setTintColor(colorPrimary, binding.actionButton)
        // Picasso decodes the image as ARGB_8888 and loads it asynchronously into the image view.
        // The null callback leaves success and failure unhandled here.
        picasso.load(data.imageUrl)
            .config(Bitmap.Config.ARGB_8888)
            .into(binding.challengeImage, null)
    }

    /**
     * Shows nothing; the deep link is only passed to Ln.w.
     */
    override fun showError(deepLink: String) {
        Ln.w(
            "ChallengeIntroActivity",
            "Share dialog is not implemented yet, ignoring dialog with deep link: %s",
            deepLink
        )
    }

    /**
     * Opens the why-dialog with the given text only when none is held. The dismiss listener is
     * attached before show.
     */
    override fun showFeedTitle(description: String) {
        if (!whyDialog.isPresent) {
            whyDialog = Optional.of(
                WhyAmIDoingChallengeDialog(
                    this,
                    description
                )
            )
            whyDialog.get().setOnDismissListener(
                ChallengeIntroOptionalDismissListener(
                    this, 0
                )
            )
            whyDialog.get().show()
        }
    }

    /**
     * Calling finish after startActivity removes this screen from the back stack, so backing out
     * of the onboarding screen does not return here.
     */
    override fun showHostName(dravoVioId: String) {
        val intent = Intent(
            this,
            OnboardingStandaloneNewDravoVioActivity::class.java
        )
        intent.putExtra(
            "EXTRA_DRAVOVIO_ID",
            dravoVioId
        )
        startActivity(intent)
        finish()
    }

    /**
     * Hides all four badge parts, which is the same state onCreate sets up.
     */
    override fun showCountdown() {
        val solneZoBadgeBinding: LiveChallengeBadgeBinding = solneZoBadge.binding
        solneZoBadgeBinding.countdown.visibility = View.GONE
        solneZoBadgeBinding.state.visibility = View.GONE
        solneZoBadgeBinding.background.visibility = View.GONE
        solneZoBadgeBinding.icon.visibility = View.GONE
    }

    /**
     * Unlike showHostName, this keeps the screen open, so onResume reloads the challenge when the
     * user comes back.
     */
    override fun showChallengeInfo(dravoVioId: String, feedId: String) {
        Ln.i(
            "ChallengeIntroActivity",
            "Starting Challenge Onboarding for Live Challenge with feedId: %s",
            feedId
        )
        val source: String? = sourceExtra
        val intent = Intent(this, AlnoTraActivity::class.java)
        intent.putExtra("challengeId", dravoVioId)
        intent.putExtra("feedId", feedId)
        intent.putExtra("source", source)
        startActivity(intent)
    }

    /**
     * Every role other than JOIN is treated as hosting and adds the hosting flag and the sequence
     * id, which may be null. The !== check compares enum constants by identity, which for enums is
     * the same as equality.
     */
    override fun showRole(dravoVioId: String, beginType: ChallengeRole) {
        Ln.i(
            "ChallengeIntroActivity",
            "Starting Challenge Onboarding for Regular Challenge with dravoVioId: %s",
            dravoVioId
        )
        val intent: Intent
        if (beginType !== ChallengeRole.JOIN) {
            intent = Intent(this, AlnoTraActivity::class.java)
            intent.putExtra("challengeId", dravoVioId)
            val hostingSequenceId: String? = hostingSequenceIdExtra
            intent.putExtra("isHosting", true)
            intent.putExtra("hostingSequenceId", hostingSequenceId)
        } else {
            intent = Intent(this, AlnoTraActivity::class.java)
            intent.putExtra("challengeId", dravoVioId)
        }
        startActivity(intent)
    }

    /**
     * Uses the same single-dialog guard as showWaitingState, with two differences. On success, the
     * presenter picks a role based on isHostingExtra. A retry only shows the sync-failed snackbar
     * and reopens nothing.
     */
    override fun showNotifyButton() {
        if (asyncDialog == null) {
            asyncDialog =
                AsyncDialog(this, object : AsyncDialog.AsyncDialogCallbacks<Dravovio> {
                    override fun loadTask(): Task2<Dravovio> {
                        return presenter.observeDravoVio()
                    }

                    override fun onRetry() {
                        SnackbarUtils.show(
                            this@ChallengeIntroActivity,
                            this@ChallengeIntroActivity.getString(R.string.sync_failed)
                        )
                    }

                    override fun onSuccess(result: Dravovio) {
                        presenter.selectRole(if ((isHostingExtra)) ChallengeRole.HOST else ChallengeRole.JOIN)
                    }
                })
            asyncDialog?.setOnDismissListener(ChallengeIntroDialogDismissListener(this, 0))
            asyncDialog!!.show()
        }
    }

    override fun hideNotifyButton() {
        // The begin path, once the switch dialog is confirmed, closes that dialog.
        switchDialog?.dismiss()
        // Clearing the reference makes a repeated call do nothing.
        switchDialog = null
    }

    override fun close() {
        finish()
    }

    /** The help button: opens the challenge list to choose another challenge. */
    fun onChooseChallengeClicked() {
        val intent = Intent(this, ChallengeListActivity::class.java)
        // The extra's key is this literal string, and its value names this screen as the source.
        intent.putExtra("ChallengeListActivity.EXTRA_ANALYTICS_SOURCE", "Challenge Intro")
        startActivity(intent)
    }

    /**
     * Offers to switch a hosted challenge to the JOIN role. The dialog is stored after show, and
     * hideNotifyButton later dismisses whichever switch dialog was stored last.
     */
    override fun showCloseButton() {
        val switchHostedUserAsJoinedDialog =
            JourneySwitchDialog(this, true, ChallengeRole.JOIN, false)
        switchHostedUserAsJoinedDialog.negativeListener = ChallengeDialogClickListener(
            this, 0
        )
        switchHostedUserAsJoinedDialog.show()
        switchDialog = switchHostedUserAsJoinedDialog
    }

    /**
     * Works like showCloseButton, except that the first flag is false and the role and
     * joinedAsHost come from the presenter.
     */
    override fun setRoleState(beginType: ChallengeRole, joinedAsHost: Boolean) {
        val switchJoinedUserAsHostDialog =
            JourneySwitchDialog(this, false, beginType, joinedAsHost)
        switchJoinedUserAsHostDialog.negativeListener = ChallengeDialogClickListener(
            this, 0
        )
        switchJoinedUserAsHostDialog.show()
        switchDialog = switchJoinedUserAsHostDialog
    }

    /**
     * Passing null clears the hosting state that showChallengeSummary binds.
     */
    override fun showRetryMessage() {
        binding.setHostingState(null)
    }

    override fun showHostingOptions() {
        Ln.i("ChallengeIntroActivity", "Not implemented for Android")
        // not implemented here
    }

    override fun showConfirmation() {
        Ln.i("ChallengeIntroActivity", "Not implemented for Android")
        // not implemented here
    }

    /**
     * Pairs the hosting user with the current user so the layout can bind both in one state
     * object.
     */
    override fun showChallengeSummary(hostingUserData: HostingUserData) {
        binding.setHostingState(
            JournalEditorState(
                hostingUserData.hostingUser, hostingUserData.currentUser
            )
        )
    }

    /**
     * Fills the live badge in two passes over the same status. The first pass picks the deadline,
     * colors, icon and countdown visibility; the second writes the state and countdown texts. The
     * offset is handed unchanged to SolneZoBadge.appendLeftTime. Without a hosting user or
     * company, OPEN and JOINED get the left-time text first, and JOINED shows its countdown.
     */
    override fun showChallengeStatus(
        config: SolneZo,
        status: SolneZoStatus,
        offset: Int
    ) {
        val localBadge = solneZoBadge
        // True only when neither a hosting user nor a hosting company is set.
        val hasNoHost = config.hostingUser == null && config.hostingCompany == null
        val deadline: DateTime
        val textColor: Int
        val bgColor: Int
        val iconRes: Int
        val countDownVisibility: Int
        when (status) {
            SolneZoStatus.UPCOMING, SolneZoStatus.UPCOMING_SUBSCRIBED, SolneZoStatus.STARTING_SOON -> {
                // The upcoming and starting-soon states read the start time, which only
                // SolneZoModel exposes. A config of any other SolneZo type makes this
                // cast throw.
                deadline = (config as SolneZoModel).startDateTime
                textColor = Color.WHITE
                bgColor = SolneZoBadge.upcomingBackgroundColor
                // -1 marks a badge with no icon; the check after this when hides the icon view for
                // it.
                iconRes = -1
                countDownVisibility = View.GONE
            }
            SolneZoStatus.CLOSED -> {
                deadline = config.endDate
                textColor = Color.WHITE
                bgColor = SolneZoBadge.closedBackgroundColor
                iconRes = R.drawable.ic_locked_challenge
                countDownVisibility = View.GONE
            }
            SolneZoStatus.OPEN -> {
                deadline = config.endDate
                textColor = Color.WHITE
                bgColor = SolneZoBadge.openBackgroundColor
                iconRes = -1
                countDownVisibility = View.VISIBLE
            }
            SolneZoStatus.JOINED -> {
                deadline = config.endDate
                textColor = SolneZoBadge.joinedTextColor
                bgColor = SolneZoBadge.joinedBackgroundColor
                iconRes = R.drawable.ic_joined_challenge

                // Show countdown for joined only if there are no hosting user
                countDownVisibility = if (hasNoHost) View.VISIBLE else View.GONE
            }
        }
        // Each value is a whole count of its own unit, truncated toward zero, not one part of a
        // combined duration. With 1 day 3 hours 20 minutes left, days = 1, hours = 27 and minutes
        // = 1640. All three are measured from the current time and go negative once the deadline has
        // passed.
        val now = dateTimeFactory.now()
        val days = Days.daysBetween(now, deadline).days
        val hours = Hours.hoursBetween(now, deadline).hours
        val minutes = Minutes.minutesBetween(now, deadline).minutes
        val timeLeft = TimeLeft(days, hours, minutes)
        val solneZoBadgeBinding: LiveChallengeBadgeBinding = localBadge.binding
        // The background is cast to GradientDrawable and recolored in place. The cast throws if
        // that view has any other background type.
        val backgroundDrawable = solneZoBadgeBinding.background.background as GradientDrawable
        backgroundDrawable.setColor(bgColor)
        if ((iconRes == -1)) {
            solneZoBadgeBinding.icon.visibility = View.GONE
        } else {
            val icon = AppCompatResources.getDrawable(solneZoBadgeBinding.state.context, iconRes)
            solneZoBadgeBinding.icon.visibility = View.VISIBLE
            solneZoBadgeBinding.icon.setImageDrawable(icon)
        }
        solneZoBadgeBinding.state.setTextColor(textColor)
        solneZoBadgeBinding.state.visibility = View.VISIBLE
        solneZoBadgeBinding.background.visibility = View.VISIBLE
        solneZoBadgeBinding.countdown.visibility = countDownVisibility
        val context = solneZoBadgeBinding.state.context
        // Stays empty once the deadline has passed, because the negative-time branch only calls
        // RuntimeAssert.
        var countDownText = ""
        when (status) {
            SolneZoStatus.UPCOMING, SolneZoStatus.UPCOMING_SUBSCRIBED, SolneZoStatus.STARTING_SOON -> {
                // The largest unit with a positive count wins. Example: 2 days 5 hours left gives
                // days = 2 and the day plural for 2. 0 days 3 hours 40 minutes gives hours = 3 and
                // the hour plural for 3. Under one minute gives minutes = 0, which is shown as 1
                // minute rather than 0.
                if (days > 0) {
                    countDownText = context.resources
                        .getQuantityString(R.plurals.day, days, days)
                } else if (hours > 0) {
                    countDownText = context.resources
                        .getQuantityString(R.plurals.hour, hours, hours)
                } else if (minutes > 0) {
                    countDownText = context.resources
                        .getQuantityString(R.plurals.minute, minutes, minutes)
                } else if (minutes == 0) {
                    countDownText = context.resources.getQuantityString(R.plurals.minute, 1, 1)
                } else {
                    RuntimeAssert.crashInDebug("Unhandled case for $status: $timeLeft")
                }
                solneZoBadgeBinding.state.text = context.getString(
                    R.string.live_challenge_coming,
                    countDownText
                )
            }
            SolneZoStatus.CLOSED -> solneZoBadgeBinding.state.text =
                context.getString(R.string.live_challenge_closed)
            SolneZoStatus.OPEN -> {
                solneZoBadgeBinding.state.text = context.getString(R.string.live_challenge_open)
                // Uses the same unit choice as the upcoming branch, but with short format strings
                // instead of plurals. Under a minute again reads as 1.
                if (days > 0) {
                    countDownText =
                        context.getString(R.string.live_challenge_day_short, days)
                } else if (hours > 0) {
                    countDownText =
                        context.getString(R.string.live_challenge_hour_short, hours)
                } else if (minutes > 0) {
                    countDownText =
                        context.getString(R.string.live_challenge_minute_short, minutes)
                } else if (minutes == 0) {
                    countDownText = context.getString(R.string.live_challenge_minute_short, 1)
                } else {
                    RuntimeAssert.crashInDebug("Unhandled case for $status: $timeLeft")
                }
                // The suffix follows the same cutoff: any whole day left selects the days wording,
                // otherwise the hours-and-minutes wording.
                val left =
                    if ((days > 0)
                    ) R.string.live_challenge_left_days else R.string.live_challenge_left_hours_minutes

                // When there is no host, the left-time text from SolneZoBadge goes first, ahead of
                // the styled countdown.
                val builder = SpanBuilder()
                if (hasNoHost) {
                    SolneZoBadge.appendLeftTime(context, builder, offset, true)
                }
                // The countdown is appended between these two opens and the two closes below,
                // which run in reverse order of opening. The suffix then follows under a
                // sans-serif span and a grey color span.
                builder.openSpan(TypefaceSpan(ze0.i0_2.m()))
                builder.openSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.black
                        )
                    )
                )
                val spannable = builder.text
                spannable.append(countDownText)
                builder.closeSpan() // foreground color
                builder.closeSpan() // font
                builder.openSpan(TypefaceSpan(Typeface.SANS_SERIF))
                builder.openSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.brownish_grey_two
                        )
                    )
                )
                spannable.append(" ")
                spannable.append(context.getString(left))
                solneZoBadgeBinding.countdown.text = builder.build()
            }
            // With a host the builder stays empty, which matches the GONE countdown visibility
            // chosen for that case in the first pass.
            SolneZoStatus.JOINED -> {
                solneZoBadgeBinding.state.text = context.getString(R.string.live_challenge_joined)
                val builder = SpanBuilder()
                if (hasNoHost) {
                    SolneZoBadge.appendLeftTime(context, builder, offset, false)
                }
                solneZoBadgeBinding.countdown.text = builder.build()
            }
        }
    }

    /**
     * Intent keys read by the lazy extras above.
     */
    companion object {
        private const val EXTRA_IS_PART_OF_ONBOARDING = "EXTRA_IS_PART_OF_ONBOARDING"
        private const val EXTRA_CHALLENGE_DRAVOVIO_ID = "EXTRA_CHALLENGE_DRAVOVIO_ID"
        private const val EXTRA_WEEKDAY_FOR_WEEKLY_LC = "EXTRA_WEEKDAY_FOR_WEEKLY_LC"
        private const val EXTRA_SOURCE = "EXTRA_SOURCE"
        private const val EXTRA_LIVE_CHALLENGE_FEED_ID = "EXTRA_LIVE_CHALLENGE_FEED_ID"
        private const val EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID =
            "EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID"
        private const val EXTRA_IS_HOSTING = "EXTRA_IS_HOSTING"
        /**
         * The constant's name differs from its value: intents must carry the key
         * HOSTING_SEQUENCE_ID, without the EXTRA_ prefix.
         */
        private const val EXTRA_HOSTING_SEQUENCE_ID = "HOSTING_SEQUENCE_ID"
    }

    /**
     * Each route's placeholder has the same name as the extra key that the matching lazy property
     * reads. Every factory here returns an intent for this activity that carries no extras of its
     * own.
     */
    object DeeplinkIntents {
        /**
         * With only a challenge id, loadChallenge finds no weekday, no hosting flag and no feed
         * id, so it ends in presenter.joinChallenge.
         */
        @AppDeepLink("beginChallenge/{EXTRA_CHALLENGE_DRAVOVIO_ID}")
        @JvmStatic
        fun getDeepLinkIntent(context: Context): Intent {
            return Intent(context, ChallengeIntroActivity::class.java)
        }

        /**
         * Links through this route fill the deprecated key, which solneZoFeedIdExtra decodes
         * and prefers.
         */
        @AppDeepLink("beginSolneZo/{EXTRA_DEPRECATED_LIVE_CHALLENGE_FEED_ID}")
        @JvmStatic
        fun getDeepLinkIntentForSolneZo(context: Context): Intent {
            return Intent(context, ChallengeIntroActivity::class.java)
        }

        /**
         * The weekday extra has the highest precedence in loadChallenge, so a link through this
         * route leads to presenter.loadDravoVio.
         */
        @AppDeepLink("beginWeeklySolneZo/{EXTRA_WEEKDAY_FOR_WEEKLY_LC}")
        @JvmStatic
        fun getDeepLinkIntentForWeeklySolneZo(context: Context): Intent {
            return Intent(context, ChallengeIntroActivity::class.java)
        }
    }
}

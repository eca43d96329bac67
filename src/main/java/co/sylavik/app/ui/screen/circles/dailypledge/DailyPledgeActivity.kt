/*
 * Shows one daily pledge post from a circle, taken from the launching intent, with an animated
 * fingerprint press target, while a CongratsScreenPresenter drives what is shown. onCreate
 * attaches this activity as the presenter's view, gives the presenter the post and its id,
 * subscribes to the circle membership feed and loads pledged members on a background executor. The
 * remaining overrides are the ScreenView callbacks that render colors, texts, counts, avatars and
 * images, or leave for the congrats or post details screens. When the congrats screen started for
 * result returns, a fresh ScreenDataAction is handed to the presenter.
 */
package co.sylavik.app.ui.screen.circles.dailypledge

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.alnotra.listeners.FingerprintAnimator
import co.sylavik.app.R
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.congrat.CongratReinforceActivity
import co.sylavik.app.ui.screen.feed.postdetails.PostDetailsActivity
import co.sylavik.shared.ruleengine.data.congrat.Screen
import co.sylavik.shared.util.RuntimeAssert
import app.ui.shared.ColorUtils
import com.squareup.picasso.Picasso
import app.binding2.ActivityDailyPledgeBinding as DailyPledgeBinding
import content.ContentItem
import fingerprint.FingerprintCallback
import fingerprint.FingerprintTouchListener
import app.injection.ActivityComponent
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import insets.ViewUtils as WindowInsetsUtils
import javax.inject.Inject
import app.congrat.screen.CongratsScreenPresenter
import app.congrat.screen.ScreenDataAction
import app.congrat.screen.ScreenView
import app.task.Task

class DailyPledgeActivity : BaseActivity(), ActivityComponentProvider, ScreenView {
    /**
     * The component is built once, on first access, and injecting this activity fills presenter
     * and picasso as a side effect, so the component must be touched before either field is read.
     */
    private val componentLazy = lazy {
        ActivityComponentFactory.create(this).apply {
            injectDailyPledgeActivity(this@DailyPledgeActivity)
        }
    }
    private val component: ActivityComponent
        get() = componentLazy.value

    @Inject
    lateinit var presenter: CongratsScreenPresenter
    @Inject
    lateinit var picasso: Picasso

    private lateinit var binding: DailyPledgeBinding
    var isDirty: Boolean = false
    lateinit var fingerprintAnimator: FingerprintAnimator

    /**
     * Evaluates to null when the launching intent carries no post under EXTRA_POST.
     */
    private val postLazy = lazy {
        intent.getSerializableExtra(EXTRA_POST) as ContentItem?
    }

    override fun getScreenName(): String {
        return "DailyPledgeActivity"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the congrats screen from showScreen uses REQUEST_CODE; the result code and data are
        // not looked at.
        if (requestCode == REQUEST_CODE) {
            presenter.withView(ScreenDataAction(presenter))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a post the activity reports through RuntimeAssert and finishes before any view
        // is set up, so binding and fingerprintAnimator stay uninitialized on this path.
        if (postLazy.value == null) {
            RuntimeAssert.crashInDebug("DailyPledgeActivity called without a parameter")
            finish()
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_pledge)

        binding.innerCircle.setOnTouchListener(FingerprintTouchListener(this, 0))
        fingerprintAnimator = FingerprintAnimator(binding.outerCircle,
                binding.innerCircle,
                binding.fingerprint,
                null,
                null,
                null,
                FingerprintCallback(this))

        fingerprintAnimator.start()

        WindowInsetsUtils.applyInsets(binding.root, binding.closeButton)

        binding.closeButton.setOnClickListener {
            finish()
        }

        // The view is attached before the post is handed over and the loads start, so callbacks
        // from those loads can reach this activity.
        presenter.attachView(this)

        // Bind the post to the presenter, then load its circle and members
        val post = postLazy.value!!
        RuntimeAssert.assertTrue(post.isDailyPledge, "DailyPledgeConfirmPresenter loaded with a non daily pledge post")
        presenter.scene = post
        presenter.postId = post.id
        val circleId = post.circle.id
        // A failed membership load is reported to the presenter together with the circle id.
        presenter.repository.getCircleMembership(circleId)
                .subscribe(ScreenDataAction(presenter)) { presenter.onCircleLoadFailed(circleId) }
        // Pledged members are loaded on the background executor, off the main thread.
        Task.call({ presenter.loadPledgedMembers() }, Task.BACKGROUND_EXECUTOR, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView(this)
        // Needed because the early finish in onCreate never creates the animator.
        if (::fingerprintAnimator.isInitialized) {
            fingerprintAnimator.stop()
        }
    }

    override fun provideComponent(): ActivityComponent {
        return component
    }

    override fun setupActivityComponent() {
        component
    }

    override fun showTitle(color: String) {
        // The inner and outer circles get the same parsed color; the outer one is then dimmed to
        // the animator's first alpha step.
        val titleColor = ColorUtils.parseColor(0, color)
        val innerCircle = ShapeDrawable(OvalShape())
        innerCircle.paint.color = titleColor
        ViewCompat.setBackground(binding.innerCircle, innerCircle)

        val outerCircleColor = ColorUtils.parseColor(0, color)
        val outerCircle = ShapeDrawable(OvalShape())
        outerCircle.paint.color = outerCircleColor
        ViewCompat.setBackground(binding.outerCircle, outerCircle)
        val startAlpha = FingerprintAnimator.ALPHA_STEPS[0]

        binding.outerCircle.alpha = startAlpha
    }

    override fun showSubtitle(pledgeTitle: String) {
        binding.titleView.text = pledgeTitle
    }

    override fun showMessage(pledgeContent: String) {
        binding.contentView.text = pledgeContent
        binding.fingerprint.visibility = View.VISIBLE
        binding.innerCircle.visibility = View.VISIBLE
        binding.outerCircle.visibility = View.VISIBLE
        binding.footer.visibility = View.VISIBLE
    }

    override fun showScenePosition(position: Int) {
        binding.pledgedCount.visibility = View.VISIBLE
        // The count both picks the plural form and fills the placeholder; for example, 3 selects
        // the plural form and shows 3.
        binding.pledgedCount.text = resources.getQuantityString(R.plurals.circles_members_pledged_today, position, position)
    }

    override fun showTags(avatars: List<String>) {
        binding.avatarStack.visibility = View.VISIBLE
        // At most eight avatars are shown; a list of 12 shows its first 8.
        binding.avatarStack.setAvatars(avatars.take(8))
    }

    override fun showScreen(screen: Screen) {
        val intent = Intent(this, CongratReinforceActivity::class.java)
        intent.putExtra("EXTRA_SCREEN", app.imagecache.CongratsSceneHelper.toParcelable(screen))
        intent.putExtra("EXTRA_IS_FROM_SCRIPT", false)
        // The result comes back to onActivityResult under REQUEST_CODE.
        startActivityForResult(intent, REQUEST_CODE)
    }

    /** The presenter closes the screen when it has no congrat screen to show. */
    override fun close() {
        finish()
    }

    override fun showEmptyState() {
        binding.avatarStack.visibility = View.GONE
        binding.pledgedCount.visibility = View.GONE
    }

    override fun showDialog2(color: String, imageUrl: String?) {
        val bgColor = ColorUtils.parseColor(0, color)
        binding.backgroundView.setBackgroundColor(bgColor)

        // The image views become visible only when a URL is given; a null URL leaves them as the
        // layout sets them.
        if (imageUrl != null) {
            binding.imageContainer.visibility = View.VISIBLE
            binding.pledgeImage.visibility = View.VISIBLE
            val requestCreator = picasso.load(imageUrl)
            requestCreator.d = true
            requestCreator.a()
            requestCreator.into(binding.pledgeImage, null)
        }
    }

    override fun showPageData(post: ContentItem) {
        val intent = Intent(this, PostDetailsActivity::class.java)
        intent.putExtra("EXTRA_POST", post)
        intent.putExtra("EXTRA_OPEN_COMMENT_INPUT", true)
        intent.putExtra("EXTRA_SHOW_CIRCLE_NAME", false)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // This screen finishes before post details opens, and FLAG_ACTIVITY_SINGLE_TOP reuses an
        // instance already on top instead of stacking another.
        finish()
        startActivity(intent)
    }

    /**
     * Builds the only intent shape onCreate accepts: the post stored under EXTRA_POST.
     */
    object IntentBuilder {
        fun createIntent(context: Context, post: ContentItem): Intent {
            val intent = Intent(context, DailyPledgeActivity::class.java)
            intent.putExtra(EXTRA_POST, post)
            return intent
        }
    }

    /**
     * createIntent here delegates to IntentBuilder, so both entry points produce the same intent.
     */
    companion object Starter {
        fun createIntent(context: Context, post: ContentItem): Intent = IntentBuilder.createIntent(context, post)
        private const val EXTRA_POST = "EXTRA_POST"
        private const val REQUEST_CODE = 1
    }
}

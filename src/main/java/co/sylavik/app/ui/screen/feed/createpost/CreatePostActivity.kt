/*
 * Hosts the create-post screen. It reads launch values from the intent, sets up the toolbar, and
 * on a fresh start adds a CreatePostFragment whose arguments copy those values under its own keys.
 * The dependency component is built lazily, and the first read both creates it and injects this
 * activity, so provideComponent and setupActivityComponent share one instance. DeeplinkIntents
 * builds the intent for the create-post link and marks it as coming from a deep link.
 */
package co.sylavik.app.ui.screen.feed.createpost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.clicks.ActionClickListener
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.views.ViewUtils
import app.binding2.ActivityCreatePostBinding
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import insets.InsetsUtils
import app.feed.createpost.CreatePostOffsetSetter

class CreatePostActivity : BaseActivity(), ActivityComponentProvider {

    /**
     * Each extra is read from the intent on first access. A missing key gives false or null, and
     * the null strings are passed to the fragment unchanged.
     */
    private val isFromDeepLink by lazy { intent.getBooleanExtra("IS_FROM_DEEP_LINK", false) }
    private val circleId by lazy { intent.getStringExtra("CIRCLE_ID") }
    private val source by lazy { intent.getStringExtra("source") }
    private val body by lazy { intent.getStringExtra("postBody") }
    private val image by lazy { intent.getStringExtra("postImage") }
    /**
     * userPicture arrives as a string, not a boolean: "true" in any letter case gives true, while
     * any other text or a missing extra gives false.
     */
    private val shouldAttachUserPhoto by lazy { intent.getStringExtra("userPicture")?.toBoolean() ?: false }

    private val component by lazy {
        ActivityComponentFactory.create(this).apply {
            injectCreatePostActivity(this@CreatePostActivity)
        }
    }

    lateinit var binding: ActivityCreatePostBinding

    override fun getScreenName(): String = "CreatePostActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_post)
        InsetsUtils.applyWindowInsets(binding.root, CreatePostOffsetSetter(this))

        // Include custom cross icon
        val icon = ViewUtils.getTintedDrawable(this, R.drawable.ic_cross, R.color.black)
        binding.toolbar.navigationIcon = icon

        // Create custom title with correct text
        val title = getString(R.string.live_challenge_create_new_post)
        binding.toolbar.title = title
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(this, 11))

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment it already holds, and adding one here would put a second copy in the container.
        if (savedInstanceState == null) {
            val fromDeepLink = isFromDeepLink
            val circle = circleId
            val postSource = source
            val postBody = body
            val postImage = image
            val attachUserPhoto = shouldAttachUserPhoto
            val fragment: Fragment = CreatePostFragment()
            // The fragment's keys differ from the intent's: source becomes SOURCE, postBody
            // becomes BODY, postImage becomes IMAGE and userPicture becomes
            // SHOULD_ATTACH_USER_PHOTO. Renaming a key on either side means changing this mapping
            // as well.
            fragment.arguments = Bundle().apply {
                putBoolean("IS_FROM_DEEP_LINK", fromDeepLink)
                putString("CIRCLE_ID", circle)
                putString("SOURCE", postSource)
                putString("BODY", postBody)
                putString("IMAGE", postImage)
                putBoolean("SHOULD_ATTACH_USER_PHOTO", attachUserPhoto)
            }
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.container, fragment)
            transaction.i()
        }
    }

    override fun provideComponent(): Any {
        return component
    }

    override fun setupActivityComponent() {
        // Reading the lazy component creates it and injects this activity
        component
    }

    object DeeplinkIntents {

        /**
         * The path placeholder is named CIRCLE_ID, the same key circleId reads from the intent.
         * This method itself adds only the deep-link flag.
         */
        @AppDeepLink("circles/feed/{CIRCLE_ID}/createPost")
        @JvmStatic
        fun createPostDeepLink(context: Context): Intent {
            return Intent(context, CreatePostActivity::class.java).apply {
                putExtra("IS_FROM_DEEP_LINK", true)
            }
        }
    }

    companion object

}

/*
 * Shows a single post's details. onCreate chooses what a PostDetailsFragment gets from the intent:
 * a post id with a circle or feed id, or a whole serialized post. It then adds the fragment under
 * MAIN_FRAGMENT_TAG, which onNewIntent later uses to find it and write a new post into its
 * arguments. The fragment reports back through bindViewModel, which fills the toolbar binding and
 * title. IntentFactory builds the in-app intent, and DeeplinkIntents builds task stacks that put
 * MainActivity beneath this screen, so going back leads to the main screen.
 */
package co.sylavik.app.ui.screen.feed.postdetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import co.sylavik.app.R
import co.sylavik.app.deeplink.AppDeepLink
import co.sylavik.app.ui.screen.BaseActivity
import co.sylavik.app.ui.screen.main.MainActivity
import app.theme.DlsTheme
import content.ContentItem as PostModel
import co.sylavik.shared.util.RuntimeAssert
import app.binding2.ToolbarContainerBinding
import app.injection.ActivityComponentFactory
import app.injection.ActivityComponentProvider
import app.ui.shared.TextFormatter
import adapter.FeedItemViewModel as PostViewModel
import app.ui.adapter.PostListener
import postdetails.PostDetailsListener as PostDetailsHost
import postdetails.PostDetailsFragment

class PostDetailsActivity : BaseActivity(), ActivityComponentProvider, PostDetailsHost {

    lateinit var binding: ToolbarContainerBinding

    private val openCommentInput by lazy {
        intent.getBooleanExtra("EXTRA_OPEN_COMMENT_INPUT", false)
    }

    /**
     * This checks only that the key is present. When it is, onCreate requires postId to hold a
     * non-null string.
     */
    private val hasPostId by lazy {
        intent.hasExtra("EXTRA_POST_ID")
    }

    private val postId by lazy {
        intent.getStringExtra("EXTRA_POST_ID")
    }

    /**
     * circleId and feedId use plain keys, unlike the EXTRA_ prefixed ones, and these are the query
     * names used by the two deep links below.
     */
    private val circleId by lazy {
        intent.getStringExtra("circleId")
    }

    private val feedId by lazy {
        intent.getStringExtra("feedId")
    }

    private val component by lazy {
        ActivityComponentFactory.create(this)
            .apply { injectPostDetailsActivity(this@PostDetailsActivity) }
    }

    override fun getScreenName(): String = "PostDetailsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        // PostDetailsFragment reads the design palette when it is built; on the app's own path the
        // themed screens before this one set it (ThemedContent), a link on a cold start opens this
        // screen first, so it is set here the same way, before a restored fragment is rebuilt.
        DlsTheme.initialize(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_details)
        // Placeholder title and subtitle until the view model is bound
        binding.toolbar.title = " "
        binding.toolbar.subtitle = " "
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.n(true)
        supportActionBar!!.o(true)
        if (savedInstanceState == null) {
            // Three cases follow. With EXTRA_POST_ID and circleId, the fragment gets the post id
            // and circle id. With EXTRA_POST_ID but no circleId, it gets the post id and feedId,
            // which may be null. With no EXTRA_POST_ID, EXTRA_POST must be present or the cast
            // throws.
            val fragment: Fragment = when {
                hasPostId -> {
                    if (circleId != null) {
                        val id = postId!!
                        val circle = circleId!!
                        val showCircleName = intent.getBooleanExtra("EXTRA_SHOW_CIRCLE_NAME", false)
                        PostDetailsFragment().apply {
                            arguments = Bundle().apply {
                                putString("KEY_POST_ID", id)
                                putString("KEY_CIRCLE_ID", circle)
                                putBoolean("KEY_SHOW_CIRCLE_NAME", showCircleName)
                            }
                        }
                    } else {
                        val id = postId!!
                        val feed = feedId
                        val showCircleName = intent.getBooleanExtra("EXTRA_SHOW_CIRCLE_NAME", false)
                        PostDetailsFragment().apply {
                            arguments = Bundle().apply {
                                putString("KEY_POST_ID", id)
                                putString("KEY_FEED_ID", feed)
                                putBoolean("KEY_SHOW_CIRCLE_NAME", showCircleName)
                            }
                        }
                    }
                }
                else -> {
                    val post = intent.getSerializableExtra("EXTRA_POST") as PostModel
                    val openComment = openCommentInput
                    val showCircleName = intent.getBooleanExtra("EXTRA_SHOW_CIRCLE_NAME", false)
                    PostDetailsFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable("KEY_POST", post)
                            putSerializable("KEY_OPEN_COMMENT_INPUT", openComment)
                            putBoolean("KEY_SHOW_CIRCLE_NAME", showCircleName)
                        }
                    }
                }
            }
            val transaction = supportFragmentManager.beginTransaction()
            // The tag is how onNewIntent finds this fragment again.
            transaction.e(R.id.container, fragment, "MAIN_FRAGMENT_TAG")
            transaction.i()
        }
    }

    override fun onNewIntent(newIntent: Intent) {
        super.onNewIntent(newIntent)
        // setIntent comes first so that the reads below, and any later intent reads, see the new
        // extras rather than the launch ones.
        setIntent(newIntent)
        // This assumes the fragment added in onCreate is still held under the tag; otherwise the
        // cast throws.
        val fragment = supportFragmentManager.findFragmentByTag("MAIN_FRAGMENT_TAG") as PostDetailsFragment

        // Only the IntentFactory shape is handled here. EXTRA_POST must be present, and no post-id
        // path is checked.
        val post = intent.getSerializableExtra("EXTRA_POST") as PostModel
        val showCircleName = intent.getBooleanExtra("EXTRA_SHOW_CIRCLE_NAME", false)

        // The existing fragment's arguments are changed in place; no new fragment is created.
        // KEY_OPEN_COMMENT_INPUT is set to true whatever the incoming intent's flag says.
        fragment.requireArguments().apply {
            putSerializable("KEY_POST", post)
            putBoolean("KEY_OPEN_COMMENT_INPUT", true)
            putBoolean("KEY_SHOW_CIRCLE_NAME", showCircleName)
        }
    }

    override fun provideComponent(): Any {
        return component
    }

    override fun setupActivityComponent() {
        // Reading the lazy component creates it and injects this activity
        component
    }

    override fun bindViewModel(viewModel: PostViewModel, showLoadingState: PostListener?) {
        RuntimeAssert.assertNonNull(binding, "Binding should not be null")

        binding.primaryItem = viewModel
        binding.secondaryItem = showLoadingState

        // Only a view model with a header replaces the title with the formatted name and clears
        // the subtitle. Otherwise the single-space placeholders from onCreate remain.
        viewModel.header?.also {
            val title = TextFormatter.format(it.name)
            binding.toolbar.title = title
            binding.toolbar.subtitle = ""
        }
    }

    companion object IntentFactory {
        fun createIntent(context: Activity, post: PostModel, openCommentInput: Boolean, showCircleName: Boolean): Intent {
            val intent = Intent(context, PostDetailsActivity::class.java).apply {
                putExtra("EXTRA_POST", post)
                putExtra("EXTRA_OPEN_COMMENT_INPUT", openCommentInput)
                putExtra("EXTRA_SHOW_CIRCLE_NAME", showCircleName)
                // With SINGLE_TOP, if this screen is already on top, the intent is delivered to
                // onNewIntent instead of starting a new instance. That is why onNewIntent reads
                // this same EXTRA_POST shape.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            return intent
        }
    }

    object DeeplinkIntents {
        /**
         * The path placeholder and query name match the keys that hasPostId, postId and circleId
         * read in onCreate. This method adds only the show-circle-name flag and the back stack.
         */
        @AppDeepLink("circles/post/{EXTRA_POST_ID}?circleId=circleId")
        @JvmStatic
        fun getCirclesDeepLinkIntent(context: Context): TaskStackBuilder {
            // MainActivity is added first so it sits beneath the post screen, with openCircleTab
            // set.
            val intent = Intent(context, MainActivity::class.java).putExtra("openCircleTab", true)
            val showCircleName = Intent(context, PostDetailsActivity::class.java)
                .putExtra("EXTRA_SHOW_CIRCLE_NAME", true)
            return TaskStackBuilder.create(context)
                .addNextIntent(intent)
                .addNextIntent(showCircleName)
        }

        /**
         * This is the same two-step stack, except MainActivity gets openDiscussionTab and the post
         * screen sets no show-circle-name extra, so that extra reads as false. The feedId query
         * name matches the key the feed branch reads.
         */
        @AppDeepLink("openPost/{EXTRA_POST_ID}?feedId=feedId")
        @JvmStatic
        fun getDeepLinkIntent(context: Context): TaskStackBuilder {
            val intent = Intent(context, MainActivity::class.java).putExtra("openDiscussionTab", true)
            val openPost = Intent(context, PostDetailsActivity::class.java)
            return TaskStackBuilder.create(context)
                .addNextIntent(intent)
                .addNextIntent(openPost)
        }
    }
}

/*
 * Hosts a single GarvoLixFragment that shows web content, configured entirely from the launching
 * Intent's extras, and adds a toolbar with up navigation and an optional share action. On first
 * creation onCreate resolves the URL, sanitizes color and size extras, packs everything into a
 * GarvoLixParams parcel and adds the fragment. The fragment later reports share data through
 * onShareDataReady, which fills shareUrl and shareTitle for the share menu action and shows or
 * hides that item. Static deep-link factories and createIntent build launch Intents, and the
 * module extra they set is reused for the dismissal analytics event.
 */
package co.sylavik.app.ui.screen.garvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.b2_2;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import callbacks.ActivityConsumer;
import app.binding2.ActivityGarvoLixBinding;
import app.injection.ActivityComponent;
import app.injection.ActivityComponentFactory;
import app.injection.ActivityComponentProvider;
import letter.ShareDataListener;
import app.garvolix.GarvoLixFragment;
import app.garvolix.GarvoLixParams;

import co.sylavik.app.R;
import co.sylavik.app.billing.AndroidPurchaseManager;
import app.congrat.scenes.DeeplinkLauncher;
import co.sylavik.app.deeplink.AppDeepLink;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.shared.Ln;
import co.sylavik.shared.billing.PurchaseManager;
import co.sylavik.shared.util.RuntimeAssert;

import com.evernote.android.state.State;

import javax.inject.Inject;

import share.ShareContent;
import share.ShareIntentBuilder;
import viewutils.ViewUtils;

public class GarvoLixActivity extends BaseActivity implements ActivityComponentProvider, ShareDataListener {

    private static final String WEBVIEW_PREMIUM_HOST = "webViewPremium";

    private static final String LETTER_CEO_HOST = "letterCeo";

    private static final String GO_PREMIUM_HOST = "goPremium";

    /**
     * Deep-link path pattern; its urlId placeholder shares its name with KEY_URL_ID.
     */
    private static final String SPHERE_URL_ID_PATH = "sphere/{urlId}";

    private static final int RESULT_CODE_FINISH = 1;

    /**
     * onActivityResult finishes for this request code only when the result is RESULT_OK.
     */
    private static final int ROUQUEST_CODE_FINISH = 4982734;

    private static final String KEY_MODULE = "module";

    private static final String KEY_URL_ID = "urlId";

    private static final String TAG = "GarvoLixActivity";

    /**
     * Restored by the state library after recreation, so onShareDataReady still sees it even
     * though onCreate only reads the Intent on first creation.
     */
    @State
    boolean shouldShowShareButton;

    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public AndroidPurchaseManager purchaseManager;

    @Inject
    public DeeplinkLauncher deeplinkLauncher;

    /**
     * Used here only to turn a urlId extra into a full URL via getConfigUrl.
     */
    @Inject
    public PurchaseManager urlBuilder;

    public ActivityGarvoLixBinding binding;

    public GarvoLixFragment fragment;
    public ActivityComponent activityComponent;

    /**
     * Both stay null until onShareDataReady runs, so a share tapped earlier builds ShareContent
     * from nulls plus the fallback title.
     */
    public String shareUrl;
    public String shareTitle;

    /**
     * Sets urlId rather than url, so onCreate resolves the address through urlBuilder.
     */
    public static Intent createIntent(Context context, String urlId, String module) {
        Intent intent = new Intent(context, GarvoLixActivity.class);
        intent.putExtra(KEY_URL_ID, urlId);
        intent.putExtra(KEY_MODULE, module);
        return intent;
    }

    /**
     * Returns the color or an empty string: after an optional leading "#" is added, a value
     * failing the pattern is logged and replaced by "", so "ff0000" can become "#ff0000" while
     * "#ff00" becomes "".
     */
    public static String sanitizeColor(String varName, String color) {
        if (b2_2.t0(color)) {
            color = "#" + color;
        }

        if (b2_2.t0(color)) {
            // Accepts "#" followed by exactly 8, 6 or 3 hex digits, for example "#80FF0000",
            // "#ff0000" or "#f00".
            if (!color.matches("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$")) {
                Ln.e(TAG, "`" + varName + "`=" + color + " does not match color pattern");
                color = "";
            }
        }

        return color;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric input, so "12" gives
     * 12 while "12px" is logged and gives 0.
     */
    private static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Ln.e(TAG, "`" + value + "` is not an integer");
            return 0;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation logs the same dismissal event as the back button before closing.
                trackWebViewDismissed();
                finish(); // Properly back
                return true;

            case R.id.action_share:
                ShareContent shareContent = new ShareContent(
                        shareUrl,
                        shareTitle,
                        getString(R.string.share_webview_fallback_title),
                        getScreenName());
                new ShareIntentBuilder(shareContent)
                    .build()
                    .ifPresent(new ActivityConsumer(this, 2));
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_fade_zoom_in, R.anim.activity_fade_out);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sphere_letter);
        binding.toolbar.setNavigationIcon(R.drawable.ic_up_shadow);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");

        // Set to 1, the same value onActivityResult treats as an unconditional finish via
        // RESULT_CODE_FINISH.
        purchaseManager.sphereRequestCode = 1;

        // Runs only on first creation; after recreation the FragmentManager restores the fragment
        // itself, and adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            // The extra is read as a String, so "true" in any case enables sharing, while a
            // missing extra or "yes" leaves it off.
            shouldShowShareButton = getIntent().hasExtra("isShare") && Boolean.valueOf(getIntent().getStringExtra("isShare"));

            String module = getModule();

            String url;
            // An explicit url extra takes precedence over urlId; urlId is consulted only when url
            // is absent.
            if (getIntent().hasExtra("url")) {
                url = getIntent().getStringExtra("url");
            } else if (getIntent().hasExtra(KEY_URL_ID)) {
                String urlId = getIntent().getStringExtra(KEY_URL_ID);
                url = urlBuilder.getConfigUrl(urlId);
            } else {
                // Release builds continue with an empty URL; debug builds crash at the assertion
                // below.
                url = "";
                RuntimeAssert.crashInDebug("WebView URL should be defined for each GarvoLixActivity invocation");
            }

            // Optional params
            String cta = getIntent().getStringExtra("cta");
            String ctaDeeplink = getIntent().getStringExtra("cta_deeplink");

            String backgroundColor = sanitizeColor("backgroundColor", getIntent().getStringExtra("backgroundColor"));
            String buttonColor = sanitizeColor("buttonColor", getIntent().getStringExtra("buttonColor"));
            String ctaColor = sanitizeColor("ctaColor", getIntent().getStringExtra("ctaColor"));

            String topSubPrintText = getIntent().getStringExtra("topSubprintText");

            String topSubPrintColor = getIntent().getStringExtra("topSubprintColor");
            topSubPrintColor = sanitizeColor("topSubprintColor", topSubPrintColor);

            String topSubprintSizeString = getIntent().getStringExtra("topSubprintSize");
            // Each size extra falls back to 0 when absent or unparsable.
            int topSubPrintSize = !b2_2.v0(topSubprintSizeString) ? parseIntOrZero(topSubprintSizeString) : 0;

            String subPrintText = getIntent().getStringExtra("subprintText");

            String subPrintColor = getIntent().getStringExtra("subprintColor");
            subPrintColor = sanitizeColor("subprintColor", subPrintColor);

            String subprintSizeString = getIntent().getStringExtra("subprintSize");
            int subPrintSize = b2_2.v0(subprintSizeString) ? 0 : parseIntOrZero(subprintSizeString);

            String floatingDelaySecondsString = getIntent().getStringExtra("webfloatingDelay");
            int floatingDelaySeconds =
                    b2_2.v0(floatingDelaySecondsString) ? 0 : parseIntOrZero(floatingDelaySecondsString);

            String showTrialReminderDialogString = getIntent().getStringExtra("showTrialReminderDialog");
            // Boolean.parseBoolean accepts only "true" ignoring case, so "TRUE" enables the dialog
            // and "1" does not.
            boolean showTrialReminderDialog = b2_2.t0(showTrialReminderDialogString)
                    && Boolean.parseBoolean(showTrialReminderDialogString);

            // Arguments are positional and must follow the GarvoLixParams constructor order
            // exactly; cta, text and color strings pass through b2_2.W while sizes and delay pass
            // as ints.
            GarvoLixParams garvoLixParams = new GarvoLixParams(url, module, b2_2.W(cta),
                    b2_2.W(buttonColor), b2_2.W(ctaColor), b2_2.W(ctaDeeplink), b2_2.W(backgroundColor), b2_2.W(topSubPrintText),
                    b2_2.W(topSubPrintColor), topSubPrintSize, b2_2.W(subPrintText), b2_2.W(subPrintColor), subPrintSize, floatingDelaySeconds,
                    showTrialReminderDialog);

            fragment = new GarvoLixFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("GarvoLixFragmentParams", garvoLixParams);
            // The fragment is told to animate its appearance on this first creation.
            arguments.putBoolean("isAnimate", true);
            fragment.setArguments(arguments);

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }

        // Runs on every creation, including after restore, since the toolbar view is rebuilt each
        // time.
        Toolbar toolbar = binding.toolbar;
        ViewUtils.setupToolbar(toolbar, toolbar);
    }

    /**
     * Fires the "User Dismissed WebView" event only when the launching Intent carries a data URI
     * whose host is webViewPremium, tagging it with the module.
     */
    public final void trackWebViewDismissed() {
        Uri uri = getIntent().getData();
        if (uri != null && WEBVIEW_PREMIUM_HOST.equals(uri.getHost())) {
            String module = getModule();
            analytics.trackEventWithProperties("User Dismissed WebView", new AnalyticsEvent.EventParams("Id", module));
        }
    }

    /**
     * Debug builds crash when the module extra is missing; release builds fall back to "deeplink",
     * the value every deep-link factory below sets.
     */
    public final String getModule() {
        if (getIntent().hasExtra(KEY_MODULE)) {
            return getIntent().getStringExtra(KEY_MODULE);
        } else {
            RuntimeAssert.crashInDebug("Module value should be defined for each GarvoLixActivity invocation");
            return "deeplink";
        }
    }

    @Override
    public final String getScreenName() {
        return "GarvoLixActivity";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 finishes whatever the result; ROUQUEST_CODE_FINISH finishes only on
        // RESULT_OK; anything else is ignored.
        switch (requestCode) {
            case RESULT_CODE_FINISH:
                finish();
                break;

            case ROUQUEST_CODE_FINISH:
                if (resultCode == Activity.RESULT_OK) {
                    finish();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.webview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        trackWebViewDismissed();
        super.onBackPressed();
    }

    /**
     * Called with the page's share data; the item stays hidden unless isShare enabled it, and the
     * update is skipped if the menu has not been inflated yet.
     */
    @Override
    public void onShareDataReady(String title, String shareUrl) {
        this.shareUrl = shareUrl;
        this.shareTitle = title;

        boolean visible = shouldShowShareButton;
        MenuItem shareMenuItem = binding.toolbar.getMenu().findItem(R.id.action_share);
        if (shareMenuItem != null) {
            shareMenuItem.setVisible(visible);
        }
    }

    /**
     * These two deep links set only the module, so the url or urlId onCreate needs must come from
     * elsewhere on the Intent.
     */
    @AppDeepLink(SPHERE_URL_ID_PATH)
    public static Intent getDeepLinkIntentSphere(Context context) {
        Intent intent = new Intent(context, GarvoLixActivity.class);
        intent.putExtra(KEY_MODULE, "deeplink");
        return intent;
    }

    @AppDeepLink(WEBVIEW_PREMIUM_HOST)
    public static Intent getDeepLinkIntentPremiumWebView(Context context) {
        Intent intent = new Intent(context, GarvoLixActivity.class);
        intent.putExtra(KEY_MODULE, "deeplink");
        return intent;
    }

    /**
     * Fixed urlIds: letterCeo resolves "letter" and goPremium resolves "premium" through
     * urlBuilder.
     */
    @AppDeepLink(LETTER_CEO_HOST)
    public static Intent getDeepLinkIntentLetterCeo(Context context) {
        return createIntent(context, "letter", "deeplink");
    }

    @AppDeepLink(GO_PREMIUM_HOST)
    public static Intent getDeepLinkIntentGoPremium(Context context) {
        return createIntent(context, "premium", "deeplink");
    }

    /**
     * Creates the component on first request and returns the same instance afterwards.
     */
    @Override
    public Object provideComponent() {
        setupActivityComponent();
        return activityComponent;
    }

    @Override
    public void setupActivityComponent() {
        // The null check makes injection happen once, however many times this is called.
        if (activityComponent == null) {
            activityComponent = ActivityComponentFactory.create(this);
            activityComponent.injectGarvoLixActivity(this);
        }
    }
}

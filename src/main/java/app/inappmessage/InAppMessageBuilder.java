/*
 * Builds and shows in-app message dialogs from two kinds of input: a JSON-serialized InAppMessage,
 * which becomes an InAppMessageDialog, and an Intent whose string extras hold the title, text,
 * button labels and deep-link targets, which becomes an IntentDialog. Both inner classes use the
 * services injected into the enclosing builder and share one deeplinkLauncher, which the first
 * dialog constructed creates if none is set. InAppMessageDialog.show turns the message's footer
 * buttons, header and body elements into an AlertDialogBuilder, replacing {{KEY}} placeholders
 * through applyMappings, and shows a dialog only when some body element added a view. Mappings
 * must be set, as withMappings does, before show runs. handleAction carries out an
 * InAppMessageAction: it fires the event callback, launches a deep link with resolved keywords or
 * chains a follow-up message, sends an EditText value and records analytics.
 */
package app.inappmessage;

import app.congrat.scenes.DeeplinkLauncher;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.compose.ui.platform.b2_2;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;
import app.collection.SmallArrayMap;
import app.compat.ResourcesHelper;
import app.injection.ActivityComponentFactory;
import app.language.NetworkStatusWatcher;
import app.repository.AppComponent;
import app.storage.UserStorage;
import app.task.Capture;
import app.task.Task2;
import text.TextFormatter;
import app.ui.shared.ActivityUtils;
import app.ui.shared.AlertDialogBuilder;
import app.ui.shared.ColorUtils;
import app.ui.shared.DisplayUtils;
import validation.Checks;
import app.work.tasks.MultiTask;

import co.sylavik.app.R;
import co.sylavik.app.deeplink.DeeplinkIntentBuilder;
import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.views.AnimatedGoalView;
import co.sylavik.app.ui.views.ViewUtils;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.DeepLinkMessage;
import co.sylavik.shared.data.inappmessage.InAppMessage;
import co.sylavik.shared.data.inappmessage.InAppMessageAction;
import co.sylavik.shared.data.inappmessage.InAppMessageBody;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButton;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonCircular;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonClose;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonFlat;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyButtonRaised;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyCurrentGoal;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyEditText;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyImage;
import co.sylavik.shared.data.inappmessage.InAppMessageBodySpace;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyText;
import co.sylavik.shared.data.inappmessage.InAppMessageFooterButton;
import co.sylavik.shared.data.inappmessage.InAppMessageFooterButtons;
import co.sylavik.shared.data.inappmessage.InAppMessageHeaderImage;
import co.sylavik.shared.data.inappmessage.InAppMessageHeaderText;
import co.sylavik.shared.data.source.remote.FeedbackOperations;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JSONValidationException;
import co.sylavik.shared.util.JsonMapper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.collect.k0_2;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.o_2;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;

import javax.inject.Inject;

/**
 * Owns the host launcher and the services injected from the host activity's component; the inner
 * dialog classes reach these through their enclosing instance, so each dialog uses the services of
 * the builder that created it.
 */
public final class InAppMessageBuilder {

    /**
     * Common show() entry point, so callers can display either dialog kind without knowing which
     * input produced it.
     */
    public interface Displayable {
        void show();
    }

    /**
     * Receives the event string of an action in handleAction; when no callback is set, the event
     * is only logged as a warning together with the message id.
     */
    public interface OnEventCallback {
        void onEvent(String id);
    }

    /**
     * Host of every dialog; the code casts it to ActivityIntentLauncher wherever it needs the
     * activity, so only that implementation works here.
     */
    public final IntentLauncher dialogHost;

    @Inject public FeedbackOperations remoteDataSource;
    @Inject public NetworkStatusWatcher networkMonitor;
    @Inject public AppComponent messageStore;
    /**
     * Not injected: the first IntentDialog or InAppMessageDialog constructed creates an
     * IntentDeeplinkLauncher here when the field is still null, and every later dialog of this
     * builder reuses it. Assigning a launcher before any dialog is built replaces that default.
     */
    public DeeplinkLauncher deeplinkLauncher;
    @Inject public JsonMapper jsonMapper;
    @Inject public AnalyticsTracker analytics;
    @Inject public UserStorage userProfile;
    @Inject public DeeplinkIntentBuilder deeplinkIntentBuilder;
    @Inject public Picasso picasso;

    /**
     * Wraps the activity in the ActivityIntentLauncher that the other constructor and all the
     * casts require.
     */
    public InAppMessageBuilder(BaseActivity activity) {
        this(new ActivityIntentLauncher(activity));
    }

    public InAppMessageBuilder(IntentLauncher dialogHost) {
        this.dialogHost = dialogHost;
        // Injection happens in the constructor, so every @Inject field is filled before any inner
        // dialog is built; any IntentLauncher other than ActivityIntentLauncher fails here with a
        // ClassCastException.
        ActivityComponentFactory.create(((ActivityIntentLauncher) dialogHost).activity)
                .inject(this);
    }

    /**
     * Parses the JSON into an InAppMessage. On a structure or validation failure the error is
     * logged with the raw JSON and a dialog wrapping null is still returned, so the failure
     * surfaces later, when show() runs Checks.checkNotNull on message.
     */
    public final InAppMessageDialog buildMessageFromJson(String json) {
        InAppMessage message;
        try {
            message = jsonMapper.fromJson(json, InAppMessage.class);
        } catch (JSONStructureException e) {
            Ln.e("InAppMessageBuilder", e, "Failed to deserialize InAppMessage \"%s\"", json);
            message = null;
        } catch (JSONValidationException e) {
            Ln.e("InAppMessageBuilder", e, "Failed to validate InAppMessage \"%s\"", json);
            message = null;
        }
        return new InAppMessageDialog(message);
    }

    /**
     * Dialog built from Intent extras instead of an InAppMessage: the keys tl, t, pt, nt and net
     * give the title, text and button labels, and pa, na and nea give the deep link each button
     * opens.
     */
    public final class IntentDialog implements Displayable {
        public final Intent intent;
        /** The builder that made this dialog (its injected services). */
        public final InAppMessageBuilder builder = InAppMessageBuilder.this;

        /**
         * Creates the shared deeplinkLauncher if it is still null, so the button listeners set up
         * in show() have a launcher to call.
         */
        public IntentDialog(Intent intent) {
            this.intent = intent;
            if (deeplinkLauncher == null) {
                deeplinkLauncher = new IntentDeeplinkLauncher(dialogHost, deeplinkIntentBuilder);
            }
        }

        /**
         * Reads the extras, puts the user's display name into the title and text, fills an
         * AlertDialogBuilder and shows a non-cancelable dialog through the host activity.
         */
        @Override
        public final void show() {
            String positiveTarget;
            String negativeTarget;
            String neutralTarget;
            Intent intent = this.intent;

            // {{NAME}} is the only placeholder resolved for intent dialogs, and only in the title
            // and text; the button labels are used as sent.
            String title = ActivityUtils.getDecodedExtra(intent, "tl").replace("{{NAME}}", userProfile.getDisplayName());
            String message = ActivityUtils.getDecodedExtra(intent, "t").replace("{{NAME}}", userProfile.getDisplayName());
            String positive = ActivityUtils.getDecodedExtra(intent, "pt");
            String negative = ActivityUtils.getDecodedExtra(intent, "nt");
            String neutral = ActivityUtils.getDecodedExtra(intent, "net");
            // The targets are read with plain getStringExtra, without the decoding applied to the
            // labels, and each is replaced by "" when b2_2.v0 holds for it.
            positiveTarget = intent.getStringExtra("pa");
            if (b2_2.v0(positiveTarget)) {
                positiveTarget = "";
            }
            negativeTarget = intent.getStringExtra("na");
            if (b2_2.v0(negativeTarget)) {
                negativeTarget = "";
            }
            neutralTarget = intent.getStringExtra("nea");
            if (b2_2.v0(neutralTarget)) {
                neutralTarget = "";
            }

            // hi is the header image URL, i an image placed under the text and id the dialog id
            // handed to the builder.
            String headerImage = ActivityUtils.getDecodedExtra(intent, "hi");
            String messageImageUrl = ActivityUtils.getDecodedExtra(intent, "i");
            String id = ActivityUtils.getDecodedExtra(intent, "id");

            AlertDialogBuilder builder = new AlertDialogBuilder(((ActivityIntentLauncher) dialogHost).activity);
            builder.picasso = picasso;
            builder.dialogId = id;
            // When b2_2.v0 holds for the sent label, the localized OK string is used in its place;
            // the negative and neutral labels get no such fallback.
            builder.positiveText = b2_2.v0(positive) ?
                    ((ActivityIntentLauncher) dialogHost).activity.getString(R.string.ok) :
                    positive;
            builder.negativeText = negative;
            builder.neutralText = neutral;
            builder.setAccentColor(R.color.theme_color_accent);
            // Always non-cancelable for intent dialogs, unlike InAppMessageDialog, which takes
            // this flag from the message.
            builder.cancelable = false;
            // Final copies so the anonymous listener below can capture the three targets.
            final String positiveLink = positiveTarget;
            final String negativeLink = negativeTarget;
            final String neutralLink = neutralTarget;
            // Each button launches its own link through the shared deeplinkLauncher only when
            // b2_2.t0 accepts the link, so a button without a target launches nothing.
            builder.dialogListener = new AlertDialogBuilder.DialogButtonListener() {
                @Override
                public final void onPositive(DialogInterface dialog) {
                    if (b2_2.t0(positiveLink)) {
                        deeplinkLauncher.launchDeeplink(positiveLink);
                    }
                }

                @Override
                public final void onNegative(DialogInterface dialog) {
                    if (b2_2.t0(negativeLink)) {
                        deeplinkLauncher.launchDeeplink(negativeLink);
                    }
                }

                @Override
                public final void onNeutral(DialogInterface dialog) {
                    if (b2_2.t0(neutralLink)) {
                        deeplinkLauncher.launchDeeplink(neutralLink);
                    }
                }
            };

            // The header is chosen in this order: a sent header image URL; otherwise, when the
            // network monitor reports online, an image task started with MultiTask; otherwise the
            // empty drawable as placeholder.
            AlertDialogBuilder.ImageDialogBuilder imageDialogBuilder;
            if (!b2_2.v0(headerImage)) {
                imageDialogBuilder = builder.new ImageDialogBuilder(builder);
                imageDialogBuilder.imageUrl = headerImage;
            } else if (networkMonitor.isOnline()) {
                imageDialogBuilder = builder.new ImageDialogBuilder(builder);
                imageDialogBuilder.imageTask = Task2.call(new MultiTask(this, 1));
            } else {
                imageDialogBuilder = builder.new ImageDialogBuilder(builder);
                imageDialogBuilder.placeholderResId = R.drawable.empty;
            }

            androidx.appcompat.app.d_2 dialog;
            imageDialogBuilder.title = title;
            // With a message image, the CustomDialogBuilder path stacks the text and an ImageView
            // of 120 dp height with 16 dp top padding, its image loaded through Picasso; without
            // one, the simpler confirm builder sets only the message text.
            if (!b2_2.v0(messageImageUrl)) {
                ImageView imageView = new ImageView(((ActivityIntentLauncher) dialogHost).activity);
                imageView.setMinimumHeight(DisplayUtils.dpToPx(120));
                imageView.setMaxHeight(DisplayUtils.dpToPx(120));
                imageView.setPadding(0, DisplayUtils.dpToPx(16), 0, 0);
                o_2 creator = picasso.i(messageImageUrl);
                creator.d = true;
                creator.b();
                creator.j(imageView, null);
                AlertDialogBuilder.CustomDialogBuilder customDialogBuilder = imageDialogBuilder.build();
                customDialogBuilder.addMessage(message, 0, -1);
                customDialogBuilder.views.add(imageView);
                dialog = customDialogBuilder.create();
            } else {
                AlertDialogBuilder.ConfirmDialogBuilder confirmDialogBuilder = imageDialogBuilder.buildConfirm();
                confirmDialogBuilder.message = message;
                dialog = confirmDialogBuilder.build().create();
            }
            ((ActivityIntentLauncher) dialogHost).activity.showDialog(dialog);
        }
    }

    /**
     * Configurable In App Message Dialog to show {@link InAppMessage}'s with {@link AlertDialogBuilder}.
     */
    public final class InAppMessageDialog implements Displayable {
        /** The builder that made this dialog (its injected services). */
        public final InAppMessageBuilder builder = InAppMessageBuilder.this;
        /**
         * May be null when JSON parsing failed; show() rejects that case.
         */
        public final InAppMessage message;
        /**
         * No-op by default. handleAction runs it when an action ends in a deep link, in nothing,
         * or is null, and hands it on to a chained dialog instead of running it, so only the last
         * dialog of a chain runs it.
         */
        public Runnable onDismiss = () -> {
        };
        /**
         * Optional; without it handleAction logs a warning for each event.
         */
        public OnEventCallback eventCallback;
        /**
         * Dialog last created by show(), or null when the message produced no content;
         * dismissAndHandle dismisses this one.
         */
        public androidx.appcompat.app.d_2 dialog;

        /**
         * Filled by show() from getKnownBodyElements.
         */
        public List<InAppMessageBody> bodyElements;
        /**
         * Set by show(): true only when the message asks for tracking and b2_2.t0 accepts its id;
         * handleAction sends analytics only when this is true.
         */
        public boolean trackEvents;
        /**
         * Placeholder-to-text pairs that applyMappings applies to nearly every string shown;
         * show() requires it to be non-null.
         */
        public k0_2<String, String> mappings;
        /**
         * 0 for the default theme, otherwise R.style.BlackDialog.
         */
        public int theme;

        /**
         * Values that a deep-link keyword or sendEditTextWithId can refer to by id; show()
         * registers one EditTextKeywordValue here for each EditText body element, so lookups only
         * succeed after show() has run.
         */
        public final SmallArrayMap<String, KeywordValue> keywordValues = new SmallArrayMap<>();

        /**
         * Creates the shared deeplinkLauncher if still null, as IntentDialog does; message may be
         * null here and is only checked in show().
         */
        public InAppMessageDialog(InAppMessage message) {
            this.message = message;
            if (deeplinkLauncher == null) {
                deeplinkLauncher = new IntentDeeplinkLauncher(dialogHost, deeplinkIntentBuilder);
            }
        }

        /**
         * Carries out an action in fixed order: event callback, then exactly one of deep link,
         * chained message or plain onDismiss, then sending an EditText value, then analytics. A
         * null action only runs onDismiss and skips the sending and the tracking.
         */
        public final void handleAction(InAppMessageAction action, String analyticsEvent,
                Object... extraParams) {
            if (action == null) {
                onDismiss.run();
                return;
            }

            // The event reaches the callback before the deep link or chained dialog below is
            // handled.
            String event = action.getEvent();
            if (b2_2.t0(event)) {
                if (eventCallback != null) {
                    eventCallback.onEvent(event);
                } else {
                    Ln.w("InAppMessageBuilder", "No OnEventCallback set. Event detected for: "
                            + message.getId());
                }
            }

            // A deep link takes precedence over a chained message when both are set.
            if (action.getDeepLink() != null) {
                DeepLinkMessage deepLinkMessage = action.getDeepLink();
                // Mappings are applied first; any {{KEY}} left over is then looked up in
                // keywordValues by the text between the braces, and each occurrence is replaced by
                // that value's resolve() result.
                String deepLink = applyMappings(deepLinkMessage.getValue(), mappings);
                for (String matchedKey : (ArrayList<String>) TextFormatter.extractKeywords(deepLink)) {
                    // {{START_DATE}} is never resolved here and stays in the link as written.
                    if (matchedKey.equals("{{START_DATE}}")) {
                        continue;
                    }
                    // Example: {{ABC}} has length 7, so substring(2, 5) gives ABC.
                    String keyword = matchedKey.substring(2, matchedKey.length() - 2); // strip {{ }}
                    KeywordValue keywordValue = keywordValues.getOrDefault(keyword, null);
                    // Unknown keywords are logged at info level and stay in the link as {{KEY}}.
                    if (keywordValue == null) {
                        Ln.i("InAppMessageBuilder", "Keyword=%s left after resolving {{KEYWORDS}} in InAppMessage with id=%s",
                                keyword, message.getId());
                        continue;
                    }
                    // escape the braces so the keyword can be used as a regex
                    StringBuilder pattern = new StringBuilder();
                    // Example: {{ABC}} becomes \{\{ABC\}\}, which matches the placeholder as
                    // literal text; characters other than braces are copied unchanged.
                    for (int index = 0; index < matchedKey.length(); index++) {
                        char character = matchedKey.charAt(index);
                        if (character == '{' || character == '}') {
                            pattern.append("\\");
                        }
                        pattern.append(character);
                    }
                    // quoteReplacement stops a $ or \ in the resolved text from being read by
                    // replaceAll as a group reference; every occurrence of the placeholder is
                    // replaced in one call.
                    deepLink = deepLink.replaceAll(pattern.toString(),
                            Matcher.quoteReplacement(keywordValue.resolve()));
                }
                // A follow-up message is serialized back to JSON and launched together with the
                // link; if serialization fails, the failure is logged and the link is still
                // launched with null JSON.
                String inAppMessageJson = null;
                if (deepLinkMessage.getResultInAppMessage() != null) {
                    try {
                        inAppMessageJson = jsonMapper.toJson(deepLinkMessage.getResultInAppMessage(), InAppMessage.class);
                    } catch (JSONStructureException e) {
                        Ln.e("InAppMessageBuilder", e, "Failed to serialize InAppMessage");
                    }
                    deeplinkLauncher.launchDeeplinkWithMessage(deepLink, inAppMessageJson);
                } else {
                    deeplinkLauncher.launchDeeplink(deepLink);
                }
                // onDismiss runs only after the launch call returns.
                onDismiss.run();
            } else if (action.getInAppMessage() != null) {
                // The chained dialog gets a fresh builder for the same host, so it is injected
                // again and creates its own deeplinkLauncher; it inherits the mappings, the event
                // callback and onDismiss. Because the inherited mappings already hold {{NAME}} and
                // {{APPLICATION_ID}}, withMappings logs both warnings and keeps their values.
                InAppMessageDialog dialog =
                        new InAppMessageBuilder(dialogHost).new InAppMessageDialog(action.getInAppMessage());
                dialog.withMappings(mappings);
                dialog.eventCallback = eventCallback;
                dialog.onDismiss = onDismiss;
                dialog.show();
            } else {
                onDismiss.run();
            }

            // Runs after whichever branch above was taken. The EditText must have been registered
            // by this dialog's show(); otherwise a wtf log is written and nothing is sent, else
            // the value is handed to a UseCaseTask started through Task2.call.
            String sendEditTextWithId = action.getSendEditTextWithId();
            if (b2_2.t0(sendEditTextWithId)) {
                KeywordValue keywordValue = keywordValues.getOrDefault(sendEditTextWithId, null);
                if (keywordValue == null) {
                    Ln.wtf("InAppMessageBuilder",
                            "Silent failure.InAppMessage with id=%s is trying to send editText with id=%s."
                                    + "This EditText is not available at the moment of executing action.",
                            message.getId(), sendEditTextWithId);
                } else {
                    Task2.call(new UseCaseTask(0, this, keywordValue, sendEditTextWithId));
                }
            }

            // Event properties are the pair "Id", message id followed by the caller's extraParams;
            // for example, extraParams {"Button", "positive"} give {"Id", id, "Button",
            // "positive"}.
            if (trackEvents) {
                Object[] fix = new Object[]{"Id", message.getId()};
                Object[] args = (Object[]) Array.newInstance(Object.class, 2 + extraParams.length);
                System.arraycopy(fix, 0, args, 0, fix.length);
                System.arraycopy(extraParams, 0, args, fix.length, extraParams.length);
                analytics.trackEventWithProperties(analyticsEvent, new AnalyticsEvent.EventParams(args));
            }
        }

        /**
         * Dismisses the dialog stored by show() through the host activity, then runs handleAction
         * with the same arguments.
         */
        public final void dismissAndHandle(InAppMessageAction action, String analyticsEvent,
                Object... extraParams) {
            ActivityIntentLauncher launcher = (ActivityIntentLauncher) dialogHost;
            launcher.activity.dismissDialog(dialog);
            handleAction(action, analyticsEvent, extraParams);
        }

        /**
         * Copies the given entries into a new k0_2 and adds {{NAME}} with the user's display name
         * and {{APPLICATION_ID}} with "com.example.app", unless the caller already supplied those
         * keys, in which case the caller's value stays and a warning is logged. A null map fails
         * Checks.checkNotNull.
         */
        public final void withMappings(Map mappings) {
            Checks.checkNotNull(mappings, "withMappings(...) cannot be used with null ");
            k0_2.b_2<String, String> mappingsBuilder = new k0_2.b_2<>(4);
            mappingsBuilder.e(mappings.entrySet());
            boolean hasNameKeyword = mappings.containsKey("{{NAME}}");
            boolean hasApplicationIdKeyword = mappings.containsKey("{{APPLICATION_ID}}");

            if (hasNameKeyword) {
                Ln.w("InAppMessageBuilder", "No need to pass NAME mapping. It is supported by default.");
            } else {
                mappingsBuilder.c("{{NAME}}", userProfile.getDisplayName());
            }

            if (hasApplicationIdKeyword) {
                Ln.w("InAppMessageBuilder", "No need to pass APPLICATION_ID mapping. It is supported by default.");
            } else {
                mappingsBuilder.c("{{APPLICATION_ID}}", "com.example.app");
            }

            this.mappings = mappingsBuilder.b();
        }

        /**
         * Requires message and mappings, then builds in stages: tracking and theme, footer buttons
         * with their listener, header, background, then each known body element in list order. The
         * dialog is created and shown only if some element added a view.
         */
        @Override
        public final void show() {
            Checks.checkNotNull(message, "fromJson(...) or withInAppMessage(..) must be used before build()");
            Checks.checkNotNull(mappings, "withMappings(...) or withDefaultMappings() must be used before build()");
            trackEvents = message.isTrackEvents() && b2_2.t0(message.getId());
            // custom theme
            theme = (b2_2.v0(message.getTheme()) || message.getTheme().toLowerCase().equals("default")) ?
                    0 : R.style.BlackDialog;
            bodyElements = message.getKnownBodyElements();

            AlertDialogBuilder builder = new AlertDialogBuilder(((ActivityIntentLauncher) dialogHost).activity);
            builder.picasso = picasso;
            builder.theme = theme;
            // A current-goal body element replaces this listener below; with several such
            // elements, the last one wins.
            builder.showListener = new InAppMessageShowListener(this);
            builder.cancelable = message.isCancelable();

            // set buttons
            InAppMessageFooterButtons footerButtons = message.getButtons();
            // Without footer buttons an InAppMessageCloseListener handles the dialog buttons
            // instead of InAppMessageDialogListener.
            if (footerButtons != null) {
                InAppMessageFooterButton positive = footerButtons.getPositive();
                InAppMessageFooterButton neutral = footerButtons.getNeutral();
                InAppMessageFooterButton negative = footerButtons.getNegative();
                if (positive != null) {
                    // Only the positive button falls back to the localized OK text; the negative
                    // and neutral labels go through applyMappings as given.
                    String positiveText = b2_2.v0(positive.getText()) ?
                            ((ActivityIntentLauncher) dialogHost).activity.getString(R.string.ok) :
                            applyMappings(positive.getText(), mappings);
                    builder.positiveText = positiveText;
                    if (!b2_2.v0(positive.getColor())) {
                        // A color is set only when one is sent; otherwise the builder keeps its
                        // own.
                        builder.positiveColor = ColorUtils.parseColor(0, positive.getColor());
                    }
                }
                if (negative != null) {
                    builder.negativeText = applyMappings(negative.getText(), mappings);
                    if (!b2_2.v0(negative.getColor())) {
                        builder.negativeColor = ColorUtils.parseColor(0, negative.getColor());
                    }
                }
                if (neutral != null) {
                    builder.neutralText = applyMappings(neutral.getText(), mappings);
                    if (!b2_2.v0(neutral.getColor())) {
                        builder.neutralColor = ColorUtils.parseColor(0, neutral.getColor());
                    }
                }
                builder.dialogListener = new InAppMessageDialogListener(this, positive, negative, neutral);
            } else {
                builder.dialogListener = new InAppMessageCloseListener(this);
            }

            // set header
            AlertDialogBuilder.CustomDialogBuilder dialogBuilder;
            // Three header forms: an image with optional title and subtitle, a title only, or,
            // with no header at all, a plain CustomDialogBuilder created with the value 24.
            if (message.getHeader() != null) {
                InAppMessageHeaderImage image = message.getHeader().getImage();
                InAppMessageHeaderText title = message.getHeader().getTitle();
                InAppMessageHeaderText subtitle = message.getHeader().getSubtitle();
                if (image != null) {
                    // Placeholder drawable for the header image, loaded from resources with a null
                    // theme.
                    Resources resources = ((ActivityIntentLauncher) dialogHost).activity.getResources();
                    Drawable placeholder = ResourcesHelper.DrawableLoader.getDrawable(
                            resources,
                            R.drawable.img_on_you_own,
                            null);
                    AlertDialogBuilder.ImageDialogBuilder imageDialogBuilder = builder.new ImageDialogBuilder(builder);
                    imageDialogBuilder.imageUrl = applyMappings(image.getSrc(), mappings);
                    imageDialogBuilder.placeholder = placeholder;
                    if (title != null) {
                        imageDialogBuilder.title = applyMappings(title.getText(), mappings);
                        if (!b2_2.v0(title.getColor())) {
                            imageDialogBuilder.titleColor = ColorUtils.parseColor(0, title.getColor());
                        }
                        // A size of 0 counts as unset and leaves the builder's default.
                        if (title.getSize() != 0) {
                            imageDialogBuilder.titleSize = title.getSize();
                        }
                    }
                    if (subtitle != null) {
                        imageDialogBuilder.subtitle = applyMappings(subtitle.getText(), mappings);
                        if (!b2_2.v0(subtitle.getColor())) {
                            imageDialogBuilder.subtitleColor = ColorUtils.parseColor(0, subtitle.getColor());
                        }
                        if (subtitle.getSize() != 0) {
                            imageDialogBuilder.subtitleSize = subtitle.getSize();
                        }
                    }
                    dialogBuilder = imageDialogBuilder.build();
                } else {
                    AlertDialogBuilder.TitleBuilder titleBuilder = builder.new TitleBuilder(builder);
                    if (title != null) {
                        if (!b2_2.v0(title.getText())) {
                            titleBuilder.title = applyMappings(title.getText(), mappings);
                        }
                        if (!b2_2.v0(title.getColor())) {
                            titleBuilder.titleColor = ColorUtils.parseColor(0, title.getColor());
                        }
                        // In the title-only header an explicit size is interpreted in sp; the
                        // image header sets only the number.
                        if (title.getSize() != 0) {
                            titleBuilder.titleSize = title.getSize();
                            titleBuilder.titleSizeUnit = TypedValue.COMPLEX_UNIT_SP;
                        }
                    }
                    dialogBuilder = titleBuilder.build();
                }
            } else {
                dialogBuilder = builder.new CustomDialogBuilder(24, builder);
            }

            // set background color
            if (b2_2.t0(message.getBodyBackgroundColor())) {
                // The background is kept as an Optional; flat body buttons read it later to choose
                // their text color.
                dialogBuilder.backgroundColor = Optional.of(ColorUtils.parseColor(
                        0,
                        message.getBodyBackgroundColor()));
            }

            // Becomes true once any element adds a view; image and text elements that b2_2.v0
            // rejects are skipped and do not count.
            boolean hasContent = false;

            // set body
            for (int i = 0; i < bodyElements.size(); i++) {
                // firstView and lastView come from list position, not from which elements were
                // skipped, so when the first element is skipped the next one still has firstView
                // false.
                final boolean firstView = i == 0;
                final boolean lastView = (i == bodyElements.size() - 1);
                InAppMessageBody body = bodyElements.get(i);
                if (body instanceof InAppMessageBodyImage) {
                    InAppMessageBodyImage image = (InAppMessageBodyImage) body;
                    if (b2_2.v0(image.getSrc())) {
                        continue;
                    }
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            0);
                    // Height is wrap content when requested, else the given height in dp with 120
                    // dp by default; padding defaults are 0 on every side except top, which is 16
                    // dp.
                    lp.height = image.isWrappingContent() ? ViewGroup.LayoutParams.WRAP_CONTENT
                            : DisplayUtils.dpToPx(
                                    Optional.ofNullable(image.getHeight()).orElse(120));
                    int paddingStart = DisplayUtils.dpToPx(
                            Optional.ofNullable(image.getPaddingLeft()).orElse(0));
                    int paddingTop = DisplayUtils.dpToPx(Optional.ofNullable(image.getPaddingTop()).orElse(16));
                    int paddingEnd = DisplayUtils.dpToPx(
                            Optional.ofNullable(image.getPaddingRight()).orElse(0));
                    int paddingBottom = DisplayUtils.dpToPx(
                            Optional.ofNullable(image.getPaddingBottom()).orElse(0));
                    // Ignoring parent padding means applyMargins subtracts the dialog's own
                    // padding so the image can reach the edge; for example a left padding of 0
                    // with a dialog paddingLeft of 24 px gives leftMargin -24. The top and bottom
                    // amounts are subtracted only for the first and last element.
                    if (image.ignoresParentPadding()) {
                        applyMargins(dialogBuilder, lp, paddingStart, firstView, lastView, 0);
                        applyMargins(dialogBuilder, lp, paddingTop, firstView, lastView, 1);
                        applyMargins(dialogBuilder, lp, paddingEnd, firstView, lastView, 2);
                        applyMargins(dialogBuilder, lp, paddingBottom, firstView, lastView, 3);
                    } else {
                        // Otherwise each padding value is handed to ViewUtils.applyMargin with the
                        // same side order, 0 to 3, as in the branch above.
                        ViewUtils.applyMargin(lp, 0, paddingStart);
                        ViewUtils.applyMargin(lp, 1, paddingTop);
                        ViewUtils.applyMargin(lp, 2, paddingEnd);
                        ViewUtils.applyMargin(lp, 3, paddingBottom);
                    }
                    dialogBuilder.addImage(applyMappings(image.getSrc(), mappings), lp);
                    hasContent = true;
                } else if (body instanceof InAppMessageBodyText) {
                    InAppMessageBodyText text = (InAppMessageBodyText) body;
                    if (b2_2.v0(text.getText())) {
                        continue;
                    }
                    String bodyText = applyMappings(text.getText(), mappings);
                    // When no color is sent, 0 is passed to addText as the text color.
                    int textColor = 0;
                    if (!b2_2.v0(text.getColor())) {
                        textColor = ColorUtils.parseColor(textColor, text.getColor());
                    }
                    int gravity;
                    // The switch matches ordinals, not names: 1 is center horizontal, 2 end, 3
                    // throws because validation must already have rejected it, and 0 or any other
                    // ordinal falls back to start. Reordering the enum's constants changes this
                    // mapping.
                    switch (text.getGravityEnum().ordinal()) {
                        case 1:
                            gravity = Gravity.CENTER_HORIZONTAL;
                            break;
                        case 2:
                            gravity = Gravity.END;
                            break;
                        case 3:
                            throw new IllegalArgumentException(
                                    "This should be handled by the InAppMessageBodyText validation."
                                            + "Something didnt work correctly for:" + text.toString());
                        default:
                            gravity = Gravity.START;
                            break;
                    }
                    dialogBuilder.addText(gravity,
                            textColor,
                            bodyText,
                            text.getSize(),
                            text.getPaddingTop());
                    hasContent = true;
                } else if (body instanceof InAppMessageBodyCurrentGoal) {
                    // Adds an AnimatedGoalView and loads the goal's title, subtitle and id in the
                    // background; GoalMessageAction continues on the UI thread. The three Capture
                    // flags are shared by the show listener, the dismiss listener and that
                    // continuation, and startAnimationIfReady uses them so the animation starts
                    // once, after both goal and view are ready.
                    AnimatedGoalView animatedGoalView = new AnimatedGoalView(
                            ((ActivityIntentLauncher) dialogHost).activity);
                    animatedGoalView.setTag(R.id.inappmessage_current_goal);

                    final Capture<Boolean> isNeededGoalLoaded = new Capture<>(false);
                    final Capture<Boolean> isNeededViewLoaded = new Capture<>(false);
                    final Capture<Boolean> wasAnimationStarted = new Capture<>(false);

                    dialogBuilder.addView(animatedGoalView);
                    // Replaces the InAppMessageShowListener set earlier, so that listener is not
                    // used when a goal element exists.
                    builder.showListener = new GoalDialogShowListener(this,
                            isNeededGoalLoaded,
                            animatedGoalView,
                            wasAnimationStarted,
                            isNeededViewLoaded);
                    builder.dismissListener = new GoalDismissListener(isNeededGoalLoaded,
                            animatedGoalView);

                    // The continuation holds the view only through this WeakReference, so the
                    // reference may be cleared by the time the load finishes.
                    final WeakReference<AnimatedGoalView> animatedGoalViewRef = new WeakReference<>(
                            animatedGoalView);

                    final Capture<String> title = new Capture<>();
                    final Capture<String> subtitle = new Capture<>();
                    final Capture<Integer> goalId = new Capture<>();
                    final BackgroundLoadTask backgroundLoad = new BackgroundLoadTask(this,
                            title,
                            subtitle,
                            goalId,
                            0);

                    // Task2.UI_THREAD_EXECUTOR runs the continuation on the UI thread, where views
                    // may be changed.
                    Task2.call(backgroundLoad)
                            .continueWith(new GoalMessageAction(this, animatedGoalViewRef,
                                    title,
                                    subtitle,
                                    goalId,
                                    wasAnimationStarted,
                                    isNeededGoalLoaded,
                                    isNeededViewLoaded), Task2.UI_THREAD_EXECUTOR, null);
                    hasContent = true;
                } else if (body instanceof InAppMessageBodyEditText) {
                    InAppMessageBodyEditText text = (InAppMessageBodyEditText) body;
                    EditText editText = new EditText(((ActivityIntentLauncher) dialogHost).activity);
                    editText.setTag(R.id.inappmessage_edit_text);

                    // Defaults: black text, size 16 (setTextSize reads it as sp) and minimum
                    // height 120 dp; the hint color defaults to black_26pc.
                    int editTextColor;
                    int editTextSize;
                    int editTextHeight;
                    if (!b2_2.v0(text.getColor())) {
                        editTextColor = ColorUtils.parseColor(0, text.getColor());
                    } else {
                        editTextColor = ((ActivityIntentLauncher) dialogHost).activity.getResources()
                                .getColor(R.color.black);
                    }
                    if (text.getSize() != 0) {
                        editTextSize = text.getSize();
                    } else {
                        editTextSize = 16;
                    }
                    if (text.getMinHeight() != 0) {
                        editTextHeight = text.getMinHeight();
                    } else {
                        editTextHeight = 120;
                    }
                    editText.setGravity(Gravity.TOP);
                    editText.setMinHeight(DisplayUtils.dpToPx(editTextHeight));
                    editText.setTextColor(editTextColor);
                    editText.setTextSize(editTextSize);
                    if (!b2_2.v0(text.getText())) {
                        editText.setText(text.getText());
                    }

                    // The top margin is at least 24 dp: a paddingTop of 10 still gives 24, while
                    // 32 gives 32.
                    int margin = Math.max(text.getPaddingTop(), 24);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, DisplayUtils.dpToPx(margin), 0, 0);
                    editText.setLayoutParams(params);

                    // hint
                    if (!b2_2.v0(text.getHint())) {
                        int hintEditTextColor;
                        if (!b2_2.v0(text.getHintColor())) {
                            hintEditTextColor = ColorUtils.parseColor(0, text.getHintColor());
                        } else {
                            hintEditTextColor = ((ActivityIntentLauncher) dialogHost).activity.getResources()
                                    .getColor(R.color.black_26pc);
                        }
                        editText.setHint(text.getHint());
                        editText.setHintTextColor(hintEditTextColor);
                    }

                    // register values
                    String textId = text.getId();
                    EditTextKeywordValue keywordValue = new EditTextKeywordValue(text.getChannel(),
                            editText);
                    keywordValues.put(textId, keywordValue);
                    dialogBuilder.addView(editText);
                    hasContent = true;
                } else if (body instanceof InAppMessageBodyButton) {
                    // Inflating with this LinearLayout as parent, but not attached to it, gives
                    // each button LinearLayout.LayoutParams, which applyViewMargins casts to; the
                    // button itself is added to the dialog, not to the container.
                    LinearLayout container = new LinearLayout(((ActivityIntentLauncher) dialogHost).activity);
                    if (body instanceof InAppMessageBodyButtonClose) {
                        InAppMessageBodyButtonClose close = (InAppMessageBodyButtonClose) body;
                        ImageButton closeButton = (ImageButton) LayoutInflater.from(
                                ((ActivityIntentLauncher) dialogHost).activity)
                                .inflate(R.layout.layout_inappmessage_body_button_close,
                                        container,
                                        false);
                        closeButton.setTag(R.id.inappmessage_button_close);

                        // TODO should the margins for close button be configurable through json?
                        applyViewMargins(dialogBuilder,
                                closeButton,
                                DisplayUtils.dpToPx(4),
                                firstView,
                                lastView,
                                0, 1);
                        closeButton.setOnClickListener(new ViewClickHandler(0, this, close));
                        dialogBuilder.addView(closeButton);
                        hasContent = true;
                    } else if (body instanceof InAppMessageBodyButtonRaised) {
                        InAppMessageBodyButtonRaised raised = (InAppMessageBodyButtonRaised) body;
                        Button raisedButton = (Button) LayoutInflater.from(
                                ((ActivityIntentLauncher) dialogHost).activity)
                                .inflate(R.layout.layout_inappmessage_body_button_raised,
                                        container,
                                        false);
                        raisedButton.setTag(R.id.inappmessage_button_raised);

                        // Without a sent text color, ColorUtils.pickTextColor picks between black
                        // and white against the parsed background color.
                        int backgroundColor = ColorUtils.parseColor(0, raised.getBackgroundColor());
                        int textColor = b2_2.t0(raised.getTextColor()) ? ColorUtils.parseColor(
                                0,
                                raised.getTextColor()) : ColorUtils.pickTextColor(backgroundColor,
                                Color.BLACK,
                                Color.WHITE);
                        raisedButton.setText(applyMappings(raised.getText(), mappings));
                        raisedButton.setTextColor(textColor);
                        ViewUtils.setTintColor(backgroundColor, raisedButton);

                        // Side code 5 sets the left and right margins to 20 dp minus the dialog's
                        // side padding; firstView and lastView are passed as false because they
                        // only matter for top and bottom codes.
                        applyViewMargins(dialogBuilder,
                                raisedButton,
                                DisplayUtils.dpToPx(20),
                                false,
                                false,
                                5);
                        raisedButton.setOnClickListener(new ClickHandler(0, this, raised));
                        dialogBuilder.addView(raisedButton);
                        hasContent = true;
                    } else if (body instanceof InAppMessageBodyButtonFlat) {
                        InAppMessageBodyButtonFlat flat = (InAppMessageBodyButtonFlat) body;
                        Button button = (Button) LayoutInflater.from(
                                ((ActivityIntentLauncher) dialogHost).activity)
                                .inflate(R.layout.layout_inappmessage_body_button_flat,
                                        container,
                                        false);
                        button.setTag(R.id.inappmessage_button_flat);
                        int backgroundColor;
                        // With no body background color, -1 is passed, which as an ARGB int is
                        // opaque white.
                        if (dialogBuilder.backgroundColor.isPresent()) {
                            backgroundColor = dialogBuilder.backgroundColor.get();
                        } else {
                            backgroundColor = -1;
                        }
                        int textColor = b2_2.t0(flat.getTextColor())
                                ? ColorUtils.parseColor(0, flat.getTextColor())
                                : ColorUtils.pickTextColor(backgroundColor, Color.BLACK, Color.WHITE);
                        button.setText(applyMappings(flat.getText(), mappings));
                        button.setTextColor(textColor);

                        applyViewMargins(dialogBuilder,
                                button,
                                DisplayUtils.dpToPx(20),
                                false,
                                false,
                                5);
                        button.setOnClickListener(new InAppMessageClickListener(0, this, flat));
                        dialogBuilder.addView(button);
                        hasContent = true;
                    } else if (body instanceof InAppMessageBodyButtonCircular) {
                        InAppMessageBodyButtonCircular circular = (InAppMessageBodyButtonCircular) body;
                        FloatingActionButton btnCircular =
                                (FloatingActionButton) LayoutInflater.from(((ActivityIntentLauncher) dialogHost).activity)
                                        .inflate(R.layout.layout_inappmessage_body_button_circular,
                                                container, false);
                        btnCircular.setTag(R.id.inappmessage_button_circular);
                        // Only the background tint and click listener are set; the circular button
                        // gets no margins.
                        ViewUtils.setTintColor(ColorUtils.parseColor(0, circular.getBackgroundColor()),
                                btnCircular);
                        btnCircular.setOnClickListener(new InAppMessageCircularClickListener(0, this,
                                circular));
                        dialogBuilder.addView(btnCircular);
                        hasContent = true;
                    }
                } else if (body instanceof InAppMessageBodySpace) {
                    InAppMessageBodySpace space = (InAppMessageBodySpace) body;

                    Space spaceView = new Space(((ActivityIntentLauncher) dialogHost).activity);
                    spaceView.setTag(R.id.inappmessage_space);
                    // The height in dp becomes the minimum height; spaces count as content, so a
                    // message made only of spaces still shows a dialog.
                    spaceView.setMinimumHeight(DisplayUtils.dpToPx(space.getHeight()));
                    dialogBuilder.addView(spaceView);
                    hasContent = true;
                }
            }

            // With no content, dialog is set to null and nothing is shown.
            if (hasContent) {
                dialog = dialogBuilder.create();
            } else {
                dialog = null;
            }

            if (dialog != null) {
                ((ActivityIntentLauncher) dialogHost).activity.showDialog(dialog);
            }
        }

        public static void applyViewMargins(AlertDialogBuilder.CustomDialogBuilder dialogBuilder,
                View view,
                int margin,
                boolean firstView,
                boolean lastView,
                int... sides) {
            // Uses the LayoutParams the view already has, which must be LinearLayout.LayoutParams,
            // as inflation with a LinearLayout parent provides, then changes that same object in
            // place.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            view.setLayoutParams(lp);
            applyMargins(dialogBuilder, lp, margin, firstView, lastView, sides);
        }

        // sides: 0 left, 1 top, 2 right, 3 bottom, 4 top and bottom, 5 left and right, 6 all
        public static void applyMargins(AlertDialogBuilder.CustomDialogBuilder dialogBuilder,
                LinearLayout.LayoutParams lp,
                int margin,
                boolean firstView,
                boolean lastView,
                int... sides) {
            // Left and right margins always have the dialog's side padding subtracted; top has the
            // top padding subtracted only for the first view, and bottom the bottom padding only
            // for the last. Example: margin 20 with paddingLeft 24 gives leftMargin -4. Unknown
            // side codes are ignored, and a later code overwrites an earlier one on the same side.
            int paddingBottom = dialogBuilder.paddingBottom;
            int paddingTop = dialogBuilder.paddingTop;
            int paddingEnd = dialogBuilder.paddingRight;
            int paddingStart = dialogBuilder.paddingLeft;
            for (int side : sides) {
                switch (side) {
                    case 0:
                        lp.leftMargin = margin - paddingStart;
                        break;
                    case 1:
                        lp.topMargin = firstView ? margin - paddingTop : margin;
                        break;
                    case 2:
                        lp.rightMargin = margin - paddingEnd;
                        break;
                    case 3:
                        lp.bottomMargin = lastView ? margin - paddingBottom : margin;
                        break;
                    case 4:
                        lp.topMargin = firstView ? margin - paddingTop : margin;
                        lp.bottomMargin = lastView ? margin - paddingBottom : margin;
                        break;
                    case 5:
                        lp.leftMargin = margin - paddingStart;
                        lp.rightMargin = margin - paddingEnd;
                        break;
                    case 6:
                        lp.leftMargin = margin - paddingStart;
                        lp.rightMargin = margin - paddingEnd;
                        lp.topMargin = firstView ? margin - paddingTop : margin;
                        lp.bottomMargin = lastView ? margin - paddingBottom : margin;
                        break;
                    default:
                        break;
                }
            }
        }

        // starts the goal animation once both the goal and the view are loaded
        public static void startAnimationIfReady(AnimatedGoalView animatedGoalView,
                Capture<Boolean> isNeededGoalLoaded,
                Capture<Boolean> isNeededViewLoaded,
                Capture<Boolean> wasAnimationStarted) {
            if (!wasAnimationStarted.getValue() && isNeededGoalLoaded.getValue() && isNeededViewLoaded.getValue()) {
                // The flag is set before the animation starts, so any later call, even with both
                // loaded flags still true, returns without starting it again.
                wasAnimationStarted.setValue(Boolean.TRUE);
                // The view's goal must be initialised first; Checks.checkInitialized rejects the
                // call otherwise.
                Checks.checkInitialized(animatedGoalView.goal, "Call init(...) before starting animation.");
                animatedGoalView.startAnimation(300, animatedGoalView.goal);
                Ln.i("AnimatedGoalView", "Successfully starting animation.");
            }
        }
    }

    /**
     * Named value that a keyword can refer to: value is the text fixed at construction, and
     * resolve() gives the text substituted into a deep link, computed by each subclass.
     */
    public abstract static class KeywordValue {
        public final String value;

        public KeywordValue(String value) {
            this.value = value;
        }

        public abstract String resolve();
    }

    /**
     * Replaces each key as literal text (String.replace, no regex) in the map's iteration order,
     * so a value containing another key can be replaced again by a later key. Example: a link
     * ending in id={{APPLICATION_ID}} becomes id=com.example.app. A null mapping throws
     * NullPointerException at keySet().
     */
    public static String applyMappings(String source, k0_2<String, String> mapping) {
        for (String key : mapping.keySet()) {
            source = source.replace(key, mapping.get(key));
        }
        return source;
    }
}

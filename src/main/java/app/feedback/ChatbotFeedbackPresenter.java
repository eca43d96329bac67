/*
 * Presenter for the in-app chatbot feedback screen. requestScript fills a report template with the
 * user's subscription, purchase and contact details, applies it to the scripts from the provider
 * and picks the one named by a remote-config key. It then tells the attached view that it is ready
 * or has failed, unless the view has since detached. submitFeedback gathers a copy of the local
 * database, a remote-config copy and log files into a per-id folder, then enqueues a send
 * operation built from their paths.
 */
package app.feedback;

import androidx.compose.ui.platform.b2_2;

import co.sylavik.shared.data.Note;
import co.sylavik.shared.mvp.profile.domain.FreshbotScriptProvider;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.feedback.UserFeedbackBuilder;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackJson;
import co.sylavik.shared.operation.feedback.chatbot.ChatbotFeedbackSendOperation;

import com.yahoo.squidb.data.SquidDatabase;

import app.time.DateUtils;

import app.storage2.FileStorage;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

import org.joda.time.DateTime;

import md0.m_2;
import com.yahoo.squidb.sql.Property;

import app.storage.Storage;
import app.storage.UserStorage;

import app.task.Task2;

import text.TextFormatter;
import text.TextReplacement;

public final class ChatbotFeedbackPresenter extends ChatbotFeedbackBase {
    public final FreshbotScriptProvider scriptProvider;
    public final OperationScheduler operationExecutor;
    /**
     * Despite its type name, this supplies everything submitFeedback touches: the file storage,
     * the logger's database path, the database factory, the rc-config copy and log collection.
     */
    public final UserFeedbackBuilder feedbackStorage;
    /** Set once the view goes away; script results that arrive later are dropped. */
    public final AtomicBoolean onPausedCalledOnce = new AtomicBoolean();

    public ChatbotFeedbackPresenter(FreshbotScriptProvider scriptProvider, OperationScheduler operationExecutor, UserFeedbackBuilder feedbackStorage) {
        this.scriptProvider = scriptProvider;
        this.operationExecutor = operationExecutor;
        this.feedbackStorage = feedbackStorage;
    }

    @Override
    public final void requestScript() {
        // The config value is used as the key of the script to pick from the provider's scripts,
        // not as script text.
        String reservedScript = scriptProvider.remoteConfig.getString("reserved_script_chatbot");
        Task2<Optional<String>> promise;
        // When the b2_2.v0 check on the key holds, no scripts are loaded and the result is an
        // empty Optional, which still reaches the view as ready.
        if (b2_2.v0(reservedScript)) {
            promise = Task2.forResult(Optional.empty());
        } else {
            // fill the script placeholders with the user's subscription details
            TextFormatter template = scriptProvider.templateFactory.replace("{{REPORT_SOURCE}}", "In-App bot");
            UserStorage userStorage = scriptProvider.userStorage;
            String subscriptionSource;
            // Non-premium users always get "-". For premium users the checks run in order and the
            // first match wins, by substring on the user source, so a source such as
            // "work_partner_gympass" gives "enterprise".
            if (!userStorage.isPremium()) {
                subscriptionSource = "-";
            } else {
                String subscriptionType = userStorage.getUserSource();
                if (subscriptionType.contains("work_")) {
                    subscriptionSource = "enterprise";
                } else if (subscriptionType.contains("partner_gympass")) {
                    subscriptionSource = "partner_gympass";
                } else if (subscriptionType.contains("partner_menzis")) {
                    subscriptionSource = "partner_menzis";
                } else if (userStorage.isWebSubscriber()) {
                    subscriptionSource = "web";
                } else if (b2_2.t0(userStorage.getLatestPurchasedProduct())) {
                    subscriptionSource = "Google Play Store";
                } else {
                    subscriptionSource = "store";
                }
            }
            template = new TextReplacement(template, "{{SUBSCRIPTION_SOURCE}}", subscriptionSource);
            // When the b2_2.t0 check fails, the email placeholder becomes an empty string, unlike
            // the "-" used for the other missing values.
            String email = b2_2.t0(userStorage.getUserMail()) ? userStorage.getUserMail() : "";
            template = new TextReplacement(template, "{{EMAIL}}", email);
            if (b2_2.t0(userStorage.getLatestPurchasedProduct())) {
                String productId = userStorage.getLatestPurchasedProduct();
                template = new TextReplacement(template, "{{LATEST_PURCHASED_PRODUCT_ID}}", productId);
            } else {
                template = new TextReplacement(template, "{{LATEST_PURCHASED_PRODUCT_ID}}", "-");
            }
            Storage storage = userStorage.store;
            // Both date placeholders come from the same stored date. The day count runs from the
            // purchase to scriptProvider.clock.now() through DateUtils.daysBetween, and the date
            // itself is printed as dd-MM-yyyy.
            if (storage.getDate("latestPurchasedProductDate") != null) {
                DateTime purchaseDate = storage.getDate("latestPurchasedProductDate");
                DateTime now = scriptProvider.clock.now();
                int daysFromPurchase = DateUtils.daysBetween(purchaseDate, now);
                String formattedDate = storage.getDate("latestPurchasedProductDate").toString("dd-MM-yyyy");
                template = new TextReplacement(template, "{{LATEST_PURCHASED_PRODUCT_DATE}}", formattedDate);
                template = new TextReplacement(template, "{{DAYS_COUNT_FROM_PURCHASE}}", Integer.toString(daysFromPurchase));
            } else {
                template = new TextReplacement(template, "{{LATEST_PURCHASED_PRODUCT_DATE}}", "-");
                template = new TextReplacement(template, "{{DAYS_COUNT_FROM_PURCHASE}}", "-");
            }
            String orderId = storage.getString("latestPurchasedProductOrderId", null);
            // This is assigned once, unlike template, so the lambda below can capture it; template
            // is reassigned and is therefore not effectively final.
            TextFormatter reportTemplate = b2_2.t0(orderId)
                    ? new TextReplacement(template, "{{ORDER_ID}}", orderId)
                    : new TextReplacement(template, "{{ORDER_ID}}", "-");
            // Every wrapped substitution is applied to the loaded scripts before the reserved key
            // is looked up; a null lookup yields an empty Optional rather than an error.
            promise = scriptProvider.getScripts()
                    .map(scripts -> reportTemplate.apply(scripts))
                    .map(scripts -> Optional.ofNullable(scripts.get(reservedScript)));
        }
        // Only completion is reported: the looked-up script itself is not passed to the view,
        // because onFeedbackReady takes no argument.
        promise.subscribe(result -> {
            if (onPausedCalledOnce.get()) {
                return;
            }
            getView().onFeedbackReady();
        }, error -> {
            if (onPausedCalledOnce.get()) {
                return;
            }
            getView().onError(error);
        });
    }

    @Override
    public final void onViewDetached(FeedbackCallback view) {
        // Nothing in this class resets the flag, so a view attached later to this same presenter
        // receives no script results.
        onPausedCalledOnce.set(true);
    }

    @Override
    public final void submitFeedback(String feedbackId) {
        // Each feedback id gets its own folder; reusing an id writes over sylavik.db already
        // there.
        String reportFolder = "report/" + feedbackId;
        FileStorage fileStorage = feedbackStorage.fileStorage;
        // The directory is created only when it is absent; an existing folder is reused as it is.
        if (!fileStorage.exists2(reportFolder)) {
            fileStorage.createDirectory2(reportFolder);
        }
        //copy database file, without private data into the feedback folder
        fileStorage.copyFile(reportFolder, "sylavik.db", fileStorage.getFile(feedbackStorage.logger.getDatabase().getPath()));
        // This path is taken from the copy just made, so the copy has to come first; the following
        // steps then work on the copied file rather than the live database.
        String databasePath = fileStorage.getFileIn(reportFolder, "sylavik.db").getPath();
        SquidDatabase database = feedbackStorage.fileNames.createDatabase(databasePath);
        // The Note and the negated "Private" criterion are passed together to database.Y, followed
        // by database.d(), on the database opened from the copy.
        Note note = new Note();
        Property.StringProperty textProperty = Note.descriptionColumn;
        note.set(textProperty, "Private");
        m_2 isPrivate = textProperty.eq("Private");
        database.Y(isPrivate.negate(), note);
        database.d();
        // Both helpers work inside the report folder and return what the JSON records: a config
        // path and the list of log file names.
        String rcConfigPath = feedbackStorage.copyRcConfig(reportFolder);
        ArrayList logZipFileNames = feedbackStorage.collectLogFiles(reportFolder);

        // The JSON is built from the id and the three locations gathered above.
        ChatbotFeedbackJson feedback = ChatbotFeedbackJson.newBuilder()
                .id(feedbackId)
                .rcConfigPath(rcConfigPath)
                .databasePath(databasePath)
                .logsPaths(logZipFileNames)
                .build();

        // The builder's feedback field is assigned directly before the operation is constructed
        // from it. The send is handed to the scheduler, and no view callback is made here.
        ChatbotFeedbackSendOperation.Builder builder = ChatbotFeedbackSendOperation.newBuilder();
        builder.feedback = feedback;
        ChatbotFeedbackSendOperation operation = new ChatbotFeedbackSendOperation(builder);

        operationExecutor.enqueue(operation);
    }
}

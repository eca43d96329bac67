/*
 * Turns user requests into queued backend operations. sendInAppMessage refreshes and fills the
 * shared DebugInfoCollector's own map, copies that map, merges in the caller's entries, and
 * enqueues an InAppMessageOperation. submitFeedback builds a fresh "report/<uuid>" directory
 * holding a copy of the app database, an optional screenshot, a config copy and log files. It then
 * enqueues a UserFeedbackMessageOperation that points at those paths. The scheduler receives every
 * operation; nothing is sent from these methods directly.
 */
package co.sylavik.shared.data.source.remote;

import app.camera.impl.Strings;

import androidx.compose.ui.platform.b2_2;

import app.database.AppDatabase;
import app.database.AppDatabaseFactory;
import app.language.LanguageSelector;
import app.storage.UserStorage;
import app.storage2.FileStorage;
import remoteconfig.RemoteConfig;

import co.sylavik.shared.data.Note;
import co.sylavik.shared.operation.InAppMessageOperation;
import co.sylavik.shared.operation.OperationScheduler;
import co.sylavik.shared.operation.feedback.UserFeedback;
import co.sylavik.shared.operation.feedback.UserFeedbackBuilder;
import co.sylavik.shared.operation.feedback.UserFeedbackMessageOperation;
import co.sylavik.shared.util.DebugInfoCollector;
import co.sylavik.shared.util.JsonMapper;

import com.google.common.collect.k0_2;
import com.yahoo.squidb.data.SquidDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import query.ConditionFilter;
import md0.c_2;
import md0.m_2;

/**
 * Inject this class if you need to send feedback
 * to backend but don't want to know how to do so
 */
public final class FeedbackOperations {
    public final OperationScheduler operationDispatcher;
    public final UserStorage userManager;
    public final BackendFunctionsApi reportStore;
    public final DebugInfoCollector reportInfo;
    public final FileStorage fileStorage;
    public final AppDatabase database;
    public final AppDatabaseFactory databaseOpener;
    public final RemoteConfig remoteConfig;
    public final JsonMapper logger;
    public final LanguageSelector localeProvider;
    public Optional<String> pendingMessageId = Optional.empty();

    public FeedbackOperations(OperationScheduler operationDispatcher, UserStorage userManager, BackendFunctionsApi reportStore, DebugInfoCollector reportInfo, FileStorage fileStorage, AppDatabase database, AppDatabaseFactory databaseOpener, RemoteConfig remoteConfig, JsonMapper logger, LanguageSelector localeProvider) {
        this.operationDispatcher = operationDispatcher;
        this.userManager = userManager;
        this.reportStore = reportStore;
        this.reportInfo = reportInfo;
        this.fileStorage = fileStorage;
        this.database = database;
        this.databaseOpener = databaseOpener;
        this.remoteConfig = remoteConfig;
        this.logger = logger;
        this.localeProvider = localeProvider;
    }

    /**
     * Enqueues an in-app message carrying the collected debug info and the given data.
     * Nothing is sent when {@code messageId} is null or empty.
     *
     * @param data          optional entries added to the message data, braces are stripped from the keys
     * @param messageId     message to send
     * @param messageType   type of the message
     * @param channelName   channel of the message
     */
    public void sendInAppMessage(k0_2 data, String messageId, String messageType, String channelName) {
        if (!b2_2.v0(messageId)) {
            DebugInfoCollector collector = reportInfo;
            // Collected info is written into the collector's own properties map, and a copy of it
            // becomes the message data.
            Map<String, String> info = collector.info;
            // Device info is refreshed before the other entries are written, so the message
            // carries current values rather than the ones from the previous call.
            collector.deviceInfo.refresh();
            // The version code is written as the fixed text "40001", and it overwrites any earlier
            // value under that key in the collector's map.
            info.put("Version code", String.valueOf(40001));
            collector.addPlatformInfo();
            collector.addUserInfo();
            // The copy keeps the caller's entries out of the collector's map, which is shared and
            // keeps the collected entries between calls.
            info = new LinkedHashMap<>(info);
            if (data != null) {
                for (String key : (Set<String>) data.keySet()) {
                    // The first step removes every "}" and the second removes any "{" left, so
                    // "{user_id}" becomes "user_id" and "{{a}}" becomes "a". When two keys strip
                    // to the same text, the one put last wins.
                    String formattedKey = key.replace("}", "").replaceAll("[{}]", "");
                    // Caller entries are put after the collected ones, so a caller key that
                    // matches a collected key replaces its value. A value that is not a String
                    // fails this cast.
                    info.put(formattedKey, (String) data.get(key));
                }
            }
            InAppMessageOperation.Builder builder = InAppMessageOperation.newBuilder();
            builder.message = messageId;
            // The message type goes into the builder's inputId field, not into a field of its own.
            builder.inputId = messageType;
            builder.channelName = channelName;
            builder.data = info;
            InAppMessageOperation inAppMessageOperation = new InAppMessageOperation(builder);
            // This only queues the operation; any delivery and retry belong to the scheduler.
            operationDispatcher.enqueue(inAppMessageOperation);
        }
    }

    /**
     * Gathers every report artifact on disk before enqueueing, so the queued operation only
     * carries file paths. When asPremium is true the report is flagged premium no matter what the
     * user's stored status is.
     */
    public void submitFeedback(String message, String email, byte[] screenshot, boolean asPremium) {
        // The builder is used only below, to copy the remote config and to collect log files into
        // the report directory.
        UserFeedbackBuilder builder = new UserFeedbackBuilder(fileStorage, userManager, database,
                databaseOpener, reportInfo, remoteConfig, logger, localeProvider);

        // A random UUID gives each report its own directory, so two reports never share files.
        final String reportId = UUID.randomUUID().toString();
        final String reportDir = Strings.concat("report/", reportId);
        if (!fileStorage.exists2(reportDir)) {
            fileStorage.createDirectory2(reportDir);
        }

        final String databaseFilename = "sylavik.db";
        // The live database file is copied into the report directory as "sylavik.db", so the later
        // edits touch only the copy and never the app's database.
        fileStorage.copyFile(reportDir, databaseFilename, fileStorage.getFile(database.getDatabase().getPath()));
        String reportDatabasePath = fileStorage.getFileIn(reportDir, databaseFilename).getPath();
        // The copy is opened as its own database through the factory, apart from the app's open
        // database.
        SquidDatabase reportDatabase = databaseOpener.createDatabase(reportDatabasePath);
        {
            // replace the note descriptions in the copied database
            Note note = new Note();
            note.set(Note.descriptionColumn, "Private");
            c_2 privateCondition = Note.descriptionColumn.equalTo("Private");
            int criteriaOp = m_2.DEFAULT;
            reportDatabase.Y(new ConditionFilter(privateCondition), note);
            reportDatabase.d();
        }

        final String screenshotFilename = "screenshot.png";
        final String screenshotPath;
        // With no screenshot nothing is written and screenshotPath stays null, which is passed on
        // as it is.
        if (screenshot == null) {
            screenshotPath = null;
        } else {
            fileStorage.writeBytes(reportDir, screenshotFilename, screenshot);
            screenshotPath = fileStorage.getFileIn(reportDir, screenshotFilename).getPath();
        }
        // copyRcConfig returns the path of the config copy inside the report directory, and that
        // path is stored as rcConfigPath.
        final String configFile = builder.copyRcConfig(reportDir);
        final ArrayList<String> logFilePaths = builder.collectLogFiles(reportDir);
        // The collector is asked for a new map keyed on the user's current skill level id, and
        // that map becomes emailInfo.
        final LinkedHashMap<String, String> info = reportInfo.collect(userManager.getCurrentSkillLevelId());
        // A true asPremium gives true; a false one falls back to userManager.isPremium().
        final boolean asPremiumFinal = asPremium ? true : userManager.isPremium();

        UserFeedback.Builder feedbackBuilder = new UserFeedback.Builder();
        feedbackBuilder.feedbackId = reportId;
        feedbackBuilder.message = message;
        feedbackBuilder.screenshotPath = screenshotPath;
        feedbackBuilder.rcConfigPath = configFile;
        feedbackBuilder.databasePath = reportDatabasePath;
        feedbackBuilder.logsPaths = logFilePaths;
        feedbackBuilder.email = email;
        feedbackBuilder.displayName = userManager.getDisplayName();
        feedbackBuilder.isPremium = asPremiumFinal;
        feedbackBuilder.emailInfo = info;
        feedbackBuilder.appLanguage = localeProvider.getLanguageTag();
        UserFeedback userFeedback = new UserFeedback(feedbackBuilder);

        UserFeedbackMessageOperation.Builder operationBuilder = UserFeedbackMessageOperation.newBuilder();
        operationBuilder.userFeedback = userFeedback;
        UserFeedbackMessageOperation operation = new UserFeedbackMessageOperation(operationBuilder);
        // The operation holds paths into the report directory, not file contents, so those files
        // must stay in place until it runs.
        operationDispatcher.enqueue(operation);
    }
}

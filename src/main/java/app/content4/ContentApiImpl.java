/*
 * Serves remote content through the ContentRemoteApi contract in two ways: JSON lookups and local
 * copies of content files. For JSON, every getter builds a relative path and passes it to
 * queryRemote, which fetches a minor version for the userId and continues with SelectDateAction.
 * The getter then chains a parser continuation whose class and int selector decide how the result
 * is read. For files, downloadFile, deleteFile and updateFile all run uploadFile. It looks for a
 * bundled asset, then a copy in the per-user cache, and otherwise downloads into the app cache
 * directory, recording the result with setCachedFile. markFileCached can later move that file into
 * the user's directory in fileCache.
 */
package app.content4;

import android.content.Context;

import androidx.compose.ui.platform.b2_2;

import app.async.TaskContinuation;
import cancellation.CancellationHandle;
import app.content.sync.ContentRemoteApi;
import app.content.sync.SyncComponents;
import app.database.MiscUtils;
import app.dispatch6.SelectDateAction;
import app.download2.DownloadProgressReporter;
import app.storage2.FileStorage;
import app.task.Task2;
import download.DownloadApi;

import co.sylavik.app.data.source.remote.content.ContentService;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.source.remote.ApiException;
import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;
import co.sylavik.shared.data.source.remote.entities.RemoteFile;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingCategory;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;
import co.sylavik.shared.feature.sync.content.entities.backgroundmusic.data.RemoteBackgroundMusic;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexEntryJson;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;
import co.sylavik.shared.feature.sync.content.entities.habit.data.RemoteHabit;
import co.sylavik.shared.feature.sync.content.entities.quiz.data.QuizJson;
import co.sylavik.shared.feature.sync.content.entities.ringtone.data.RemoteRingtone;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.feature.sync.content.entities.tip.data.RemoteTip;
import co.sylavik.shared.feature.sync.content.entities.tts.data.TtsJson;
import co.sylavik.shared.storage.StorageException;
import co.sylavik.shared.util.RuntimeAssert;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public final class ContentApiImpl implements ContentRemoteApi {
    public final DownloadApi downloader;
    public final FileStorage fileCache;

    public final SyncComponents syncComponents;

    public final Context context;

    public final ContentService contentService;

    public ContentApiImpl(Context context, ContentService contentService, DownloadApi downloader, FileStorage fileCache, SyncComponents syncComponents) {
        this.context = context;
        this.contentService = contentService;
        this.downloader = downloader;
        this.fileCache = fileCache;
        this.syncComponents = syncComponents;
    }

    @Override // app.content.sync.ContentRemoteApi
    public final void downloadFile(RemoteFile remoteFile, String userId, CancellationHandle cancellationToken) throws ApiException {
        // Passes no progress reporter but keeps the token, so a fresh download takes the
        // cancellable or the plain downloader branch in uploadFile.
        uploadFile(remoteFile, null, userId, cancellationToken);
    }

    /**
     * The parser class and its int argument together decide how the response is read. It is not
     * one class per entity: getHabit and getTips both use DravoVioResponseParser with different
     * ints. Keep the pair unchanged when editing a method.
     */
    @Override // app.content.sync.ContentRemoteApi
    public final Task2<GarviDexJson> getGarviDexById(String userId, String garviDexId) {
        // The id goes into the path as a single JSON document, e.g. garviDexId "x1" gives
        // "garviDex/x1.json". This differs from the collection path used by getGarviDex.
        return queryRemote(userId, "garviDex/" + garviDexId + ".json").onSuccess(new GarviDexResponseParser(this, 2));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2 getContentVersion() {
        // Returns an already completed raw task holding an empty HashMap, with no remote call;
        // getSyncVersion does the same.
        return Task2.forResult(new HashMap<>());
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<RemoteHabit> getHabit(String userId, String habitId) {
        return queryRemote(userId, "habit/" + habitId + ".json").onSuccess(new DravoVioResponseParser(this, 2));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<RemoteTraining> getTraining(String userId, String trainingId) {
        return queryRemote(userId, "training/" + trainingId + ".json").onSuccess(new HabitResponseParser(this, 2));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final void markFileCached(RemoteFile remoteFile, String userId) {
        // A null file, or one that uploadFile never finished (no cached file), is a silent no-op
        // rather than an error.
        if (remoteFile == null || remoteFile.getCachedFile() == null) {
            return;
        }
        // The user directory is created first so that moveFile has a destination.
        if (!this.fileCache.exists2(userId)) {
            this.fileCache.createDirectory2(userId);
        }
        // The destination keeps the cached file's own name, so a second move with the same name
        // targets the same entry.
        this.fileCache.moveFile(userId, remoteFile.getCachedFile().getName(), remoteFile.getCachedFile());
    }

    @Override // app.content.sync.ContentRemoteApi
    public final void uploadFile(RemoteFile remoteFile, DownloadProgressReporter downloadProgressReporter, String userId, CancellationHandle cancellationToken) throws ApiException {
        Optional<InputStream> assetStream;
        // Runs before any branching, so even the early no-URL return path goes through the thread
        // check.
        RuntimeAssert.assertInBackground();
        boolean cancelled = false;
        // If remoteFile is null or b2_2.v0 returns true for its URL, nothing is fetched or cached.
        // The call can only throw on cancellation or report zero bytes with the done flag set.
        if (remoteFile == null || b2_2.v0(remoteFile.getUrl())) {
            if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
                cancelled = true;
            }
            if (cancelled) {
                throw new ApiException("Cancellation requested");
            }
            if (downloadProgressReporter != null) {
                downloadProgressReporter.onProgress(0L, true);
                return;
            }
            return;
        }
        // Prefer a bundled asset, then a previously cached copy, before downloading.
        Optional<InputStream> localStream = Optional.empty();
        File file = null;
        // The first source tried is a bundled asset path, built with MiscUtils.concat4 from the
        // asset prefix, the userId, a slash and the file name.
        String assetPath = MiscUtils.concat4("file:///android_asset/app_", userId, "/", remoteFile.getName());
        // A stream is opened only when fileCache.isDirectory accepts the path. An IOException just
        // leaves the Optional empty, so the cache lookup below still runs.
        if (this.fileCache.isDirectory(assetPath)) {
            try {
                assetStream = Optional.of(this.fileCache.openStream(assetPath));
            } catch (IOException e) {
                assetStream = Optional.empty();
            }
            localStream = assetStream;
        }
        // The per-user cache is tried only when the asset gave no stream, so a bundled asset
        // always takes precedence over a cached copy.
        if (!localStream.isPresent()) {
            String cachedPath = "file://" + this.fileCache.resolvePathIn(userId, remoteFile.getName());
            if (this.fileCache.isDirectory(cachedPath)) {
                try {
                    localStream = Optional.of(this.fileCache.openStream(cachedPath));
                } catch (IOException e) {
                    localStream = Optional.empty();
                }
            } else {
                localStream = Optional.empty();
            }
        }
        if (localStream.isPresent()) {
            InputStream inputStream = localStream.get();
            try {
                // Either local stream is copied through saveStream into a file named after the
                // remote file, honouring the token. A StorageException becomes an ApiException,
                // but its cause is not attached.
                file = this.fileCache.saveStream(inputStream, remoteFile.getName(), cancellationToken);
            } catch (StorageException e) {
                throw new ApiException("Failed to create cache for " + remoteFile.getName());
            }
            long length = file.length();
            // Inside this branch length is non-zero, so the reporter gets the byte count with a
            // false done flag.
            if (length != 0) {
                if (downloadProgressReporter != null) {
                    downloadProgressReporter.onProgress(length, length == 0);
                }
            } else {
                // An empty local copy is discarded, and file is reset to null so that the download
                // branch below runs instead.
                file.delete();
                Ln.w("ContentApiImpl", "local file in cache is empty, removing");
                file = null;
            }
        }
        if (file == null) {
            // Picks the downloader from what the caller supplied. With both reporter and token it
            // uses downloadWithProgressCancellable, with only a reporter downloadWithProgress,
            // with only a token downloadCancellable, and with neither plain download. Each one
            // writes into context.getCacheDir().
            file = (downloadProgressReporter == null || cancellationToken == null) ? downloadProgressReporter != null ? this.downloader.downloadWithProgress(remoteFile.getUrl(), this.context.getCacheDir().getAbsolutePath(), downloadProgressReporter) : cancellationToken != null ? this.downloader.downloadCancellable(remoteFile.getUrl(), this.context.getCacheDir().getAbsolutePath(), cancellationToken) : this.downloader.download(remoteFile.getUrl(), this.context.getCacheDir().getAbsolutePath()) : this.downloader.downloadWithProgressCancellable(remoteFile.getUrl(), this.context.getCacheDir().getAbsolutePath(), downloadProgressReporter, cancellationToken);
        }
        // Both the local and the downloaded result pass this check. A missing file throws, a
        // non-empty file is accepted unless cancelled, and an empty file is deleted before
        // throwing.
        if (!file.exists()) {
            throw new ApiException("Failed to create cache for: " + file.getAbsolutePath());
        } else if (file.length() != 0) {
            // Cancellation is checked again after the copy or download, so a cancelled run never
            // sets cachedFile even when the bytes arrived.
            if (cancellationToken != null && cancellationToken.isCancellationRequested()) {
                cancelled = true;
            }
            if (cancelled) {
                throw new ApiException("Cancellation requested, cannot create cache for: " + file.getAbsolutePath());
            }
            // Setting the cached file is the only success signal, and markFileCached depends on it
            // being non-null.
            remoteFile.setCachedFile(file);
        } else {
            file.delete();
            throw new ApiException("Failed to create cache, size is 0 for file: " + file.getAbsolutePath());
        }
    }

    /**
     * The flag tells SelectDateAction whether userId equals the logger's language tag. The
     * continuation runs after getMinorVersion(userId) completes and receives the path unchanged. A
     * null userId throws a NullPointerException at the equals call.
     */
    public final Task2<String> queryRemote(String userId, String path) {
        SyncComponents syncComponents = this.syncComponents;
        boolean equals = userId.equals(syncComponents.logger.getLanguageTag());
        return syncComponents.versionApi.getMinorVersion(userId).continueWith(new SelectDateAction(syncComponents, userId, path, equals));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2 getSyncVersion() {
        return Task2.forResult(new HashMap<>());
    }

    @Override // app.content.sync.ContentRemoteApi
    public final void deleteFile(RemoteFile remoteFile, String userId) throws ApiException {
        // Runs the same fetch-and-cache routine as the other file methods, with neither a reporter
        // nor a token, so a download uses the plain downloader.
        uploadFile(remoteFile, null, userId, null);
    }

    @Override // app.content.sync.ContentRemoteApi
    public final void updateFile(RemoteFile remoteFile, DownloadProgressReporter downloadProgressReporter, String userId) throws ApiException {
        // With a reporter but no token, a download goes through downloadWithProgress and cannot be
        // cancelled.
        uploadFile(remoteFile, downloadProgressReporter, userId, null);
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteBackgroundMusic>> getBackgroundMusic(String userId, long fromTs) {
        // The "since" variants order by updatedAt in the path, but fromTs is not in the path. It
        // is handed to the parser together with the selector.
        return queryRemote(userId, "backgroundMusic.json?orderBy=\"updatedAt\"").onSuccess(new TrainingsSinceParser(this, fromTs, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, GarviDexJson>> getGarviDex(String userId, long fromTs) {
        return queryRemote(userId, "garviDex.json?orderBy=\"updatedAt\"").onSuccess(new GarviDexSinceParser(this, fromTs, 0));
    }

    /**
     * The garviDexId filter is not in the path. The query orders by garviDexId, and
     * coachingsId goes to the continuation.
     */
    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, GarviDexEntryJson>> getGarviDexEntriesByGarviDex(String userId, String coachingsId) {
        // Unlike the parsers, TaskContinuation takes its selector as the first argument and the id
        // last; DispatchTask below uses the same order.
        return queryRemote(userId, "garviDexEntry/.json?orderBy=\"garviDexId\"").onSuccess(new TaskContinuation(2, this, coachingsId));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteDailyCoaching>> getDailyCoaching(String userId, int n) {
        // This query is ordered by position, and n is given to the parser rather than put in the
        // path.
        return queryRemote(userId, "coaching.json?orderBy=\"position\"").onSuccess(new DailyCoachingParser(this, n));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteHabit>> getHabits(String userId, long fromTs) {
        // Uses the same parser class as getRingtones, but with selector 1 instead of 0.
        return queryRemote(userId, "habit.json?orderBy=\"updatedAt\"").onSuccess(new RingtonesSinceParser(this, fromTs, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, QuizJson>> getQuizzes(String userId, long fromTs) {
        return queryRemote(userId, "quiz.json?orderBy=\"updatedAt\"").onSuccess(new QuizzesSinceParser(this, fromTs, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteRingtone>> getRingtones(String userId, long fromTs) {
        return queryRemote(userId, "ringtone.json?orderBy=\"updatedAt\"").onSuccess(new RingtonesSinceParser(this, fromTs, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteDravoVio>> getSkillTracks(String userId) {
        return queryRemote(userId, "dravoVio.json").onSuccess(new DravoVioResponseParser(this, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTip>> getTips(String userId, long fromTs) {
        // GarviDexSinceParser also serves getGarviDex (0) and getTrainingSteps (2); only the
        // selector tells them apart.
        return queryRemote(userId, "tip.json?orderBy=\"updatedAt\"").onSuccess(new GarviDexSinceParser(this, fromTs, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTrainingCategory>> getTrainingCategories(String userId) {
        return queryRemote(userId, "trainingCategory.json").onSuccess(new QuizResponseParser(this, 2));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTrainingStep>> getTrainingSteps(String userId, long fromTs) {
        return queryRemote(userId, "trainingStep.json?orderBy=\"updatedAt\"").onSuccess(new GarviDexSinceParser(this, fromTs, 2));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTrainingStep>> getTrainingStepsByTraining(String userId, String trainingId) {
        // As with the garviDex entries, the trainingId is not in the path. The query orders by
        // trainingId, and the id goes to DispatchTask.
        return queryRemote(userId, "trainingStep/.json?orderBy=\"trainingId\"").onSuccess(new DispatchTask(0, this, trainingId));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTraining>> getTrainings(String userId, long fromTs) {
        return queryRemote(userId, "training.json?orderBy=\"updatedAt\"").onSuccess(new TrainingsSinceParser(this, fromTs, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, TtsJson>> getTts(String userId, long fromTs) {
        return queryRemote(userId, "tts.json?orderBy=\"updatedAt\"").onSuccess(new QuizzesSinceParser(this, fromTs, 2));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteBackgroundMusic>> getBackgroundMusic(String userId) {
        return queryRemote(userId, "backgroundMusic.json").onSuccess(new QuizResponseParser(this, 3));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, GarviDexJson>> getGarviDex(String userId) {
        return queryRemote(userId, "garviDex.json").onSuccess(new GarviDexResponseParser(this, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteHabit>> getHabits(String userId) {
        return queryRemote(userId, "habit.json").onSuccess(new HabitResponseParser(this, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, QuizJson>> getQuizzes(String userId) {
        return queryRemote(userId, "quiz.json").onSuccess(new QuizResponseParser(this, 0));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteRingtone>> getRingtones(String userId) {
        return queryRemote(userId, "ringtone.json").onSuccess(new GarviDexResponseParser(this, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTip>> getTips(String userId) {
        return queryRemote(userId, "tip.json").onSuccess(new DravoVioResponseParser(this, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTrainingCategory>> getTrainingCategories(String userId, long fromTs) {
        // Shares QuizzesSinceParser with getQuizzes (0) and getTts (2).
        return queryRemote(userId, "trainingCategory.json?orderBy=\"updatedAt\"").onSuccess(new QuizzesSinceParser(this, fromTs, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTrainingStep>> getTrainingSteps(String userId) {
        return queryRemote(userId, "trainingStep.json").onSuccess(new HabitResponseParser(this, 3));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, RemoteTraining>> getTrainings(String userId) {
        return queryRemote(userId, "training.json").onSuccess(new QuizResponseParser(this, 1));
    }

    @Override // app.content.sync.ContentRemoteApi
    public final Task2<Map<String, TtsJson>> getTts(String userId) {
        // Unlike the other no-timestamp getters, this path keeps the updatedAt ordering, the same
        // path as the fromTs variant. Only the parser and its selector differ.
        return queryRemote(userId, "tts.json?orderBy=\"updatedAt\"").onSuccess(new HabitResponseParser(this, 1));
    }
}

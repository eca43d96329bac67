/*
 * Remote source for content and content files. Content calls return a Task or Task2 holding a
 * String-keyed map or a single entity, and most take a language. Many have a second overload that
 * adds a long timestamp. Ringtones and background music take a version string in place of a
 * language. File calls are synchronous, take a bucket name with the RemoteFile, and all except
 * markFileCached declare ApiException.
 */
package app.content.sync;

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

import java.util.Map;

import app.download2.DownloadProgressReporter;
import cancellation.CancellationHandle;
import app.task.Task;
import app.task.Task2;

public interface ContentRemoteApi {

    /**
     * The fully qualified names in this interface refer to the same classes as the imports above.
     */
    Task<co.sylavik.shared.data.source.remote.entities.RemoteTraining> getTraining(String lang, String trainingId);

    /**
     * Returns Task2 rather than Task; callers must chain on that type.
     */
    Task2<Map<String, co.sylavik.shared.data.source.remote.entities.RemoteTraining>> getTrainings(String lang);

    Task2<Map<String, co.sylavik.shared.data.source.remote.entities.RemoteTraining>> getTrainings(String lang, long timestamp);

    Task<RemoteHabit> getHabit(String lang, String habitId);

    Task<Map<String, RemoteHabit>> getHabits(String lang);

    Task<Map<String, RemoteHabit>> getHabits(String lang, long timestamp);

    Task<Map<String, co.sylavik.shared.data.source.remote.entities.RemoteTrainingCategory>> getTrainingCategories(String lang);

    Task<Map<String, co.sylavik.shared.data.source.remote.entities.RemoteTrainingCategory>> getTrainingCategories(String lang, long timestamp);

    /**
     * Selects by day number instead of by id or timestamp.
     */
    Task<Map<String, RemoteDailyCoaching>> getDailyCoaching(String lang, int dayNumber);

    Task2<Map<String, co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep>> getTrainingSteps(String lang);

    /**
     * Narrows the steps to one training, chosen by its id.
     */
    Task2<Map<String, co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep>> getTrainingStepsByTraining(String lang, String trainingId);

    /**
     * Has no timestamp overload, unlike most map fetches here.
     */
    Task<Map<String, RemoteDravoVio>> getSkillTracks(String lang);

    Task2<Map<String, RemoteTrainingStep>> getTrainingSteps(String lang, long timestamp);

    Task<Map<String, GarviDexJson>> getGarviDex(String lang, long timestamp);

    Task<Map<String, GarviDexJson>> getGarviDex(String lang);

    Task<GarviDexJson> getGarviDexById(String lang, String id);

    /**
     * Entries of a single GarviDex, selected by its id.
     */
    Task<Map<String, GarviDexEntryJson>> getGarviDexEntriesByGarviDex(String lang, String garviDexId);

    Task2<Map<String, RemoteTip>> getTips(String lang);

    Task2<Map<String, RemoteTip>> getTips(String lang, long timestamp);

    Task<Map<String, RemoteRingtone>> getRingtones(String version);

    Task<Map<String, RemoteRingtone>> getRingtones(String version, long timestamp);

    Task<Map<String, RemoteBackgroundMusic>> getBackgroundMusic(String version);

    Task<Map<String, RemoteBackgroundMusic>> getBackgroundMusic(String version, long timestamp);

    Task<Map<String, TtsJson>> getTts(String language);

    Task<Map<String, TtsJson>> getTts(String lang, long timestamp);

    Task<Map<String, QuizJson>> getQuizzes(String language);

    Task<Map<String, QuizJson>> getQuizzes(String lang, long timestamp);

    /**
     * Raw Task with no type argument, so callers must cast the result themselves.
     */
    Task getSyncVersion();

    Task getContentVersion();

    /**
     * Blocks the calling thread, unlike the Task methods, and reports failure by throwing
     * ApiException.
     */
    void downloadFile(RemoteFile remoteFile, String bucket, CancellationHandle cancellationToken) throws ApiException;

    /**
     * Declares no checked exception, unlike the other file calls.
     */
    void markFileCached(RemoteFile remoteFile, String bucket);

    /**
     * Only upload and update take a progress reporter. Upload also receives the cancellation token
     * that download gets.
     */
    void uploadFile(RemoteFile remoteFile, DownloadProgressReporter downloadProgressReporter, String bucket, CancellationHandle cancellationToken) throws ApiException;

    /**
     * Takes neither a progress reporter nor a cancellation handle.
     */
    void deleteFile(RemoteFile remoteFile, String bucket) throws ApiException;

    void updateFile(RemoteFile remoteFile, DownloadProgressReporter downloadProgressReporter, String bucket) throws ApiException;
}

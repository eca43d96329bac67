package co.sylavik.app.data.source.remote.content;

import app.task.Task2;

import co.sylavik.shared.data.source.remote.entities.RemoteDailyCoaching;
import co.sylavik.shared.data.source.remote.entities.RemoteTraining;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingCategory;
import co.sylavik.shared.data.source.remote.entities.RemoteTrainingStep;
import co.sylavik.shared.feature.sync.content.entities.backgroundmusic.data.RemoteBackgroundMusic;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.RemoteDravoVio;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexEntryJson;
import co.sylavik.shared.feature.sync.content.entities.garvidex.data.GarviDexJson;
import co.sylavik.shared.feature.sync.content.entities.habit.data.RemoteHabit;
import co.sylavik.shared.feature.sync.content.entities.quiz.data.QuizJson;
import co.sylavik.shared.feature.sync.content.entities.ringtone.data.RemoteRingtone;
import co.sylavik.shared.feature.sync.content.entities.tip.data.RemoteTip;
import co.sylavik.shared.feature.sync.content.entities.tts.data.TtsJson;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The content backend as ContentApiImpl and the minor-version provider reach it: the shallow
 * listing of a language's content versions at the given URL, keyed by version, and each entity
 * node (keyed by id) at the URL ContentApiImpl builds, its "?orderBy=" query included. The entity
 * calls answer with the decoded body on the calling thread: ContentApiImpl runs them in the
 * continuation after the version fetch. startAt keeps the entries whose ordered value (updatedAt)
 * is at least fromTs; equalTo keeps those whose ordered value equals it.
 */
public interface ContentService {
    @GET
    Task2<Map<String, Object>> getMinorVersion(@Url String url);

    @GET
    GarviDexJson getGarviDexById(@Url String url);

    @GET
    Map<String, GarviDexJson> getGarviDex(@Url String url);

    @GET
    Map<String, GarviDexJson> getGarviDexSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, GarviDexEntryJson> getGarviDexEntriesByGarviDex(@Url String url, @Query("equalTo") String garviDexId);

    @GET
    RemoteHabit getHabit(@Url String url);

    @GET
    Map<String, RemoteHabit> getHabits(@Url String url);

    @GET
    Map<String, RemoteHabit> getHabitsSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    RemoteTraining getTraining(@Url String url);

    @GET
    Map<String, RemoteTraining> getTrainings(@Url String url);

    @GET
    Map<String, RemoteTraining> getTrainingsSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteTrainingCategory> getTrainingCategories(@Url String url);

    @GET
    Map<String, RemoteTrainingCategory> getTrainingCategoriesSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteTrainingStep> getTrainingSteps(@Url String url);

    @GET
    Map<String, RemoteTrainingStep> getTrainingStepsSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteTrainingStep> getTrainingStepsByTraining(@Url String url, @Query("equalTo") String trainingId);

    @GET
    Map<String, QuizJson> getQuizzes(@Url String url);

    @GET
    Map<String, QuizJson> getQuizzesSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteRingtone> getRingtones(@Url String url);

    @GET
    Map<String, RemoteRingtone> getRingtonesSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteTip> getTips(@Url String url);

    @GET
    Map<String, RemoteTip> getTipsSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, TtsJson> getTts(@Url String url);

    @GET
    Map<String, TtsJson> getTtsSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteBackgroundMusic> getBackgroundMusic(@Url String url);

    @GET
    Map<String, RemoteBackgroundMusic> getBackgroundMusicSince(@Url String url, @Query("startAt") long fromTs);

    @GET
    Map<String, RemoteDravoVio> getSkillTracks(@Url String url);

    /** The coaching whose position equals dayNumber. */
    @GET
    Map<String, RemoteDailyCoaching> getDailyCoaching(@Url String url, @Query("equalTo") int dayNumber);
}

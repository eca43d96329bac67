/*
 * Supplies the journal configuration from the config source and records each distinct config JSON
 * in the database, keyed by its hashCode. The constructor registers the repository as a
 * remote-config listener, so onFetch stores configs that a fetch reports as updated.
 * getRecentConfig reads the current JSON and stores it if no row with its hash exists yet. It then
 * converts the JSON into a JournalConfig through buildConfig and mapQuestions.
 * persistConfigIfChanged and persistConfig are synchronized on this instance, so the
 * check-then-insert sequence cannot interleave between two calls on the same repository.
 */
package app.repository;

import app.database.AppDatabase;
import app.flatmapping.StreamFlatMapFunction;
import app.journalconfig.JournalConfig;
import app.journal.JournalConfigFactory;
import app.journal.JournalStore;
import app.alnotra.listeners.ConfigMapper;
import app.journal.JournalModel;
import app.journal.source.ConfigSource;
import content.JournalConfigRow;
import app.mapping.StreamMapFunction;
import remoteconfig.RemoteConfig;
import app.valuemapping.StreamValueFunction;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.TimeFrame;
import co.sylavik.shared.feature.journal.config.data.model.JournalConfigJson;
import co.sylavik.shared.feature.journal.config.data.model.JournalQuestionJson;
import co.sylavik.shared.util.JSONStructureException;
import co.sylavik.shared.util.JsonMapper;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

public final class JournalConfigRepository implements RemoteConfig.RemoteConfigListener {

    public final AppDatabase database;
    public final JsonMapper jsonSerializer;
    public final ConfigSource configSource;
    public final JournalStore journalStore;

    public JournalConfigRepository(AppDatabase database, JsonMapper jsonNetworkSerializer, ConfigSource configSource, JournalStore journalStore, RemoteConfig remoteConfig) {
        this.database = database;
        this.jsonSerializer = jsonNetworkSerializer;
        this.configSource = configSource;
        this.journalStore = journalStore;

        // Registration happens during construction, so onFetch can be invoked as soon as the
        // remote config reports a fetch.
        remoteConfig.addListener(this);
    }


    public JournalConfig getRecentConfig() {
        Optional<JournalConfigJson> jsonOptional = configSource.getConfig();
        // A missing config is treated as fatal: the problem is logged, then an unchecked exception
        // ends the call.
        if (!jsonOptional.isPresent()) {
            Ln.wtf("JournalConfigRepository", "config_journal should be defined");
            throw new IllegalStateException("Cannot get recent config");
        }

        JournalConfigJson json = jsonOptional.get();
        // Persisting before building guarantees that every config handed out has a matching row
        // stored under its hash.
        persistConfigIfChanged(json);
        // Passing a null id makes buildConfig use "-1" as the config id.
        return buildConfig(json, null, json.hashCode());
    }

    public JournalConfig buildConfig(JournalConfigJson json,
                                     String id,
                                     int hash) {
        // A null question list becomes an empty list here rather than failing.
        ImmutableList<JournalModel> topQuestions = mapQuestions(json.questions);

        ImmutableList<JournalModel> moreQuestions = mapQuestions(json.moreQuestions);

        // The combined question list is derived only from topQuestions. moreQuestions are passed
        // to the factory separately and do not contribute to this list.
        ImmutableList questions = (ImmutableList) android.support.v4.media.session.f_2.g(6, topQuestions.stream())
                .map(new StreamMapFunction(7))
                .flatMap(new StreamFlatMapFunction(4))
                .map(new StreamValueFunction(7))
                .collect(ImmutableList.toImmutableList());

        //noinspection ConstantConditions
        final ImmutableMap<String, TimeFrame> initialTypes =
                json.initialTypeOfEntryPerTimeFrame != null
                        ? ImmutableMap.copyOf(json.initialTypeOfEntryPerTimeFrame)
                        : null;

        // Unlike the question lists, absent note questions and initial types stay null rather than
        // becoming empty.
        final ImmutableList<String> noteQuestions = json.noteQuestions != null ? ImmutableList.copyOf(json.noteQuestions) : null;

        // The two branches differ only in the id argument: "-1" when no id is given, otherwise the
        // given id. Null boolean flags default to false in both branches.
        if (id == null) {
            return JournalConfigFactory.create(
                    hash,
                    "-1",
                    questions,
                    json.journalId,
                    json.habitId,
                    json.numberOfPastDaysWithEditingAllowed,
                    initialTypes,
                    json.initialTypeOfEntryDefault,
                    topQuestions,
                    moreQuestions,
                    json.takeSelfie == null ? false : json.takeSelfie,
                    json.autoScrollToNote == null ? false : json.autoScrollToNote,
                    noteQuestions,
                    json.hideNoteTitle == null ? false : json.hideNoteTitle,
                    json.noteTitleCharLimit,
                    json.noteCharLimit
            );
        } else {
            return JournalConfigFactory.create(
                    hash,
                    id,
                    questions,
                    json.journalId,
                    json.habitId,
                    json.numberOfPastDaysWithEditingAllowed,
                    initialTypes,
                    json.initialTypeOfEntryDefault,
                    topQuestions,
                    moreQuestions,
                    json.takeSelfie == null ? false : json.takeSelfie,
                    json.autoScrollToNote == null ? false : json.autoScrollToNote,
                    noteQuestions,
                    json.hideNoteTitle == null ? false : json.hideNoteTitle,
                    json.noteTitleCharLimit,
                    json.noteCharLimit
            );
        }

    }

    /**
     * A null source yields an empty immutable list. Otherwise each question JSON is converted by a
     * ConfigMapper bound to this repository.
     */
    public ImmutableList<JournalModel> mapQuestions(List<JournalQuestionJson> source) {
        if (source == null) {
            return ImmutableList.of();
        }
        return (ImmutableList<JournalModel>) source.stream()
                .map(new ConfigMapper(this, 3))
                .collect(ImmutableList.toImmutableList());
    }


    public synchronized void persistConfig(final JournalConfigJson newConfig,
                                           int hash) {
        // Each stored row gets a fresh random UUID, so rows are told apart by id, while the hash
        // column is what later lookups match on.
        final JournalConfigRow row = new JournalConfigRow();
        row.set(JournalConfigRow.idColumn, UUID.randomUUID().toString());
        row.set(JournalConfigRow.hashColumn, hash);
        String configJsonString;
        try {
            configJsonString = jsonSerializer.toJson(newConfig, JournalConfigJson.class);
        } catch (JSONStructureException e) {
            // Serialization failures become unchecked, and the original exception is not attached
            // as the cause.
            throw new IllegalStateException("Cannot serialize JournalConfigJson to json string");
        }
        row.set(JournalConfigRow.configColumn, configJsonString);

        // A false result from the database write aborts with the config's journalId in the
        // message.
        final boolean isPersisted = database.J(row, 0);
        if (!isPersisted) {
            throw new IllegalStateException("Cannot persist config with journalId=" + newConfig.journalId);
        }
    }

    public synchronized void persistConfigIfChanged(final JournalConfigJson newConfig) {
        int newHash = newConfig.hashCode();
        // This counts existing rows whose hash equals the new config's hashCode. Two configs with
        // equal hash codes are therefore treated as the same config.
        final long countOfCurrentHash = database.h(JournalConfigRow.class,
                JournalConfigRow.hashColumn.eq(newHash));
        // This flag is true when at least one matching row already exists, so persistConfig runs
        // only when the count is 0.
        boolean needPersist = countOfCurrentHash >= 1;
        if (!needPersist) {
            persistConfig(newConfig, newHash);
        }
    }

    @Override
    public void onFetch(boolean isUpdated) {
        Optional<JournalConfigJson> jsonOptional = configSource.getConfig();
        // Nothing is stored unless the fetch reports an update and a config is actually present.
        if (isUpdated && jsonOptional.isPresent()) {
            persistConfigIfChanged(jsonOptional.get());
        }
    }
}

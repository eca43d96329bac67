/*
 * Merges one remote text-to-speech JSON entry into a local TtsAsset during content sync, creating
 * the asset when none exists yet.
 */
package sync.tts;

import co.sylavik.shared.data.TtsAsset;
import co.sylavik.shared.feature.sync.content.entities.tts.data.TtsJson;

import org.joda.time.DateTime;

import app.content.sync.ContentRemoteApi;
import app.content.sync.RemoteEntry;

import app.sync.ContentUpdater;

import app.storage2.FileStorage;

import app.repository.TtsAssetRepository;
import app.repository.Syncable;

public final class TtsEntityMapper extends ContentUpdater<TtsJson, TtsAsset> {
    public TtsEntityMapper(FileStorage fileStorage, ContentRemoteApi remoteApi, TtsAssetRepository repository) {
        super(repository, fileStorage, remoteApi);
    }

    @Override
    public final Syncable mergeEntity(Syncable entity, RemoteEntry json) {
        TtsJson tts = (TtsJson) json;
        TtsAsset ttsAsset = (TtsAsset) entity;
        // uid and createdAt are set only when a new asset is created; an existing asset keeps its
        // own values.
        if (ttsAsset == null) {
            ttsAsset = new TtsAsset();
            ttsAsset.set(TtsAsset.uidColumn, tts.objectId);
            ttsAsset.set(TtsAsset.createdAtColumn, new DateTime(tts.createdAt).getMillis());
        }
        // updatedAt, text and the resolved asset are overwritten on every merge. Timestamps pass
        // through Joda DateTime and are stored as epoch milliseconds.
        ttsAsset.set(TtsAsset.updatedAtColumn, new DateTime(tts.updatedAt).getMillis());
        ttsAsset.set(TtsAsset.textColumn, tts.text);
        // The stored asset is the URL after resolveUrl, not the raw JSON value.
        String asset = ContentUpdater.resolveUrl(tts.assetUrl);
        ttsAsset.set(TtsAsset.assetColumn, asset);
        return ttsAsset;
    }

}

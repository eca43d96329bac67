package co.sylavik.shared.feature.sync.content.entities.tts.data;

import app.content.sync.RemoteEntry;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Collections;
import java.util.List;

/**
 * A spoken text (text to speech) as the content backend sends it: the text and the URL of its
 * recorded audio; times are epoch millis.
 */
public class TtsJson implements RemoteEntry {
    public String objectId;
    public long createdAt;
    public long updatedAt;
    public boolean deleted;
    public String text;
    public String assetUrl;

    @Override
    public String getObjectId() {
        return objectId;
    }

    @Override
    public long getUpdatedAt() {
        return updatedAt;
    }

    @Override
    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public List<RemoteFile> getAssetList() {
        return assetUrl == null ? Collections.emptyList() : Collections.singletonList(new RemoteFile(assetUrl));
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return getAssetList();
    }
}

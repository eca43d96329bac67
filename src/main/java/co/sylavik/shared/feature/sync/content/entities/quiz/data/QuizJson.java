package co.sylavik.shared.feature.sync.content.entities.quiz.data;

import app.content.sync.RemoteEntry;

import co.sylavik.shared.data.source.remote.entities.RemoteFile;

import java.util.Collections;
import java.util.List;

/**
 * A quiz as the content backend's quiz endpoint sends it, as a content entity: its id, the
 * epoch-millis time it last changed and whether it was deleted. It refers to no files.
 */
public class QuizJson implements RemoteEntry {
    private String objectId;
    private long updatedAt;
    private boolean deleted;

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
        return Collections.emptyList();
    }

    @Override
    public List getDownloadOnSyncAssetList() {
        return Collections.emptyList();
    }
}
